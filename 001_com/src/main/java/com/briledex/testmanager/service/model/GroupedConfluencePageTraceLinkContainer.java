/*
 * Groups the trace links of one page into three lists, one each for test cases, test plans and
 * test runs. JAXB binds the lists directly because of FIELD access.
 */
package com.briledex.testmanager.service.model;

import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The trace links of one Confluence page, grouped by the kind of entity they link.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class GroupedConfluencePageTraceLinkContainer {
    /**
     * Null until it is set, and the same holds for the other two lists, so a missing group is null
     * rather than empty.
     */
    private List<TraceLinkDTO> testCaseTraceLinks;
    private List<TraceLinkDTO> testPlanTraceLinks;
    private List<TraceLinkDTO> testRunTraceLinks;

    public List<TraceLinkDTO> getTestCaseTraceLinks() {
        return testCaseTraceLinks;
    }

    public void setTestCaseTraceLinks(List<TraceLinkDTO> testCaseTraceLinks) {
        this.testCaseTraceLinks = testCaseTraceLinks;
    }

    public List<TraceLinkDTO> getTestPlanTraceLinks() {
        return testPlanTraceLinks;
    }

    public void setTestPlanTraceLinks(List<TraceLinkDTO> testPlanTraceLinks) {
        this.testPlanTraceLinks = testPlanTraceLinks;
    }

    public List<TraceLinkDTO> getTestRunTraceLinks() {
        return testRunTraceLinks;
    }

    public void setTestRunTraceLinks(List<TraceLinkDTO> testRunTraceLinks) {
        this.testRunTraceLinks = testRunTraceLinks;
    }
}
