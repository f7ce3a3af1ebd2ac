/*
 * A one-field key: equals and hashCode depend only on automated, so true, false and null give
 * three distinct keys when used in a map.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Automated or manual execution; equality is the flag, null included.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TypeReportDTO {
    private Boolean automated;

    public Boolean getAutomated() {
        return automated;
    }

    public void setAutomated(Boolean automated) {
        this.automated = automated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TypeReportDTO that = (TypeReportDTO) o;
        return Objects.equals(automated, that.automated);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, which matches equals treating two nulls as equal.
        return Objects.hashCode(automated);
    }
}
