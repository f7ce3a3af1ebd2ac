/*
 * Nestable AND or OR group of conditions; type is required, and an absent conditions list becomes
 * empty.
 */
package com.zaldaria.cloud.descriptor;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface CompositeCondition extends Condition {

  @Value.Parameter
  Type type();
  @Value.Parameter
  List<Condition> conditions();

  public enum Type {
    AND,
    OR,
  }
}
