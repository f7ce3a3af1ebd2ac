/*
 * Icon url, height and width; the parameters fix that constructor argument order.
 */
package com.zaldaria.cloud.descriptor;

import org.immutables.value.Value;

@Value.Immutable
public interface Icon {
  @Value.Parameter String url();
  @Value.Parameter int height();
  @Value.Parameter int width();
}
