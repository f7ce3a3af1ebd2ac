/*
 * Holds one test run's values for a report, fixed at construction. Status and iteration become id
 * entries, and the planned dates are turned to text by ReportUtil.formatDate.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Serialized by field: one test run; status and iteration are carried as id entries and the
 * planned dates as formatted text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunEntry {

    private final String key;
    private final String name;
    private final String description;
    private final GenericIdEntry status;
    private final String version;
    private final GenericIdEntry iteration;
    private final String plannedStartDate;
    private final String plannedEndDate;

    public TestRunEntry(String key, String name, String description, int statusId, String versionName, Integer iterationId,
                        Date plannedStartDate, Date plannedEndDate) {
        this.key = key;
        this.name = name;
        this.description = description;
        // statusId is a primitive int, so every run gets a status entry. Iteration, by contrast,
        // is null when no iteration id is given.
        this.status = new GenericIdEntry(statusId);
        this.version = versionName;
        this.iteration = iterationId != null ? new GenericIdEntry(iterationId) : null;
        // Only the formatted text is stored, not the Date objects. A null date is stored as
        // whatever formatDate returns for null.
        this.plannedStartDate = ReportUtil.formatDate(plannedStartDate);
        this.plannedEndDate = ReportUtil.formatDate(plannedEndDate);
    }
}
