/*
 * Checks the scorecard report. Statuses are looked up for the projects that the result rows carry,
 * and each tester's rows become one line with counts, percentages, effort and issues. The
 * scorecard then sums all lines. The report gets a status DAO whose allStatuses records the
 * project ids it is asked for and returns three statuses, two of them Pass for different projects.
 * Each test calls getStatuses first, builds tester lines from its result, and then calls
 * addPercentages and createScorecard on those lines.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.ExecutionSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueResolutionDTO;
import com.zaldaria.tm4j.reports.dto.IssuesSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTesterAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTesterReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.utils.JiraIssueTransformer;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Scorecards: status columns from the projects' statuses, lines per tester, totals and issues.
 */
class ScorecardTest {

    /**
     * Collects every project id passed to allStatuses, in call order, so tests can check which
     * projects were queried. JUnit builds a new test instance per test, so each test starts with
     * an empty list.
     */
    private final List<Long> queriedProjects = new ArrayList<>();

    /**
     * Records the ids and returns Pass and Not Executed of project 1 and Pass of project 2,
     * whatever ids were asked for. The override does not use what was passed to the constructor.
     */
    private final StatusReportDAO statusReportDAO = new StatusReportDAO(null) {
        @Override
        public List<StatusReportDTO> allStatuses(List<Long> projectIds) {
            queriedProjects.addAll(projectIds);
            return Arrays.asList(status("Pass", "TEST_RESULT.STATUS.PASS", 1L), status("Not Executed", "TEST_RESULT.STATUS.NOT_EXECUTED", 1L),
                    status("Pass", "TEST_RESULT.STATUS.PASS", 2L));
        }
    };

    /**
     * Only the status DAO is given. The tests call just getStatuses, addPercentages and
     * createScorecard on this report.
     */
    private final TestResultsScorecardReport report = new TestResultsScorecardReport(null, null, statusReportDAO);

    private static StatusReportDTO status(String name, String i18nKey, Long projectId) {
        StatusReportDTO status = new StatusReportDTO();
        status.setName(name);
        status.setI18nKey(i18nKey);
        status.setProjectId(projectId);
        return status;
    }

    /**
     * Builds one result row for a tester and status. A null estimated or actual effort stays null,
     * and the totals asserted below add nothing for it.
     */
    private static TestResultByTesterAndStatusReportDTO row(String userKey, StatusReportDTO status, long quantity, Long estimated, Long actual) {
        TestResultByTesterAndStatusReportDTO row = new TestResultByTesterAndStatusReportDTO();
        row.setUser(new UserReportDTO());
        row.getUser().setKey(userKey);
        row.setStatus(status);
        row.setQuantity(quantity);
        row.setEffort(new EffortReportDTO(estimated, actual));
        return row;
    }

    @Test
    void scorecardHasOneLinePerTesterAndTotalsOverAllLines() {
        // Pass belongs to project 2 and Not Executed to project 1, so the rows name project 2
        // first and project 1 second, which is the order the first assertion expects.
        StatusReportDTO pass = status("Pass", "TEST_RESULT.STATUS.PASS", 2L);
        StatusReportDTO notExecuted = status("Not Executed", "TEST_RESULT.STATUS.NOT_EXECUTED", 1L);
        List<TestResultByTesterAndStatusReportDTO> alice = Arrays.asList(row("alice", pass, 3, 60L, 30L), row("alice", notExecuted, 1, 10L, null));
        List<TestResultByTesterAndStatusReportDTO> bob = Collections.singletonList(row("bob", pass, 4, null, 20L));
        List<TestResultByTesterAndStatusReportDTO> rows = new ArrayList<>(alice);
        rows.addAll(bob);

        // Only two statuses are expected back although the DAO returns three, so the two Pass
        // statuses of different projects must count as one column.
        List<StatusReportDTO> allStatuses = report.getStatuses(rows);
        List<TestResultScorecardByTesterReportDTO> lines = Arrays.asList(
                TestResultScorecardByTesterReportDTO.create(alice.get(0).getUser(), alice, allStatuses),
                TestResultScorecardByTesterReportDTO.create(bob.get(0).getUser(), bob, allStatuses));
        // Only Alice's line gets issues: one open, and one with a resolution set, which counts as
        // closed. Bob's line gets none, yet the last assertion still expects it to report zero
        // open.
        lines.get(0).setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(Arrays.asList(new IssueReportDTO("1"), resolved("2"))));
        report.addPercentages(lines);
        TestResultScorecardReportDTO scorecard = report.createScorecard(lines, allStatuses);

