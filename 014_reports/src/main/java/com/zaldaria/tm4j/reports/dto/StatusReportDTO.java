/*
 * Describes a test result status read from a query row, grouped by name, color and translation
 * key. forTuple builds instances from Querydsl tuples, and getKey gives the same triple as one
 * string. isRemaining uses the translation key to tell the two built-in not-yet-done statuses
 * apart from the rest.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is name, color and i18n key, so the same status read for several projects counts as
 * one.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class StatusReportDTO {
    /**
     * isRemaining compares against these keys rather than the name, so a status whose name matches
     * but whose key differs is not counted as remaining.
     */
    private static final String NOT_EXECUTED_I18N_KEY = "TEST_RESULT.STATUS.NOT_EXECUTED";
    private static final String IN_PROGRESS_I18N_KEY = "TEST_RESULT.STATUS.IN_PROGRESS";

    private String name;
    private String i18nKey;
    private String color;
    /**
     * Index and project id are carried for display but left out of equals, hashCode and toString.
     */
    private Number index;
    private Number projectId;

    /**
     * Reads the test result status columns of the row.
     */
    public static StatusReportDTO forTuple(Tuple tuple) {
        // Only name, color and i18n key are read; index and projectId stay null on the result.
        StatusReportDTO status = new StatusReportDTO();
        // The query that produced the tuple must select these three status columns for their
        // values to be present.
        status.setName(tuple.get(TQLTables.TEST_RESULT_STATUS.name()));
        status.setColor(tuple.get(TQLTables.TEST_RESULT_STATUS.color()));
        status.setI18nKey(tuple.get(TQLTables.TEST_RESULT_STATUS.i18nKey()));
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setName, just as setStatusI18nKey below writes i18nKey.
     */
    public void setStatusName(String name) {
        this.name = name;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public void setStatusI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Number getIndex() {
        return index;
    }

    public void setIndex(Number index) {
        this.index = index;
    }

    public Number getProjectId() {
        return projectId;
    }

    public void setProjectId(Number projectId) {
        this.projectId = projectId;
    }

    /**
     * @return a key based on name + color + i18nKey
     */
    public String getKey() {
        // Plain concatenation: name "Done", color "green" and key "K" give "DonegreenK", and a
        // null part appears as the text "null".
        return this.name + this.color + this.i18nKey;
    }

    /**
     * The default "Not Executed" and "In Progress" statuses are the ones still to be done.
     */
    public boolean isRemaining() {
        // Calling equals on the constant avoids a NullPointerException, so a null i18nKey simply
        // counts as not remaining.
        return NOT_EXECUTED_I18N_KEY.equals(i18nKey) || IN_PROGRESS_I18N_KEY.equals(i18nKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StatusReportDTO that = (StatusReportDTO) o;
        // Uses the same three fields as getKey, so equal statuses also produce equal keys.
        return Objects.equals(name, that.name) && Objects.equals(color, that.color) && Objects.equals(i18nKey, that.i18nKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, color, i18nKey);
    }

    @Override
    public String toString() {
        return "StatusReportDTO{" + "name='" + name + '\'' + ", color='" + color + '\'' + ", i18nKey='" + i18nKey + '\'' + '}';
    }
}
