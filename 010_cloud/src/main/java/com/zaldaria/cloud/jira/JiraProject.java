/*
 * Full project model that adds the lead, components, issue types, versions, role URIs keyed by
 * string, and an optional URL, category and type key to the base project's id, key and avatar
 * URLs. Jackson builds it through the generated builder and ignores unknown keys.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraProject.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraProject extends JiraProjectBase, DescribedRemoteEntity, ExpandableEntity {

    /**
     * Under Jackson's default enum handling, the JSON text must match a constant name exactly.
     * assigneeType is Optional, so a project without it still builds.
     */
    enum AssigneeType {
        PROJECT_DEFAULT,
        COMPONENT_LEAD,
        PROJECT_LEAD,
        UNASSIGNED
    }

    User lead();

    List<Component> components();

    List<IssueType> issueTypes();

    Optional<String> url();

    Optional<AssigneeType> assigneeType();

    List<Version> versions();

    Map<String, URI> roles();

    Optional<ProjectCategory> projectCategory();

    Optional<String> projectTypeKey();

}
