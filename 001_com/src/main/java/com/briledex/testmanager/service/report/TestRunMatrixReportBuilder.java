/*
 * Builds a TestRunMatrixReport from the rows the ExtendedReportFilter selects. It loads the test
 * runs and orders them by planned start day, then by ID. It streams the last test results into
 * sortable entries keyed by test case and environment, and separately groups every result's run
 * IDs under the same key. The entries are walked in run order, then item order, and each one
 * creates or reuses one matrix row, sets the row status only if it comes from the latest run for
 * that key, and adds an execution for its run. Finally the runs are appended in the same start-day
 * order, with version text from a VersionReportDecorator.
 */
package com.briledex.testmanager.service.report;

import com.google.common.base.Function;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.service.report.decorator.ReportDecoratorComponentLocator;
import com.briledex.testmanager.service.report.decorator.VersionReportDecorator;
import com.briledex.testmanager.service.report.filter.ExtendedReportFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.annotation.Nullable;

import net.java.ao.EntityStreamCallback;

import org.joda.time.LocalDate;

public class TestRunMatrixReportBuilder {

    private final ExtendedReportFilter extendedReportFilter;
    private final ReportDecoratorComponentLocator reportDecoratorComponentLocator;

    public TestRunMatrixReportBuilder(
        ExtendedReportFilter extendedReportFilter,
        ReportDecoratorComponentLocator reportDecoratorComponentLocator
    ) {
        this.extendedReportFilter = extendedReportFilter;
        this.reportDecoratorComponentLocator = reportDecoratorComponentLocator;
    }

    public TestRunMatrixReport getData() {
        final TestRunMatrixReport report = new TestRunMatrixReport();
        // Requests the run columns read later: key, name, status, version, iteration, dates and
        // description for the report, and ID for lookups.
        final HashMap<Integer, TestRunEntity> testRunsById = extendedReportFilter
            .getTestRunsById("ID,KEY,NAME,TEST_RUN_STATUS_ID,PROJECT_VERSION_ID,ITERATION_ID,START_DATE,END_DATE,DESCRIPTION");
        // The sorted list fixes the column order: entry sorting, the latest-run check and the
        // final run list all use positions in it.
        final ArrayList<TestRunEntity> testRuns = getTestRuns(testRunsById);

        // Map testResults based on entry id
        final ArrayList<TestRunMatrixSortableEntry> entries = new ArrayList<>();
        // Maps each test run item ID to its index, which orders results within one run.
        final HashMap<Integer, Integer> testRunItemIndex = getTestRunItemIndex();
        extendedReportFilter.iterateOverTestResults(
            "ID,TEST_CASE_ID,ENVIRONMENT_ID,TEST_RUN_ID,LAST_TEST_RESULT,TEST_RESULT_STATUS_ID,TEST_RUN_ITEM_ID", new EntityStreamCallback<TestResultEntity, Integer>() {

                @Override
                public void onRowRead(TestResultEntity testResultEntity) {
                    // Results without a run are also skipped, since the run ID is needed for the
                    // position and the executions.
                    if (!testResultEntity.isLastTestResult() || testResultEntity.getTestRun() == null) {// only the last test result is taken into account
                        return;
                    }
                    // The same key is built in getTestRunIdsByTestCaseId, so both maps line up.
                    String entryId = createEntryId(testResultEntity, testResultEntity.getTestCase().getID());

                    // This is the position of the result's run in the sorted list; a run missing
                    // from testRunsById gives -1 and sorts before all others.
                    int testRunIndex = testRuns.indexOf(testRunsById.get(testResultEntity.getTestRun().getID()));
                    // Each result's run item must be in testRunItemIndex, because the looked-up
                    // index is unboxed to int.
                    entries.add(
                        new TestRunMatrixSortableEntry(
                            entryId, testResultEntity, testRunIndex, testRunItemIndex.get(testResultEntity.getTestRunItem().getID())
                        )
                    );
                }

            }
        );

        // Map test execution by entry id and test run id
        HashMultimap<String, Integer> testRunIdsByTestCaseId = getTestRunIdsByTestCaseId();

        // Final map
        final HashMap<Integer, TestCaseEntity> testCasesById = getTestCasesById();
        // One matrix row is reused per key, so results of the same case and environment from
        // different runs fall into a single row.
        final HashMap<String, TestRunMatrixReport.TestRunMatrixEntry> mappedEntries = new HashMap<>();
        // Entries arrive in run order, then item order, so rows are created in the order their key
        // first appears in that sequence.
        for (TestRunMatrixSortableEntry sortedEntry : getSortedEntries(entries)) {
            TestRunMatrixReport.TestRunMatrixEntry testRunMatrixEntry;
            if (mappedEntries.containsKey(sortedEntry.entryId)) {
                testRunMatrixEntry = mappedEntries.get(sortedEntry.entryId);
            } else {
                // The test case must be present in testCasesById, or getKey is called on null.
                testRunMatrixEntry = report.createTestRunMatrixEntry(
                    testCasesById.get(sortedEntry.testCaseId).getKey(), sortedEntry.environmentId
                );
                mappedEntries.put(sortedEntry.entryId, testRunMatrixEntry);
            }

            // This lists all runs that have any result for this key, sorted by run position; it is
            // recomputed for every entry.
            ArrayList<Integer> testRunIds = getSortedTestRunIds(
                sortedEntry.entryId, testRunIdsByTestCaseId, testRuns, testRunsById
            );
            // Only an entry from the latest run for its key sets the row status: with runs at
            // positions 0 and 2, the entry from run 2 sets it and the one from run 0 does not. An
            // empty list also sets it. Both sides are unboxed, so the IDs compare by value.
            if (testRunIds.isEmpty() || testRunIds.get(testRunIds.size() - 1) == sortedEntry.testRunId) {
                testRunMatrixEntry.setLastTestResultStatus(sortedEntry.testResultStatus);
            }
            // The multimap holds each run ID once per key, so this adds at most one execution, and
            // only when the entry's own run is among the key's runs.
            for (Integer testRunId : testRunIds) {
                if (sortedEntry.testRunId != testRunId) {
                    continue;
                }
                testRunMatrixEntry.addExecution(
                    testRunsById.get(testRunId).getKey(), sortedEntry.testResultStatus
                );
            }
        }

        // The decorator is built once from the version IDs of every loaded run, then used to turn
        // each run's version ID into the text stored in the report.
        VersionReportDecorator versionReportDecorator = getVersionReportDecorator(testRunsById);
        for (TestRunEntity testRunEntity : testRuns) {
            OptionValueEntity iteration = testRunEntity.getIteration();
            // Runs go in the sorted order, matching the positions used above; a run without an
            // iteration gets a null iteration ID.
            report.addTestRun(
                testRunEntity.getKey(),
                testRunEntity.getName(),
                testRunEntity.getStatus().getID(),
                versionReportDecorator.decorate(testRunEntity.getProjectVersionId()),
                iteration != null ? iteration.getID() : null,
                testRunEntity.getPlannedStartDate(),
                testRunEntity.getPlannedEndDate(),
                testRunEntity.getDescription()
            );
        }

        return report;
    }

