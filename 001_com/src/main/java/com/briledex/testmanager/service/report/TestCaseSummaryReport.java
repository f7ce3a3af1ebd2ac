/*
 * Gathers summary data for JAXB serialization: a list of test case entries plus counts grouped by
 * status, priority, component and label. Each increase call looks for the entry with an equal id
 * in its list and adds one, or appends a new entry with count 1.
 */
package com.briledex.testmanager.service.report;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestCaseSummaryReport {

    private final List<GenericCountEntry> status = new ArrayList<>();
    private final List<GenericCountEntry> label = new ArrayList<>();
    private final List<GenericCountEntry> component = new ArrayList<>();
    private final List<GenericCountEntry> priority = new ArrayList<>();
    private final List<TestCaseEntry> testCases = new ArrayList<>();

    public void addTestCase(TestCaseEntry testCaseEntry) {
        testCases.add(testCaseEntry);
    }

    public void increaseStatusCount(Integer statusId) {
        addOrIncreaseCount(statusId, status);
    }

    public void increasePriorityCount(Integer priorityId) {
        addOrIncreaseCount(priorityId, priority);
    }

    public void increaseComponentCount(String componentId, String componentName) {
        // The name is set on every call, so the last name given for an id is kept.
        GenericCountEntry entry = addOrIncreaseCount(componentId, component);
        entry.setName(componentName);
    }

    public void increaseLabelsCount(Set<String> labels) {
        for (String label : labels) {
            addOrIncreaseCount(label, this.label);
        }
        // A test case with no labels is counted under a null id.
        if (labels.isEmpty()) {
            addOrIncreaseCount(null, this.label);
        }
    }

    /**
     * Ids match when both are null or when they are equal; null never matches a non-null id, so
     * equals is never called on null. New ids are appended, so lists keep first-seen order.
     */
    private GenericCountEntry addOrIncreaseCount(Object statusId, List<GenericCountEntry> genericCountEntries) {
        for (GenericCountEntry entry : genericCountEntries) {
            if ((entry.getId() == null && statusId != null) ||
                    (entry.getId() != null && statusId == null) ||
                    !((statusId == entry.getId()) || (entry.getId().equals(statusId)))) {
                continue;
            }
            entry.setCount(entry.getCount() + 1);
            return entry;
        }
        GenericCountEntry entry = new GenericCountEntry(statusId, 1, null);
        genericCountEntries.add(entry);
        return entry;
    }

}
