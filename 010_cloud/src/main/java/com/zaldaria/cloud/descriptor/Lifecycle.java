/*
 * Immutable set of lifecycle hook strings, each nullable so any hook may be absent.
 */
package com.zaldaria.cloud.descriptor;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface Lifecycle {

	@Nullable
	String installed();

	@Nullable
	String uninstalled();

	@Nullable
	String enabled();

	@Nullable
	String disabled();
}
