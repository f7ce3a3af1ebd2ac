package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Serialized by field: one test result with its test case, run, status, dates, effort, user and
 * environment. Status and environment are flattened into strings when the entry is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestResultEntry {

    private final String name;
    private final String testRunKey;
    private final String testRunName;
    private final String testCaseKey;
    private final String statusI18n;
    private final String statusName;
    private final String statusColor;
    private final String executionDate;
    private final Long estimatedTime;
    private final Long executionTime;
    private final GenericKeyEntry user;
    private final String environment;
    private final String comment;
    /**
     * Boxed, so null is a valid value distinct from false.
     */
    private final Boolean automated;

    /**
     * The execution date as given, kept for sorting; only its formatted text is serialized.
     */
    @XmlTransient
    protected final Date originalExecutionDate;

    /**
     * Status must not be null because its fields are read at once; user and environment stay null
     * when not given.
     */
    public TestResultEntry(String name, String testRunKey, String testRunName, String testCaseKey, OptionValueEntity status,
                           Date executionDate, Long estimatedTime, Long executionTime, String userKey, String userName,
                           OptionValueEntity environment, String comment, Boolean automated) {
        this.name = name;
        this.testRunKey = testRunKey;
        this.testRunName = testRunName;
        this.testCaseKey = testCaseKey;
        this.statusI18n = status.getI18nKey();
        this.statusName = status.getName();
        this.statusColor = status.getColor();
        // Sorting has to use originalExecutionDate, because only the Date compares as a date; the
        // formatted field is plain text.
        this.originalExecutionDate = executionDate;
        // Formatted once, here; later changes to the same Date object affect originalExecutionDate
        // but not this text.
        this.executionDate = ReportUtil.formatDate(executionDate);
        this.estimatedTime = estimatedTime;
        this.executionTime = executionTime;
        // userName is dropped when userKey is null.
        this.user = userKey != null ? new GenericKeyEntry(userKey, userName) : null;
        // Only the environment name is kept; no other environment value reaches the serialized
        // form.
        this.environment = environment != null ? environment.getName() : null;
        this.comment = comment;
        this.automated = automated;
    }
}
