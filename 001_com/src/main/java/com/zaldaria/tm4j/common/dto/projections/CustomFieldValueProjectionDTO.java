/*
 * Holds one custom field value: the value sits in one of five typed slots (string, int, date,
 * boolean, decimal) next to the custom field id and the ids of the entity that owns it. The tuple
 * constructor fills it from query columns. hasValue, getValueAsString and
 * asCustomFieldValuesFieldsMap each read the typed slots to test for a value, turn it into text,
 * or build a keyed map of it.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.Tuple;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;
import static com.briledex.testmanager.tqlimpl.QTables.CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING;
import static org.apache.commons.lang3.ObjectUtils.anyNotNull;

public class CustomFieldValueProjectionDTO implements EntityWithId {

    private Integer id;
    private String stringValue;
    private Integer intValue;
    private Date dateValue;
    private Boolean booleanValue;
    private Double decimalValue;
    private Integer customFieldId;
    private Integer testCycleId;
    private Integer testExecutionId;
    private Integer testExecutionStepId;
    private Integer stepId;
    private Integer folderId;
    private Integer testCaseId;
    private Integer testPlanId;

    public CustomFieldValueProjectionDTO() {
    }

    /**
     * Integer and Double casts require the row to yield those wrapper types or null. folderId is
     * read from the folder-mapping table expression, not from CUSTOM_FIELD_VALUE, and without a
     * cast.
     */
    public CustomFieldValueProjectionDTO(Tuple row) {
        this.setId((Integer) row.get(CUSTOM_FIELD_VALUE.id()));
        this.setStringValue(row.get(CUSTOM_FIELD_VALUE.stringValue()));
        this.setIntValue((Integer) row.get(CUSTOM_FIELD_VALUE.intValue()));
        this.setDateValue((Date) row.get(CUSTOM_FIELD_VALUE.dateValue()));
        this.setBooleanValue(row.get(CUSTOM_FIELD_VALUE.booleanValue()));
        this.setDecimalValue((Double) row.get(CUSTOM_FIELD_VALUE.decimalValue()));
        this.setCustomFieldId((Integer) row.get(CUSTOM_FIELD_VALUE.customFieldId()));
        // The cycle id comes from testRunId, the execution id from testResultId, and the execution
        // step id from testScriptResultId.
        this.setTestCycleId((Integer) row.get(CUSTOM_FIELD_VALUE.testRunId()));
        this.setTestExecutionId((Integer) row.get(CUSTOM_FIELD_VALUE.testResultId()));
        this.setStepId((Integer) row.get(CUSTOM_FIELD_VALUE.stepId()));
        this.setTestExecutionStepId((Integer) row.get(CUSTOM_FIELD_VALUE.testScriptResultId()));
        this.setTestCaseId((Integer) row.get(CUSTOM_FIELD_VALUE.testCaseId()));
        this.setTestPlanId((Integer) row.get(CUSTOM_FIELD_VALUE.testPlanId()));
        this.setFolderId(row.get(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.folderId()));
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public Double getDecimalValue() {
        return decimalValue;
    }

    public void setDecimalValue(Double decimalValue) {
        this.decimalValue = decimalValue;
    }

    public Integer getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(final Integer testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Integer getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(Integer testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public Integer getTestExecutionStepId() {
        return testExecutionStepId;
    }

    public void setTestExecutionStepId(Integer testExecutionStepId) {
        this.testExecutionStepId = testExecutionStepId;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Integer getTestPlanId() {
        return testPlanId;
    }

    public void setTestPlanId(Integer testPlanId) {
        this.testPlanId = testPlanId;
    }

    /**
     * True when at least one of the five value slots is non-null. Id fields do not count. A stored
     * zero or an empty string counts as a value, because only null is treated as missing.
     */
    public boolean hasValue() {
        return anyNotNull(booleanValue, dateValue, decimalValue, intValue, stringValue);
    }

    /**
     * The slot is chosen by the given type, not by which slot is filled. A NUMBER field whose only
     * value is in stringValue therefore returns null. Single-choice lists read intValue while
     * multi-choice lists read stringValue. A type constant not listed here throws
     * IllegalStateException, and a null type throws NullPointerException at the switch.
     */
    public String getValueAsString(TQLConstants.CustomFieldType customFieldType) {
        switch (customFieldType) {
            case MULTI_LINE_TEXT:
            case MULTI_CHOICE_SELECT_LIST:
            case SINGLE_LINE_TEXT:
            case USER_LIST:
                return stringValue;
            case DATE:
                return dateValue == null ? null : convertDateValueToString(dateValue);
            case CHECKBOX:
                return booleanValue == null ? null : booleanValue.toString();
            case NUMBER:
            case SINGLE_CHOICE_SELECT_LIST:
                return intValue == null ? null : intValue.toString();
            case DECIMAL:
                return decimalValue == null ? null : decimalValue.toString();
            default:
                throw new IllegalStateException(String.format("Unrecognised custom field type %s", customFieldType.name()));
        }
    }

    private String convertDateValueToString(Date dateValue) {
        // Timestamp.toString renders the instant in the JVM default time zone as yyyy-mm-dd
        // hh:mm:ss.f, with at least one fractional digit, so the text depends on the server's
        // zone.
        return Timestamp.from(dateValue.toInstant()).toString();
    }

    /**
     * Builds a map keyed by the storage column names (testRunId, testResultId, testScriptResultId)
     * rather than the DTO field names. Null ids are left out.
     */
    public Map<String, Serializable> asCustomFieldValuesFieldsMap() {
        Map<String, Serializable> value = new HashMap<>();
        if (getId() != null) {
            value.put("id", getId());
        }
        if (getCustomFieldId() != null) {
            value.put("customFieldId", getCustomFieldId());
        }
        if (getTestCycleId() != null) {
            value.put("testRunId", getTestCycleId());
        }
        if (getTestCaseId() != null) {
            value.put("testCaseId", getTestCaseId());
        }
        if (getTestExecutionId() != null) {
            value.put("testResultId", getTestExecutionId());
        }
        if (getTestPlanId() != null) {
            value.put("testPlanId", getTestPlanId());
        }
        if (getStepId() != null) {
            value.put("stepId", getStepId());
        }
        if (getFolderId() != null) {
            value.put("folderId", getFolderId());
        }
        if (getTestExecutionStepId() != null) {
            value.put("testScriptResultId", getTestExecutionStepId());
        }
        // Only the first non-null value slot is added, checked in the order string, boolean, int,
        // date, decimal, and the method then returns. For example, with both stringValue and
        // intValue set, only stringValue appears.
        if (getStringValue() != null) {
            value.put("stringValue", getStringValue());
            return value;
        }
        if (getBooleanValue() != null) {
            value.put("booleanValue", getBooleanValue());
            return value;
        }
        if (getIntValue() != null) {
            value.put("intValue", getIntValue());
            return value;
        }
        if (getDateValue() != null) {
            // Unlike getValueAsString, the date is formatted through DateUtils.toDefaultFormat,
            // not Timestamp.toString.
            value.put("dateValue", DateUtils.toDefaultFormat(getDateValue()));
            return value;
        }
        if (getDecimalValue() != null) {
            value.put("decimalValue", getDecimalValue());
            return value;
        }
        // Reached when all five value slots are null, the same case in which hasValue returns
        // false.
        throw new IllegalArgumentException("No value for custom field value provided");
    }

    @Override
    public String toString() {
        return "CustomFieldValueProjectionDTO{" +
                "id=" + id +
                ", stringValue='" + stringValue + '\'' +
                ", intValue=" + intValue +
                ", dateValue=" + dateValue +
                ", booleanValue=" + booleanValue +
                ", decimalValue=" + decimalValue +
                ", customFieldId=" + customFieldId +
                ", testCycleId=" + testCycleId +
                ", testExecutionId=" + testExecutionId +
                ", testExecutionStepId=" + testExecutionStepId +
                ", stepId=" + stepId +
                ", folderId=" + folderId +
                ", testCaseId=" + testCaseId +
                ", testPlanId=" + testPlanId +
                '}';
    }
}
