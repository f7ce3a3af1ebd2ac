/*
 * Builds a JAXB-serialized coverage report: a list of covered issues, each holding the test
 * results linked to it. addCoverageEntry appends and returns the issue entry, and the caller adds
 * results through that entry. Each result reads its status's i18n key and name and formats its
 * execution date when built, so the report stores plain values instead of the status entity.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunCoverageReport {

    private final List<CoverageEntry> coveredIssues = new ArrayList<>();

    /**
     * Entries are not merged by issue id; adding the same id twice gives two entries.
     */
    public CoverageEntry addCoverageEntry(String issueId, String label) {
        CoverageEntry coverageEntry = new CoverageEntry(issueId, label);
        coveredIssues.add(coverageEntry);
        return coverageEntry;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class TestResultEntry {

        private final String name;
        private final String testCaseKey;
        private final String executionDate;
        private final Long estimatedTime;
        private final Long executionTime;
        private final GenericKeyEntry user;
        private final GenericCountEntry environment;
        private final String statusI18n;
        private final String statusName;

        public TestResultEntry(String name, String testCaseKey, OptionValueEntity status, Date executionDate,
                               Long estimatedTime, Long executionTime, String userKey, String userName, Integer environmentId) {
            this.name = name;
            this.testCaseKey = testCaseKey;
            // status must not be null, since its key and name are read here.
            this.statusI18n = status.getI18nKey();
            this.statusName = status.getName();
            this.executionDate = ReportUtil.formatDate(executionDate);
            this.estimatedTime = estimatedTime;
            this.executionTime = executionTime;
            // user and environment stay null when their key or id is null; the environment entry
            // carries only the id, with count and name null.
            this.user = userKey != null ? new GenericKeyEntry(userKey, userName) : null;
            this.environment = environmentId != null ? new GenericCountEntry(environmentId, null, null) : null;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class CoverageEntry {

        private final String issueId;
        private final String label;
        private final List<TestResultEntry> testResults = new ArrayList<>();

        public CoverageEntry(String issueId, String label) {
            this.issueId = issueId;
            this.label = label;
        }

        /**
         * Arguments pass unchanged to a new TestResultEntry; results keep the order in which they
         * were added.
         */
        public void addTestResultEntry(String name, String testCaseKey, OptionValueEntity status, Date executionDate,
                                       Long estimatedTime, Long executionTime, String userKey, String userName, Integer environmentId) {
            testResults.add(new TestResultEntry(name, testCaseKey, status, executionDate, estimatedTime, executionTime,
                    userKey, userName, environmentId));
        }
    }

}
