package com.briledex.testmanager.service.model.tracelink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Status of a test plan; setTestPlanStatusName fills the same field as setName.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestPlanStatusForTraceLinkDTO extends StatusForTraceLinkDTO {

    /**
     * Delegates to setName, so a later call of either replaces the other's value.
     */
    public void setTestPlanStatusName(String name) {
        setName(name);
    }
}
