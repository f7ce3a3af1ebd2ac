/*
 * Collects scorecard rows and derives a total row from them, all bound to XML by field access.
 * Each row has an ID, a label and a key, plus test case counts, status counts with percentages,
 * and effort figures. Callers add rows with addScorecardEntry, then fill each through
 * setTestCasesEntry, addStatusEntry on the returned part, and setEffortEntry. calculateTotals must
 * come after every row has both its test case part and its effort part, since it reads them
 * directly. Status entries are merged by name, both within a row and across rows.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.utils.ReportUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunScorecardReport {

    private final ArrayList<ScorecardEntry> scorecardEntries = new ArrayList<>();
    /**
     * The total stays null until calculateTotals runs, and each call replaces it with a fresh
     * total built from the current rows.
     */
    private ScorecardEntry total;

    public ScorecardEntry addScorecardEntry(Object componentId, String label, String key) {
        ScorecardEntry scorecardEntry = new ScorecardEntry(componentId, label, key);
        scorecardEntries.add(scorecardEntry);
        return scorecardEntry;
    }

    public void calculateTotals() {
        // The total row uses the no-argument constructor, so its ID, label and key stay null.
        total = new ScorecardEntry();

        Integer totalTestCases = 0;
        Integer completedTestCases = 0;
        Integer remainingTestCases = 0;
        Integer openIssues = 0;
        Integer closedIssues = 0;
        LinkedHashMap<String, GenericCountEntry> statusEntries = new LinkedHashMap<>();
        Long totalEstimatedEffort = 0L;
        Long totalActualEffort = 0L;

        for (ScorecardEntry scorecardEntry : scorecardEntries) {
            totalTestCases += scorecardEntry.testCases.total;
            completedTestCases += scorecardEntry.testCases.completed;
            remainingTestCases += scorecardEntry.testCases.remaining;

            openIssues += scorecardEntry.testCases.issues.open;
            closedIssues += scorecardEntry.testCases.issues.closed;

            // Statuses are summed by name in a LinkedHashMap, which keeps the order in which names
            // first appear and the i18n key of the first occurrence; for example, counts 3 and 2
            // under the same name in two rows give 5.
            for (GenericCountEntry status : scorecardEntry.testCases.statuses) {
                GenericCountEntry totalStatusEntry = statusEntries.get(status.getName());

                if (statusEntries.get(status.getName()) == null) {
                    totalStatusEntry = new GenericCountEntry(0, null);
                    totalStatusEntry.setI18n(status.getI18n());
                    totalStatusEntry.setName(status.getName());

                    statusEntries.put(totalStatusEntry.getName(), totalStatusEntry);
                }

                totalStatusEntry
                    .setCount(totalStatusEntry.getCount() + status.getCount());
            }

            // A missing effort value counts as zero, so rows without effort still add to the
            // total.
            totalActualEffort +=
                scorecardEntry.effort.actual == null ? 0L : scorecardEntry.effort.actual;
            totalEstimatedEffort +=
                scorecardEntry.effort.estimated == null ? 0L : scorecardEntry.effort.estimated;
        }

        TestCaseEntry testCaseEntry = total.setTestCasesEntry(
            totalTestCases, completedTestCases, remainingTestCases, openIssues, closedIssues
        );
        // Status percentages are recomputed against the grand total of test cases rather than
        // summed from the rows.
        for (GenericCountEntry statusEntry : statusEntries.values()) {
            testCaseEntry.addStatusEntry(
                statusEntry.getI18n(), statusEntry.getName(), statusEntry.getCount(),
                total.testCases.total
            );
        }

        // A summed estimate of zero makes the total's estimate, remaining and variation null.
        total.setEffortEntry(totalEstimatedEffort, totalActualEffort);
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class IssuesEntry {

        private final int open;
        private final int closed;

        private IssuesEntry(int open, int closed) {
            this.open = open;
            this.closed = closed;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class EffortEntry {

        private Long estimated;
        private Long actual;
        private Long remaining;
        private String variation;

        private EffortEntry() {
        }

        public EffortEntry(Long estimated, Long actual, Long remaining, String variation) {
            this.estimated = estimated;
            this.actual = actual;
            this.remaining = remaining;
            this.variation = variation;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class TestCaseEntry {

        private final ArrayList<GenericCountEntry> statuses = new ArrayList<>();
        private Integer total;
        private Integer completed;
        private Integer remaining;
        private String progress;
        private IssuesEntry issues;

        private TestCaseEntry() {
        }

        public TestCaseEntry(
                int total, int completed, int remaining, int openIssues, int closedIssues
        ) {
            this.total = total;
            this.completed = completed;
            this.remaining = remaining;
            // Progress is the completed share of the total, as computed and formatted by
            // ReportUtil.
            this.progress =
                ReportUtil.fixed(ReportUtil.getPercentage(completed, total));

            this.issues = new IssuesEntry(openIssues, closedIssues);
        }

        /**
         * Takes the label key and name from the option value; a status already present by name is
         * merged rather than listed twice.
         */
        public void addStatusEntry(OptionValueEntity status, int count, int totalCount) {
            GenericCountEntry newStatusEntry = new GenericCountEntry(
                count, ReportUtil.fixed(ReportUtil.getPercentage(count, totalCount))
            );
            newStatusEntry.setI18n(status.getI18nKey());
            newStatusEntry.setName(status.getName());

            addOrSum(newStatusEntry);
        }

        /**
         * Matches by name with equals, so every stored entry needs a non-null name; it returns
         * null when nothing matches.
         */
        private GenericCountEntry findStatusEntry(GenericCountEntry newStatusEntry) {
            for (GenericCountEntry entry : statuses) {
                if (entry.getName().equals(newStatusEntry.getName())) {
                    return entry;
                }
            }
            return null;
        }

        private void addOrSum(GenericCountEntry newStatusEntry) {
            GenericCountEntry statusEntry = findStatusEntry(newStatusEntry);

            if (statusEntry != null) {
                // On a name match, both the count and the percentage are added: counts 2 and 3
                // become 5, and their two percentage strings are parsed, added and formatted
                // again, so they must be text Float.parseFloat accepts.
                statusEntry.setCount(statusEntry.getCount() + newStatusEntry.getCount());

                Float percentage = Float.parseFloat(
                    statusEntry.getPercentage()) + Float.parseFloat(newStatusEntry.getPercentage()
                );
                statusEntry.setPercentage(ReportUtil.fixed(percentage));
            } else {
                statuses.add(newStatusEntry);
            }
        }

        public void addStatusEntry(String statusI18n, String statusName, int count, int totalCount) {
            GenericCountEntry statusEntry = new GenericCountEntry(
                count, ReportUtil.fixed(ReportUtil.getPercentage(count, totalCount))
            );

            statusEntry.setI18n(statusI18n);
            statusEntry.setName(statusName);

            addOrSum(statusEntry);
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class ScorecardEntry {

        private Object id;
        private String label;
        private String key;

        private TestCaseEntry testCases;
        private EffortEntry effort;

        private ScorecardEntry() {
        }

        public ScorecardEntry(Object id, String label, String key) {
            this.id = id;
            this.label = label;
            this.key = key;
        }

        public void setEffortEntry(Long estimatedEffort, Long actualEffort) {
            // The estimate is unboxed, so it must not be null; zero means no estimate.
            boolean noEstimate = estimatedEffort == 0L;

            Long estimated = noEstimate ? null : estimatedEffort;
            // Remaining never goes below zero: estimate 200 with actual 250 gives 0, and estimate
            // 200 with actual 150 gives 50.
            Long remaining = noEstimate ? null : Math.max(0L, estimatedEffort - actualEffort);

            // Variation is 100 minus the percentage ReportUtil gives for the actual effort over
            // the estimate.
            String variation = noEstimate ? null :
                ReportUtil.fixed(100 - ReportUtil.getPercentage(
                    actualEffort, estimatedEffort
                ));

            effort = new EffortEntry(estimated, actualEffort, remaining, variation);
        }

        public TestCaseEntry setTestCasesEntry(
                int totalCount, int completedCount, int remainingCount, int openIssues,
                int closedIssues
        ) {
            // Replaces any earlier test case part and returns it so the caller can add status
            // entries to it.
            return testCases = new TestCaseEntry(
                totalCount, completedCount, remainingCount, openIssues, closedIssues
            );
        }

    }

}
