/*
 * Immutable pair of URIs; either may be null when that link is absent.
 */
package com.zaldaria.cloud.descriptor;

import java.net.URI;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface Links {

	@Nullable
	URI self();

	@Nullable
	URI documentation();
}
