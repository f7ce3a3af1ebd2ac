/*
 * Holds the test results that are linked to issues, each as an ImpactEntry that extends
 * TestResultEntry with a set of issues. Entries are appended in the order addImpactEntry is
 * called. Each entry is returned so the caller can add issues to it afterwards.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunImpactedByIssuesReport {
    private final List<ImpactEntry> impactedTestResults = new ArrayList<>();

    public ImpactEntry addImpactEntry(String testCaseName, String testCaseKey, OptionValueEntity status, Date executionDate, Long estimatedTime, Long executionTime, String userKey, String userName, OptionValueEntity environment) {
        ImpactEntry impactEntry = new ImpactEntry(testCaseName, testCaseKey, status, executionDate, estimatedTime, executionTime, userKey, userName, environment);
        impactedTestResults.add(impactEntry);
        return impactEntry;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class ImpactEntry extends TestResultEntry {
        /**
         * A HashSet, so issues equal under GenericIssueEntry's equals and hashCode are held once,
         * even when linked both to the result and to one of its steps.
         */
        private final HashSet<GenericIssueEntry> issues = new HashSet<>();

        public ImpactEntry(String name, String testCaseKey, OptionValueEntity status, Date executionDate, Long estimatedTime, Long executionTime, String userKey, String userName, OptionValueEntity environment) {
            // The TestResultEntry fields this report does not fill are passed as null.
            super(name, null, null, testCaseKey, status, executionDate, estimatedTime, executionTime, userKey, userName, environment, null, null);
        }

        public void addIssue(GenericIssueEntry issueEntry) {
            issues.add(issueEntry);
        }
    }

}
