/*
 * Three boolean flags, each required when read from JSON keys gdpr, context-qsh and
 * signed-install.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.immutables.value.Value;

@Value.Immutable
public interface ApiMigrations {

	boolean gdpr();

	@JsonProperty("context-qsh")
	boolean contextQsh();

	@JsonProperty("signed-install")
	boolean signedInstall();

}
