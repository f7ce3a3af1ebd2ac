/*
 * Pairs a url and key with optional DialogOptions.
 */
package com.zaldaria.cloud.descriptor;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
public interface Dialog {
  String url();
  String key();
  Optional<DialogOptions> options();
}
