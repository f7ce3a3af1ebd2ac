/*
 * Wraps one string, built directly from it via allParameters.
 */
package com.zaldaria.cloud.descriptor;

import org.immutables.value.Value;

@Value.Style(allParameters = true)
@Value.Immutable
public interface I18nProperty {
  String value();
}
