package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Present only on resolved issues; an issue without one counts as open.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssueResolutionDTO {
    /**
     * There is no setter, so the id is fixed by the only constructor.
     */
    private String id;

    public IssueResolutionDTO(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
