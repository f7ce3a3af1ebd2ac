/*
 * Holds the issue list and per-tester issue counts for a test run as a JAXB-bound object. Issues
 * keep the order in which they are added. addIssues appends a whole set in that set's iteration
 * order.
 */
package com.briledex.testmanager.service.report;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunIssuesReport {
    private final List<GenericIssueEntry> issues = new ArrayList<>();
    private final List<TesterEntry> testers = new ArrayList<>();

    public void addIssueId(GenericIssueEntry issue) {
        issues.add(issue);
    }

    public void addIssues(HashSet<GenericIssueEntry> issues) {
        this.issues.addAll(issues);
    }

    public void addTesterEntry(String userKey, String label, Integer count) {
        testers.add(new TesterEntry(userKey, label, count));
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class TesterEntry {
        private final GenericKeyEntry user;
        private final Integer count;

        public TesterEntry(String userKey, String label, Integer count) {
            // With a null user key no user object is built, but the count is still kept.
            this.user = userKey==null ? null : new GenericKeyEntry(userKey, label);
            this.count = count;
        }
    }
}
