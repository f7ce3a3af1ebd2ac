/*
 * Holds one custom field of an import file as JAXB-bound text and converts it only when asked. The
 * canParse methods check whether the trimmed value fits a boolean, a number or a date. The get
 * methods then convert it and throw on text that does not fit. Dates are parsed strictly in UTC
 * with the format given at construction; JAXB uses the no-argument constructor and so the default
 * format.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A custom field value as text, with its field name and type (such as "CHECKBOX", "DATE" or
 * "DECIMAL"). Dates are read with the import's date format, or as yyyy-MM-dd as they are exported.
 */
public class CustomFieldElement {
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    private static final String RICH_TEXT_TYPE = "MULTI_LINE_TEXT";

    private String name;
    private String type;
    private String value;
    private String valueAid;
    private String dateFormat;

    public CustomFieldElement() {
        this(DEFAULT_DATE_FORMAT);
    }

    public CustomFieldElement(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @XmlAttribute
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlAttribute
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @XmlElement
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An account id is kept apart from the value, so it is not imported as one.
     */
    public void setValueAid(String valueAid) {
        this.valueAid = valueAid;
    }

    @XmlTransient
    public Boolean getBooleanValue() {
        // Any trimmed text other than true, in any letter case, gives false, so call
        // canParseBoolean first.
        return Boolean.valueOf(value.trim());
    }

    @XmlTransient
    public Double getDecimalValue() {
        return Double.valueOf(value.trim());
    }

    @XmlTransient
    public Integer getIntValue() {
        // Parsing through BigDecimal accepts text such as 3.7 or 1E2. The fraction is dropped, so
        // 3.7 gives 3.
        return new BigDecimal(value.trim()).intValue();
    }

    /**
     * The day at midnight UTC.
     */
    @XmlTransient
    public Date getUTCDateValue() {
        try {
            return createDateFormat().parse(value.trim());
        } catch (ParseException e) {
            throw new IllegalStateException("Invalid date: " + value, e);
        }
    }

    public boolean canParseBoolean() {
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "false".equalsIgnoreCase(value.trim()));
    }

    public boolean canParseNumber() {
        try {
            // A null value is caught as NullPointerException, so a missing value counts as not a
            // number.
            new BigDecimal(value.trim());
            return true;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    public boolean canParseDate() {
        try {
            // IllegalArgumentException covers a pattern SimpleDateFormat cannot read, and a null
            // value is caught as NullPointerException.
            createDateFormat().parse(value.trim());
            return true;
        } catch (NullPointerException | IllegalArgumentException | ParseException e) {
            return false;
        }
    }

    public boolean isRichText() {
        return RICH_TEXT_TYPE.equals(type);
    }

    /**
     * A new formatter is built on every call because SimpleDateFormat keeps parse state and is not
     * thread-safe.
     */
    private SimpleDateFormat createDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        // Strict parsing makes day 31 of a 30-day month fail instead of rolling over into the next
        // month.
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
