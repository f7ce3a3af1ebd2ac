package com.briledex.testmanager.service.model.tracelink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Status of a test run; the setTestRun* aliases fill the same fields as the plain setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunStatusForTraceLinkDTO extends StatusForTraceLinkDTO {

    /**
     * Each alias only delegates to the plain setter; whichever runs last sets the field.
     */
    public void setTestRunStatusName(String name) {
        setName(name);
    }

    public void setTestRunI18nKey(String i18nKey) {
        setI18nKey(i18nKey);
    }

    public void setTestRunColor(String color) {
        setColor(color);
    }

    /**
     * Fills the status id through setId.
     */
    public void setTestRunId(Number id) {
        setId(id);
    }
}
