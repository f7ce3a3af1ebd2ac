/*
 * Carries a single custom field value for one test script result: the field definition, the id of
 * the result it belongs to, and five typed value slots, from which a reader picks the one that
 * matches the field. JAXB binds every public getter/setter pair here as a property, so each slot
 * is marshalled under its own name.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The value of one custom field on a test script result; only the value matching the field type
 * is set.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class CustomFieldValueReportDTO {
    private CustomFieldReportDTO customField;
    /**
     * Typed as Number so that any boxed numeric type the source row yields, such as Integer or
     * Long, can be stored without conversion.
     */
    private Number testScriptResultId;
    private String stringValue;
    /**
     * Also a Number rather than an Integer or Long, so callers reading it should go through Number
     * methods such as longValue().
     */
    private Number intValue;
    private Double decimalValue;
    private Boolean booleanValue;
    private Date dateValue;

    public CustomFieldReportDTO getCustomField() {
        return customField;
    }

    public void setCustomField(CustomFieldReportDTO customField) {
        this.customField = customField;
    }

    public Number getTestScriptResultId() {
        return testScriptResultId;
    }

    public void setTestScriptResultId(Number testScriptResultId) {
        this.testScriptResultId = testScriptResultId;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Number getIntValue() {
        return intValue;
    }

    public void setIntValue(Number intValue) {
        this.intValue = intValue;
    }

    public Double getDecimalValue() {
        return decimalValue;
    }

    public void setDecimalValue(Double decimalValue) {
        this.decimalValue = decimalValue;
    }

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }
}
