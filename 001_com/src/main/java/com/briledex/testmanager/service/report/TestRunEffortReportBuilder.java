/*
 * Builds a TestRunEffortReport in a single pass over the filtered test results. It sums estimated
 * and actual time both overall and per user key, and records the actual time of each dated result.
 * Totals and per-user entries are only added to the report after the stream ends.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.service.report.filter.TestResultReportFilter;

import java.util.HashMap;
import java.util.Map;

import net.java.ao.EntityStreamCallback;

public class TestRunEffortReportBuilder {
    /**
     * Indexes into the two-slot Long arrays used both for the overall total and for each user's
     * total.
     */
    private static final int ESTIMATED = 0;
    private static final int ACTUAL = 1;
    private final TestResultReportFilter testResultReportFilter;

    public TestRunEffortReportBuilder(TestResultReportFilter testResultReportFilter) {
        this.testResultReportFilter=testResultReportFilter;
    }

    public TestRunEffortReport getData() {
        final TestRunEffortReport effortReport = new TestRunEffortReport();
        final HashMap<String, Long[]> effortByUser = new HashMap<>();
        // An array so the anonymous callback can update it; a local Long could not be reassigned
        // from inside the inner class.
        final Long[] totalEffort = {0L, 0L};

        // The column list names the fields the callback reads from each result.
        testResultReportFilter.iterateOverTestResults("ID,USER_KEY,ESTIMATED_TIME,EXECUTION_TIME,EXECUTION_DATE",
            new EntityStreamCallback<TestResultEntity, Integer>() {
                @Override
                public void onRowRead(TestResultEntity testResult) {
                    // Missing times count as 0; for two results with estimated 10 and null and
                    // actual 5 and 7, the totals become 10 and 12.
                    Long estimatedEffort = testResult.getEstimatedTime()==null ? 0L: testResult.getEstimatedTime();
                    Long actualEffort = testResult.getExecutionTime()==null ? 0L: testResult.getExecutionTime();
                    totalEffort[ESTIMATED] += estimatedEffort;
                    totalEffort[ACTUAL] += actualEffort;

                    // A null user key is a valid HashMap key, so results without a user are summed
                    // under null.
                    if (!effortByUser.containsKey(testResult.getUserKey())) {
                        effortByUser.put(testResult.getUserKey(), new Long[]{0L, 0L});
                    }

                    effortByUser.get(testResult.getUserKey())[ESTIMATED] += estimatedEffort;
                    effortByUser.get(testResult.getUserKey())[ACTUAL] += actualEffort;

                    // Results without an execution date still add to the totals but get no
                    // over-time point.
                    if (testResult.getExecutionDate()!=null)
                        effortReport.addStatusEntry(testResult.getExecutionDate(), actualEffort);
                }
            }
        );

        effortReport.setTotal(totalEffort[ESTIMATED], totalEffort[ACTUAL]);
        // Tester entries follow HashMap iteration order, which is not sorted by user or by effort.
        for (Map.Entry<String, Long[]> userEffortEntry : effortByUser.entrySet()) {
            effortReport.addTesterEntry(userEffortEntry.getKey(), userEffortEntry.getValue()[ESTIMATED], userEffortEntry.getValue()[ACTUAL]);
        }

        return effortReport;
    }
}
