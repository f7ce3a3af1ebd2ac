/*
 * Immutable root of the add-on descriptor, joining identity, vendor, lifecycle, scopes, links and
 * modules.
 */
package com.zaldaria.cloud.descriptor;

import com.zaldaria.cloud.model.AddonKey;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.net.URI;
import java.util.Set;

import org.immutables.value.Value;

@Value.Immutable
public interface JiraDescriptor {
	/**
	 * Inlines the AddonKey properties at this object's top level.
	 */
	@JsonUnwrapped
	AddonKey key();
	String name();
	String description();
	URI baseUrl();
	boolean enableLicensing();
	Authentication authentication();
	Vendor vendor();
	Lifecycle lifecycle();
	Set<Scope> scopes();
	Links links();
	Modules modules();
	ApiMigrations apiMigrations();
}
