/*
 * Declares the immutable set of issue fields, which Immutables turns into ImmutableIssueFields;
 * Jackson builds it from JSON through that generated builder. Nearly every attribute is Optional,
 * so a payload that leaves a field out still builds, and the builder only requires values that are
 * not Optional. Nested values such as issue types, users, links, votes and even parent and subtask
 * issues are read into their own value types. The jdkOnly style makes the generated code use JDK
 * collections rather than Guava ones.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(jdkOnly = true)
@JsonDeserialize(builder = ImmutableIssueFields.Builder.class)
public interface IssueFields {
    /**
     * Jackson's any-getter writes each entry of this map as a top-level property when serializing,
     * so extra fields appear beside the named ones.
     */
    @JsonAnyGetter
    @AllowNulls
    Map<String, Object> otherFields();

    Optional<IssueType> issuetype();

    Optional<JiraIssue> parent();

    Optional<JiraProjectLite> project();

    Optional<String> summary();

    Optional<String> description();

    Optional<String> environment();

    Optional<IssueStatus> status();

    /**
     * The pattern expects milliseconds and a numeric zone offset without a colon; updated,
     * lastViewed and resolutiondate use the same pattern.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    Optional<OffsetDateTime> created();

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    Optional<OffsetDateTime> updated();

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    Optional<OffsetDateTime> lastViewed();

    Optional<Resolution> resolution();

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    Optional<OffsetDateTime> resolutiondate();

    Optional<LocalDate> duedate();

    Optional<Long> workratio();

    Optional<Long> aggregatetimespent();

    Optional<Long> timeestimate();

    Optional<Long> timespent();

    Optional<Long> timeoriginalestimate();

    Optional<Long> aggregatetimeoriginalestimate();

    Optional<List<String>> labels();

    Optional<List<Component>> components();

    Optional<Watches> watches();

    Optional<Priority> priority();

    Optional<User> assignee();

    Optional<User> creator();

    Optional<User> reporter();

    Optional<List<JiraIssue>> subtasks();

    Optional<Progress> aggregateprogress();

    Optional<Progress> progress();

    Optional<List<Version>> versions();

    Optional<List<Version>> fixVersions();

    /**
     * Maps the all-lower-case JSON key issuelinks onto this camel-case accessor.
     */
    @JsonProperty("issuelinks")
    Optional<List<IssueLink>> issueLinks();

    Optional<Votes> votes();
}
