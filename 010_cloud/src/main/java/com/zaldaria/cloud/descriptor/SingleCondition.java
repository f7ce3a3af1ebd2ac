/*
 * Immutable condition naming one check, with params and an invert flag; Jackson omits empty
 * values.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface SingleCondition extends Condition {
    @Value.Parameter
    String condition();

    /**
     * Defaults to false when left unset.
     */
    @Value.Default
    default boolean invert() {
        return false;
    }

    Map<String,String> params();
}