        assertEquals(Arrays.asList(2L, 1L), queriedProjects);
        assertEquals(2, allStatuses.size());
        TestResultScorecardByTesterReportDTO aliceLine = lines.get(0);
        // Alice has 3 Pass and 1 Not Executed, so total 4, progress 3/4 = 75 and Not Executed
        // share 1/4 = 25. Effort is 60 + 10 = 70 estimated and 30 actual, because the null actual
        // adds nothing.
        assertEquals(4L, aliceLine.getExecutionsSummary().getTotal());
        assertEquals(75d, aliceLine.getExecutionsSummary().getProgress());
        assertEquals(25d, entry(aliceLine.getExecutionsSummary(), "Not Executed").getPercentage());
        assertEquals(70L, aliceLine.getEffort().getEstimated());
        assertEquals(30L, aliceLine.getEffort().getActual());
        // Scorecard totals: 4 + 4 = 8 results, Pass 3 + 4 = 7, and 7/8 = 87.5 percent. Actual
        // effort is 30 + 20 = 50, while estimated stays 70 because Bob's estimate is null.
        assertEquals(8L, scorecard.getExecutionsSummary().getTotal());
        assertEquals(7L, entry(scorecard.getExecutionsSummary(), "Pass").getQuantity());
        assertEquals(87.5d, entry(scorecard.getExecutionsSummary(), "Pass").getPercentage());
        assertEquals(70L, scorecard.getEffort().getEstimated());
        assertEquals(50L, scorecard.getEffort().getActual());
        assertEquals(1, scorecard.getIssues().getOpen());
        assertEquals(1, scorecard.getIssues().getClosed());
        assertEquals(0, lines.get(1).getIssues().getOpen());
    }

    @Test
    void anEmptyReportQueriesNoStatusesAndHasNoTotals() {
        // With no rows there are no project ids, and the test expects the DAO not to be called at
        // all.
        List<StatusReportDTO> allStatuses = report.getStatuses(Collections.emptyList());
        TestResultScorecardReportDTO scorecard = report.createScorecard(new ArrayList<>(), allStatuses);

        assertTrue(allStatuses.isEmpty());
        assertTrue(queriedProjects.isEmpty());
        assertTrue(scorecard.getData().isEmpty());
        // The total summary is null, not zero-filled, when there are no lines.
        assertNull(scorecard.getExecutionsSummary());
    }

    @Test
    void noIssueListCountsNeitherOpenNorClosed() {
        // A null issue list gives a summary with zero open and zero closed instead of failing.
        IssuesSummaryReportDTO none = JiraIssueTransformer.createIssuesSummaryReportDTO(null);

        assertEquals(0, none.getOpen());
        assertEquals(0, none.getClosed());
    }

    /**
     * Finds the summary entry by status name. orElseThrow fails the test with
     * NoSuchElementException if no entry has that name.
     */
    private static StatusSummaryReportDTO entry(ExecutionSummaryReportDTO summary, String statusName) {
        return summary.getResults().stream().filter(r -> r.getStatus().getName().equals(statusName)).findFirst().orElseThrow();
    }

    /**
     * An issue with a resolution is counted as closed in the summaries above.
     */
    private static IssueReportDTO resolved(String id) {
        IssueReportDTO issue = new IssueReportDTO(id);
        issue.setIssueResolution(new IssueResolutionDTO("10000"));
        return issue;
    }
}
