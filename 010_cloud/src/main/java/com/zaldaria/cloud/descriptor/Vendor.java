/*
 * Immutable vendor name and URL, both arguments of the generated of factory.
 */
package com.zaldaria.cloud.descriptor;

import java.net.URI;

import org.immutables.value.Value;

@Value.Immutable
public interface Vendor {

    @Value.Parameter
	String name();

    @Value.Parameter
	URI url();
}
