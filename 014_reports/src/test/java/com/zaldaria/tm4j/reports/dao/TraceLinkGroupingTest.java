/*
 * Checks that findTestRunAndTestPlanTraceLinksFor groups the rows of
 * getTestRunAndTestPlanTraceLinksForIssues into a map keyed by issue. The anonymous DAO overrides
 * only the query method, returning two rows for issue 10 and one for 11, so only the grouping step
 * is exercised.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.TestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Test run and test plan links read per row come back grouped under one entry per issue.
 */
class TraceLinkGroupingTest {

    /**
     * Each row carries its issue plus both a test run and a test plan object, either of whose keys
     * may be null. The grouping is expected to drop whichever object has a null key.
     */
    private static TraceLinkReportDTO link(String issueId, String testRunKey, String testPlanKey) {
        TraceLinkReportDTO link = new TraceLinkReportDTO();
        link.setIssue(new IssueReportDTO(issueId));
        TestRunReportDTO testRun = new TestRunReportDTO();
        testRun.setKey(testRunKey);
        link.setTestRun(testRun);
        TestPlanReportDTO testPlan = new TestPlanReportDTO();
        testPlan.setKey(testPlanKey);
        link.setTestPlan(testPlan);
        return link;
    }

    @Test
    void linksOfEqualIssuesShareOneEntryWithoutTheIssue() {
        TraceLinkReportDAO dao = new TraceLinkReportDAO(null) {
            @Override
            protected List<TraceLinkReportDTO> getTestRunAndTestPlanTraceLinksForIssues(List<String> issueIds) {
                return Arrays.asList(link("10", "P-R1", null), link("11", null, "P-P1"), link("10", null, "P-P2"));
            }
        };

        // Entries are looked up with a new IssueReportDTO of the same id, so map keys rely on
        // issue equality, not identity. Within an entry the rows keep their query order and lose
        // their issue reference.
        Map<IssueReportDTO, List<TraceLinkReportDTO>> byIssue = dao.findTestRunAndTestPlanTraceLinksFor(Arrays.asList("10", "11"));

        assertEquals(2, byIssue.size());
        List<TraceLinkReportDTO> links = byIssue.get(new IssueReportDTO("10"));
        assertEquals(2, links.size());
        assertEquals("P-R1", links.get(0).getTestRun().getKey());
        assertNull(links.get(0).getTestPlan());
        assertEquals("P-P2", links.get(1).getTestPlan().getKey());
        assertNull(links.get(1).getIssue());
    }
}
