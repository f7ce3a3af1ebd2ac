/*
 * Wraps the name of an issue status, set once through the constructor.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssueStatusReportDTO {
    private String name;

    /**
     * There is no setter, so the name never changes after construction.
     */
    public IssueStatusReportDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
