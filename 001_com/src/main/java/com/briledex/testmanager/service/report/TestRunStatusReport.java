/*
 * Builds a status report for test runs, serialized through JAXB straight from its fields, which is
 * why fields that are only written here still count as read. Callers feed it in three ways.
 * Test-case status counts are merged by status name. Per-dimension rows (component, environment,
 * priority, tester, label, issue) are returned so the caller can add their own status counts.
 * Over-time entries, one per status name, collect formatted execution dates. Wherever counts are
 * added, a repeated status name adds to the first entry's count and keeps that entry's i18n key
 * and color.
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
@SuppressWarnings("unused")
public class TestRunStatusReport {

    /**
     * One entry per distinct status name; addTestCaseEntry sums repeated names instead of
     * appending them.
     */
    private final List<GenericCountEntry> testCase = new ArrayList<>();

    private final List<IndexedStatusEntry> component = new ArrayList<>();

    private final List<IndexedStatusEntry> environment = new ArrayList<>();

    private final List<IndexedStatusEntry> priority = new ArrayList<>();

    private final List<IndexedStatusEntry> tester = new ArrayList<>();

    private final List<IndexedStatusEntry> label = new ArrayList<>();

    private final List<IndexedStatusEntry> issue = new ArrayList<>();

    private final List<OvertimeEntry> overTime = new ArrayList<>();

    /**
     * Adding a status named Pass with count 3 and then Pass with count 2 leaves a single Pass
     * entry with count 5; the second call's new entry object is discarded.
     */
    public void addTestCaseEntry(OptionValueEntity status, int count) {
        GenericCountEntry newStatusEntry = new GenericCountEntry(count, null);
        newStatusEntry.setI18n(status.getI18nKey());
        newStatusEntry.setName(status.getName());
        newStatusEntry.setColor(status.getColor());
        GenericCountEntry statusEntry = findEntryFor(status.getName());
        if (statusEntry != null) {
            groupStatuses(statusEntry, newStatusEntry);
        } else {
            testCase.add(newStatusEntry);
        }
    }

    /**
     * Linear scan by exact, case-sensitive name; a null result tells the caller to append a new
     * entry.
     */
    private GenericCountEntry findEntryFor(final String name) {
        for (GenericCountEntry statusEntry : testCase) {
            if (statusEntry.getName().equals(name)) {
                return statusEntry;
            }
        }
        return null;
    }

    private void groupStatuses(GenericCountEntry statusEntry, GenericCountEntry newEntry) {
        statusEntry.setCount(statusEntry.getCount() + newEntry.getCount());
    }

    /**
     * The dimension adders never check for an existing id, so calling one twice with the same id
     * gives two rows; the caller fills the returned row through addStatusEntry.
     */
    public IndexedStatusEntry addComponentEntry(Object componentId,
                                                String label) {
        IndexedStatusEntry entry = new IndexedStatusEntry(componentId, label);
        component.add(entry);
        return entry;
    }

    public IndexedStatusEntry addEnvironmentEntry(Integer environmentId) {
        IndexedStatusEntry entry = new IndexedStatusEntry(environmentId);
        environment.add(entry);
        return entry;
    }

    public IndexedStatusEntry addPriorityEntry(Integer priorityId) {
        IndexedStatusEntry entry = new IndexedStatusEntry(priorityId);
        priority.add(entry);
        return entry;
    }

    public IndexedStatusEntry addTesterEntry(String userKey, String label) {
        IndexedStatusEntry entry = new IndexedStatusEntry(userKey, label);
        tester.add(entry);
        return entry;
    }

    /**
     * The label text serves as the row's id, and the row's separate label field stays null.
     */
    public IndexedStatusEntry addLabelEntry(String label) {
        IndexedStatusEntry entry = new IndexedStatusEntry(label);
        this.label.add(entry);
        return entry;
    }


    public IndexedStatusEntry addIssueEntry(String issueId, String label) {
        IndexedStatusEntry entry = new IndexedStatusEntry(issueId, label);
        issue.add(entry);
        return entry;
    }

    /**
     * Returns the existing entry when one has this status name, so dates for one status gather in
     * a single entry; names in overTime therefore stay unique, and the loop finds at most one
     * match.
     */
    public OvertimeEntry addOvertimeEntry(OptionValueEntity status) {
        OvertimeEntry newOvertimeEntry = new OvertimeEntry(status);
        OvertimeEntry overtimeEntry = null;
        for (OvertimeEntry entry : overTime) {
            if (entry.getName().equals(newOvertimeEntry.getName())) {
                overtimeEntry = entry;
            }
        }
        if (overtimeEntry != null) {
            return overtimeEntry;
        }
        overTime.add(newOvertimeEntry);
        return newOvertimeEntry;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    public class IndexedStatusEntry {

        /**
         * Typed as Object because callers pass an Integer, a user key, a label or an issue id,
         * depending on the dimension.
         */
        private final Object id;

        private final List<GenericCountEntry> statuses = new ArrayList<>();

        private String label;

        public IndexedStatusEntry(Object id) {
            this.id = id;
        }

        public IndexedStatusEntry(Object id, String label) {
            this.id = id;
            this.label = label;
        }

        /**
         * Uses the same merge-by-name rule as the report's test-case list, limited to this row.
         */
        public void addStatusEntry(OptionValueEntity status, int count) {
            GenericCountEntry newEntry = new GenericCountEntry(count, null);
            newEntry.setI18n(status.getI18nKey());
            newEntry.setName(status.getName());
            newEntry.setColor(status.getColor());
            for (GenericCountEntry entry : statuses) {
                if (entry.getName().equals(newEntry.getName())) {
                    entry.setCount(entry.getCount() + newEntry.getCount());
                    return;
                }
            }
            statuses.add(newEntry);
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class OvertimeEntry {
        /**
         * Holds one formatted string per addDateEntry call, in call order; repeated dates are
         * kept.
         */
        private final List<String> dates = new ArrayList<>();
        private final String name;
        private final String i18n;
        private final String color;

        public OvertimeEntry(OptionValueEntity status) {
            this.name = status.getName();
            this.i18n = status.getI18nKey();
            this.color = status.getColor();
        }

        public void addDateEntry(Date executionDate) {
            dates.add(ReportUtil.formatDate(executionDate));

        }

        public String getName() {
            return name;
        }
    }


}
