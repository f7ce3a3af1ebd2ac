/*
 * Represents an iteration solely by its name, so iterations can be grouped by name in sets and
 * maps.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is the name alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IterationReportDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IterationReportDTO that = (IterationReportDTO) o;
        // Objects.equals treats two null names as equal, so all iterations without a name form one
        // group.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the name only, matching equals.
        return Objects.hashCode(name);
    }
}
