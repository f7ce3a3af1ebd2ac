/*
 * Collects a traceability matrix for JAXB: a list of issue keys, plus one row per test case
 * holding the issue keys that row covers and, optionally, its last result status.
 */
package com.briledex.testmanager.service.report;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceabilityMatrixReport {

    private final List<TaceabilityMatrixEntry> testCases = new ArrayList<>();
    private List<String> issueKeys = new ArrayList<>();

    /**
     * Stores the given list object itself, replacing the default empty list.
     */
    public void setIssueKeys(List<String> issueKeys) {
        this.issueKeys = issueKeys;
    }

    /**
     * Appends a new row and returns it, so the caller can add issues and a status to it.
     */
    public TaceabilityMatrixEntry createTraceabilityMatrixEntry(String key) {
        TaceabilityMatrixEntry traceabilityMatrixEntry = new TaceabilityMatrixEntry(key);
        testCases.add(traceabilityMatrixEntry);
        return traceabilityMatrixEntry;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    class TaceabilityMatrixEntry {

        private final String key;

        /**
         * A set, so adding the same issue key twice keeps one copy; the order of keys is not
         * fixed.
         */
        private final Set<String> issueKeys = new HashSet<>();

        private GenericIdEntry lastTestResultStatus;

        public TaceabilityMatrixEntry(String testCaseKey) {
            this.key = testCaseKey;

        }

        public void addIssue(String issueKey) {
            issueKeys.add(issueKey);
        }

        /**
         * A null id leaves any earlier status in place rather than clearing it.
         */
        public void setLastTestResultStatus(Integer testResultStatusId) {
            if (testResultStatusId == null) {
                return;
            }
            this.lastTestResultStatus = new GenericIdEntry(testResultStatusId);
        }
    }
}
