/*
 * Holds one custom field value attached to a test result. The field is named either by
 * customFieldId or by the embedded customField object. The value lives in one of five typed slots.
 * Every slot is a wrapper type, so an unset slot stays null and can be told apart from zero, false
 * or an empty string.
 */
package com.briledex.testmanager.service.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The value of a custom field on a test result; only the value matching the field's type is
 * expected to be set.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomFieldValueDTO {
    private Integer id;
    private Integer testResultId;
    private Integer customFieldId;
    /**
     * Sits beside customFieldId, and this class does not keep the two in step; setting one leaves
     * the other as it was.
     */
    private CustomFieldDTO customField;
    private String stringValue;
    /**
     * Integer and Double are separate slots, so a whole number stored as decimalValue is not seen
     * by getIntValue.
     */
    private Integer intValue;
    private Double decimalValue;
    /**
     * Boxed, so null means no value, while false is a real value.
     */
    private Boolean booleanValue;
    /**
     * Goes through UTCDateAdapter rather than JAXB's default Date handling, so changing the
     * adapter changes how every custom date value is written and read.
     */
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    private Date dateValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestResultId() {
        return testResultId;
    }

    public void setTestResultId(Integer testResultId) {
        this.testResultId = testResultId;
    }

    public Integer getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }

    public CustomFieldDTO getCustomField() {
        return customField;
    }

    public void setCustomField(CustomFieldDTO customField) {
        this.customField = customField;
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
