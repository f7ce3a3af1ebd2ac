/*
 * Immutable target built from a URL alone; type is derived and always WEB_PANEL.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface Target {
    @Value.Parameter
    String url();

    @Value.Derived
    default String type() {
        return "WEB_PANEL";
    }
}
