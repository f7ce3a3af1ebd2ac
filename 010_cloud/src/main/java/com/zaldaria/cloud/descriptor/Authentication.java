/*
 * Holds one required, non-null authentication type: JWT or NONE.
 */
package com.zaldaria.cloud.descriptor;

import org.immutables.value.Value;

@Value.Immutable
public interface Authentication {

  @Value.Parameter
  Type type();
  
  public enum Type {
    JWT,
    NONE,
  }
}