    private VersionReportDecorator getVersionReportDecorator(HashMap<Integer, TestRunEntity> testRunsById) {
        // Lists.transform gives a lazy view, so the version IDs are read from the runs only when
        // the list is read.
        return new VersionReportDecorator(reportDecoratorComponentLocator).init(
            Lists.transform(new ArrayList<>(testRunsById.values()), new Function<TestRunEntity, String>() {

                @Nullable
                @Override
                public String apply(@Nullable TestRunEntity input) {
                    return input.getProjectVersionId();
                }

            })
        );
    }

    /**
     * Streams only ID and INDEX of the run items the filter selects into a map from item ID to
     * index.
     */
    private HashMap<Integer, Integer> getTestRunItemIndex() {
        final HashMap<Integer, Integer> testResultIndex = new HashMap<>();
        extendedReportFilter.iterateOverTestRunItems(
            "ID,INDEX", new EntityStreamCallback<TestRunItemEntity, Integer>() {

                @Override
                public void onRowRead(TestRunItemEntity testRunItemEntity) {
                    testResultIndex.put(testRunItemEntity.getID(), testRunItemEntity.getIndex());
                }

            }
        );
        return testResultIndex;
    }

    /**
     * Orders entries by run position, and entries of the same run by run item index. It returns an
     * unmodifiable copy and leaves the input list unchanged.
     */
    private ImmutableList<TestRunMatrixSortableEntry> getSortedEntries(ArrayList<TestRunMatrixSortableEntry> entries) {
        Ordering<TestRunMatrixSortableEntry> orderByTestRunIndex = Ordering
            .natural()
            .onResultOf(new Function<TestRunMatrixSortableEntry, Comparable>() {

                @Nullable
                @Override
                public Comparable apply(@Nullable TestRunMatrixSortableEntry input) {
                    return input.testRunIndex;
                }

            });
        Ordering<TestRunMatrixSortableEntry> orderByTestResultIndex = Ordering
            .natural()
            .onResultOf(new Function<TestRunMatrixSortableEntry, Comparable>() {

                @Nullable
                @Override
                public Comparable apply(@Nullable TestRunMatrixSortableEntry input) {
                    return input.testResultIndex;
                }

            });
        Ordering<TestRunMatrixSortableEntry> compound = orderByTestRunIndex.compound(orderByTestResultIndex);
        return compound.immutableSortedCopy(entries);
    }

    /**
     * Builds the row key from the test case ID and the environment ID, using the text null when
     * there is no environment: case 12 in environment 3 gives "12_3", and case 12 without one
     * gives "12_null".
     */
    private String createEntryId(TestResultEntity testResultEntity, int testCaseId) {
        return testCaseId + "_" + (testResultEntity.getEnvironment() != null ? testResultEntity.getEnvironment().getID() : "null");
    }

