/*
 * Holds one test case's values for a report, fixed once constructed since every field is final.
 * Status, priority, component and owner are wrapped at construction as small id or key entries.
 * The labels set is stored as the reference the caller passed.
 */
package com.briledex.testmanager.service.report;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Serialized by field: one test case with the values the test case reports count by.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestCaseEntry {

    private final int id;
    private final String key;
    private final String name;
    private final String folder;
    /**
     * The status and priority entries carry only the id, while the component entry also carries
     * its name.
     */
    private final GenericIdEntry status;
    private final GenericIdEntry priority;
    private final GenericIdEntry component;
    private final GenericKeyEntry owner;
    private final Long estimatedTime;
    private final Set<String> labels;

    /**
     * Status, priority, component and owner stay null when their id or key is null.
     */
    public TestCaseEntry(int id, String key, String name, String folder, Integer statusId, Integer priorityId,
                         String componentId, String componentName, String ownerKey, String ownerName, Long estimatedTime,
                         Set<String> labels) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.folder = folder;
        this.status = statusId != null ? new GenericIdEntry(statusId) : null;
        this.priority = priorityId != null ? new GenericIdEntry(priorityId) : null;
        // The component name is kept only when an id is present; a name given with a null id is
        // dropped.
        this.component = componentId != null ? new GenericIdEntry(componentId, componentName) : null;
        // Likewise the owner name is dropped when the owner key is null.
        this.owner = ownerKey != null ? new GenericKeyEntry(ownerKey, ownerName) : null;
        this.estimatedTime = estimatedTime;
        this.labels = labels;
    }
}
