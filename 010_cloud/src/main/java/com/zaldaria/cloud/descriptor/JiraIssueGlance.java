/*
 * Immutable issue-glance module joining icon, labelled content, target and display conditions;
 * Jackson omits empty values.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface JiraIssueGlance extends Module {
    Icon icon();
    IssueGlanceContent content();
    Target target();
    List<Condition> conditions();
}
