/*
 * Assembles a traceability report that links test cases to the issues they cover and to their
 * results, and links covered issues to the test runs they appear in. The report's add methods
 * append new entries and return them. Callers then fill each entry's own lists through that
 * entry's add methods. The test results of a test case are kept sorted by execution date after
 * every insert.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
class TraceabilityReport {

    /**
     * Declared with the base issue type, but addCoveredIssue fills it with IssueTraceabilityEntry
     * objects.
     */
    List<GenericIssueEntry> coveredIssues = new ArrayList<>();

    List<TestCaseTraceabilityEntry> testCases = new ArrayList<>();

    /**
     * Test cases are appended in call order, with no check for a repeated id or key.
     */
    TestCaseTraceabilityEntry addTestCase(int id, String key, String name, Integer statusId) {

        TestCaseTraceabilityEntry entry = new TestCaseTraceabilityEntry(id, key, name, statusId);
        testCases.add(entry);
        return entry;
    }

    IssueTraceabilityEntry addCoveredIssue(GenericIssueEntry genericIssueEntry) {
        IssueTraceabilityEntry entry = new IssueTraceabilityEntry(genericIssueEntry);
        coveredIssues.add(entry);
        return entry;
    }

    class TestResultTraceabilityEntry extends TestResultEntry {

        private final List<GenericIssueEntry> issues = new ArrayList<>();

        public TestResultTraceabilityEntry(OptionValueEntity status, Date executionDate, String userKey, String userName, OptionValueEntity environment) {
            // Only status, execution date, user key, user name and environment are filled; every
            // other base field is passed as null.
            super(null, null, null, null, status, executionDate, null, null, userKey, userName, environment, null, null);
        }

        void addIssue(GenericIssueEntry issueEntry) {
            issues.add(issueEntry);
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class TestCaseTraceabilityEntry extends TestCaseEntry {

        private final List<String> coveredIssues = new ArrayList<>();

        private final List<TestResultTraceabilityEntry> testResults = new ArrayList<>();

        TestCaseTraceabilityEntry(int id, String key, String name, Integer statusId) {
            super(id, key, name, null, statusId, null, null, null, null, null, null, null);
        }

        /**
         * Appends every key of the set in the set's iteration order; calling again with
         * overlapping sets repeats keys in the list.
         */
        void addCoveredIssues(Set<String> issueKeys) {
            coveredIssues.addAll(issueKeys);
        }


        TestResultTraceabilityEntry addTestResult(OptionValueEntity status, Date executionDate, String userKey, String userName, OptionValueEntity environment) {
            TestResultTraceabilityEntry entry =
                    new TestResultTraceabilityEntry(status, executionDate, userKey, userName, environment);
            testResults.add(entry);
            // Re-sorting after each insert keeps testResults ordered at all times: an undated
            // result, a newer result and an older one end up in that order, whatever order they
            // were added in.
            Collections.sort(testResults, new Comparator<TestResultTraceabilityEntry>() {
                @Override
                public int compare(TestResultTraceabilityEntry o1, TestResultTraceabilityEntry o2) {
                    // Entries without an execution date sort ahead of dated ones; two entries
                    // without a date compare as equal.
                    if (o1.originalExecutionDate == null) {
                        return o2.originalExecutionDate == null ? 0 : -1;
                    } else if (o2.originalExecutionDate == null) {
                        return 1;
                    }
                    // Later dates come first; equal dates compare as equal.
                    return o2.originalExecutionDate.compareTo(o1.originalExecutionDate);
                }
            });
            return entry;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class TestRunTraceabilityEntry {

        private final String key;
        private final String name;

        TestRunTraceabilityEntry(String key, String name) {
            this.key = key;
            this.name = name;
        }
    }

    class IssueTraceabilityEntry extends GenericIssueEntry {

        private final List<TestRunTraceabilityEntry> testRuns = new ArrayList<>();

        IssueTraceabilityEntry(GenericIssueEntry genericIssueEntry) {
            super(genericIssueEntry);
        }

        /**
         * Each call appends a new run, so the same run added twice is listed twice.
         */
        void addTestRun(String key, String name) {
            testRuns.add(new TestRunTraceabilityEntry(key, name));
        }

    }

}
