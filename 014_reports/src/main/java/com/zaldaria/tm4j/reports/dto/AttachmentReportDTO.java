/*
 * Carries one attachment row as a JAXB bean, bound through its public getters and setters, and is
 * typed as AttachmentReport so both owner kinds share one type.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An attachment of a test result or of one of its script results; the other owner id stays null.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class AttachmentReportDTO implements AttachmentReport {
    /**
     * Number accepts whatever numeric type the query yields for the id, such as Long or Integer.
     */
    private Number id;
    private String name;
    /**
     * Set when the attachment belongs to a test result.
     */
    private Number testResultId;
    /**
     * Set when the attachment belongs to a test script result.
     */
    private Number testScriptResultId;

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Number getTestResultId() {
        return testResultId;
    }

    public void setTestResultId(Number testResultId) {
        this.testResultId = testResultId;
    }

    public Number getTestScriptResultId() {
        return testScriptResultId;
    }

    public void setTestScriptResultId(Number testScriptResultId) {
        this.testScriptResultId = testScriptResultId;
    }
}
