/*
 * Read-only view of one trace link, exposing its ID and type ID plus fields for a Jira issue, test
 * items, a Confluence page and a URL.
 */
package com.zaldaria.tm4j.api.service.tracelink.model;

/**
 * Trace link model returned from the {@link com.zaldaria.tm4j.api.service.tracelink.TraceLinkService}
 */
public interface TraceLinkModel {
    Long getId();

    Long getTypeId();

    Long getIssueId();

    Long getTestCaseId();

    Long getTestCycleId();

    Long getTestPlanId();

    Long getTestExecutionId();

    Long getTestExecutionStepId();

    Long getConfluencePageId();

    String getConfluenceAppId();

    String getUrl();

    String getUrlDescription();
}
