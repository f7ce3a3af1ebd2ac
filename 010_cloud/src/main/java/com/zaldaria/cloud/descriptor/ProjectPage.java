/*
 * Immutable project page module; its icon is a bare URL string, not an Icon, and empty values are
 * omitted.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface ProjectPage extends Module {
    String url();
    int weight();
    String iconUrl();
    List<Condition> conditions();
}
