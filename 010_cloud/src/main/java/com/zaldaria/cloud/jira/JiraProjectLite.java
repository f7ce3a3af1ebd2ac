/*
 * Short project form used inside issue fields. It adds nothing to the base attributes but gets its
 * own generated type and builder.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraProjectLite.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraProjectLite extends JiraProjectBase {
}
