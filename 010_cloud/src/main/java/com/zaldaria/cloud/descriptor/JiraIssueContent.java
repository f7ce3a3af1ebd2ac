/*
 * Immutable issue-content module with icon, tooltip, target and display conditions; Jackson omits
 * empty values.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface JiraIssueContent extends Module {
    Icon icon();
    Target target();
    I18nProperty tooltip();
    List<Condition> conditions();
}
