/*
 * Test run on a trace link, bound by JavaBean property. Planned start and end dates are stored as
 * Date and exposed only as strings formatted by ReportUtil. Per-status result data arrives as a
 * JSON string, which getTestResultStatuses turns into a generic object with Gson.
 */
package com.briledex.testmanager.service.model.tracelink;

import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.google.gson.Gson;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class TestRunForTraceLinkDTO extends EntityForTraceLink {
    private String key;
    private String name;
    private String description;
    private Date plannedStartDateValue;
    private Date plannedEndDateValue;

    private Number testCaseCount;

    private String testResultStatusesString;
    private Object testResultStatuses;

    private TestRunStatusForTraceLinkDTO status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Writes the same field as setKey. setTestRunName pairs with setName in the same way.
     */
    public void setTestRunKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestRunName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The Date comes in through setPlannedStartDateValue, a different property name from this
     * getter, so the bound property is the formatted string. getPlannedEndDate pairs with
     * setPlannedEndDateValue the same way.
     */
    public String getPlannedStartDate() {
        return ReportUtil.formatDate(plannedStartDateValue);
    }

    public void setPlannedStartDateValue(Date plannedStartDateValue) {
        this.plannedStartDateValue = plannedStartDateValue;
    }

    public String getPlannedEndDate() {
        return ReportUtil.formatDate(plannedEndDateValue);
    }

    public void setPlannedEndDateValue(Date plannedEndDateValue) {
        this.plannedEndDateValue = plannedEndDateValue;
    }

    public TestRunStatusForTraceLinkDTO getStatus() {
        return status;
    }

    public void setStatus(TestRunStatusForTraceLinkDTO status) {
        this.status = status;
    }

    public Number getTestCaseCount() {
        return testCaseCount;
    }

    public void setTestCaseCount(Number testCaseCount) {
        this.testCaseCount = testCaseCount;
    }

    public String getTestResultStatusesString() {
        return testResultStatusesString;
    }

    /**
     * The transient marker keeps the raw string property out of XML binding. The parsed form is
     * exposed through getTestResultStatuses.
     */
    @XmlTransient
    public void setTestResultStatusesString(String testResultStatusesString) {
        this.testResultStatusesString = testResultStatusesString;
    }

    public Object getTestResultStatuses() {
        // A non-empty string is parsed again on every call and overwrites the stored object, so it
        // wins over any value from setTestResultStatuses, while a null or empty string keeps that
        // value. Gson maps JSON objects to maps and numbers to doubles, so {"Pass":3} gives a map
        // holding 3.0.
        if (testResultStatusesString != null && !testResultStatusesString.isEmpty()) {
            testResultStatuses = new Gson().fromJson(testResultStatusesString, Object.class);
        }
        return testResultStatuses;
    }

    public void setTestResultStatuses(Object testResultStatuses) {
        this.testResultStatuses = testResultStatuses;
    }
}