    private ArrayList<Integer> getSortedTestRunIds(
        String entryId, HashMultimap<String, Integer> testRunIdsByTestCaseId,
        final ArrayList<TestRunEntity> testRuns, final HashMap<Integer, TestRunEntity> testRunsById
    ) {
        // Copies the run IDs for the key so that sorting does not touch the multimap; an unknown
        // key gives an empty list.
        ArrayList<Integer> testRunIds = new ArrayList<>(testRunIdsByTestCaseId.get(entryId));
        Collections.sort(
            testRunIds,
            new Comparator<Integer>() {

                @Override
                public int compare(Integer o1, Integer o2) {
                    // Compares run IDs by their positions in the sorted run list; IDs not found
                    // there get -1 and come first.
                    return Integer.valueOf(testRuns.indexOf(testRunsById.get(o1)))
                        .compareTo(Integer.valueOf(testRuns.indexOf(testRunsById.get(o2))));
                }

            }
        );
        return testRunIds;
    }

    private HashMap<Integer, TestCaseEntity> getTestCasesById() {
        final HashMap<Integer, TestCaseEntity> testCasesById = new HashMap<>();
        extendedReportFilter.iterateOverTestCases(
            "ID,KEY", new EntityStreamCallback<TestCaseEntity, Integer>() {

                @Override
                public void onRowRead(TestCaseEntity testCaseEntity) {
                    testCasesById.put(testCaseEntity.getID(), testCaseEntity);
                }

            }, false
        );
        return testCasesById;
    }

    private HashMultimap<String, Integer> getTestRunIdsByTestCaseId() {
        final HashMultimap<String, Integer> testRunIdsByTestCaseId = HashMultimap.create();
        // Unlike the pass in getData, this one keeps every result, not only the last, so a key
        // collects each run it has any result in.
        extendedReportFilter.iterateOverTestResults(
            "ID,TEST_CASE_ID,TEST_RUN_ID,ENVIRONMENT_ID", new EntityStreamCallback<TestResultEntity, Integer>() {

                @Override
                public void onRowRead(TestResultEntity testResultEntity) {
                    TestRunEntity testRun = testResultEntity.getTestRun();
                    if (testRun == null) {
                        return;
                    }
                    String entryId = createEntryId(testResultEntity, testResultEntity.getTestCase().getID());
                    // The multimap is set-valued, so several results of one key in the same run
                    // add that run ID only once.
                    testRunIdsByTestCaseId.put(entryId, testRun.getID());
                }

            }
        );
        return testRunIdsByTestCaseId;
    }

    private ArrayList<TestRunEntity> getTestRuns(final HashMap<Integer, TestRunEntity> testRunsById) {
        // Every run needs a planned start date, since LocalDate.fromDateFields rejects null.
        ArrayList<TestRunEntity> testRuns = new ArrayList<>(testRunsById.values());
        Collections.sort(
            testRuns,
            new Comparator<TestRunEntity>() {

                @Override
                public int compare(TestRunEntity o1, TestRunEntity o2) {
                    final LocalDate testRunDate1 = LocalDate.fromDateFields(o1.getPlannedStartDate());
                    final LocalDate testRunDate2 = LocalDate.fromDateFields(o2.getPlannedStartDate());
                    // Runs starting on the same calendar day, judged by year and day of year in
                    // the default time zone, are ordered by ID; other runs are ordered by full
                    // start date and time. For example, run 8 at 09:00 and run 5 at 17:00 on the
                    // same day sort as 5, then 8.
                    if (testRunDate1.year().equals(testRunDate2.year())
                        && testRunDate1.dayOfYear().equals(testRunDate2.dayOfYear())) {
                        return Integer.valueOf(o1.getID()).compareTo(o2.getID());
                    } else {
                        return o1.getPlannedStartDate().compareTo(o2.getPlannedStartDate());
                    }
                }

            }
        );
        return testRuns;
    }

    /**
     * Reduces one last test result to the values the matrix needs, plus its two sort keys: the run
     * position and the run item index.
     */
    private class TestRunMatrixSortableEntry {

        private final String entryId;
        private final int testRunIndex;
        private final int testResultIndex;
        private final Integer environmentId;
        private final int testCaseId;
        private final int testRunId;
        private final OptionValueEntity testResultStatus;

        public TestRunMatrixSortableEntry(
            String entryId, TestResultEntity testResultEntity, int testRunIndex, int testResultIndex
        ) {
            this.entryId = entryId;
            this.testRunIndex = testRunIndex;
            this.testResultIndex = testResultIndex;
            this.testCaseId = testResultEntity.getTestCase().getID();
            // A result without an environment keeps a null ID, so the matrix row's environment
            // stays null.
            this.environmentId = testResultEntity.getEnvironment() != null ? testResultEntity.getEnvironment().getID() : null;
            this.testRunId = testResultEntity.getTestRun().getID();
            this.testResultStatus = testResultEntity.getTestResultStatus();
        }

    }

}
