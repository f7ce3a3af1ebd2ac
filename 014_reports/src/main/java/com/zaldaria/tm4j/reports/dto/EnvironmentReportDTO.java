package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class EnvironmentReportDTO {
    // A result without an environment keeps the name "", the key its reported issues are grouped under.
    private String name = "";

    public EnvironmentReportDTO() {
    }

    public EnvironmentReportDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setName under a second property name.
     */
    public void setEnvironmentName(String name) {
        this.name = name;
    }
}
