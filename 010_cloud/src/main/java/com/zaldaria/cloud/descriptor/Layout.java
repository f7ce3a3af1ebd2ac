/*
 * Immutable width and height pair; allParameters makes both arguments of the generated of factory.
 */
package com.zaldaria.cloud.descriptor;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
public interface Layout {
    String width();
    String height();
}
