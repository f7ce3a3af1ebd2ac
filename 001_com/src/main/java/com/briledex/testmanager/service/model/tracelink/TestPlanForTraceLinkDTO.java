/*
 * Test plan reference on a trace link, with a key, a name and a plan-specific status type, bound
 * by field for XML. setTestPlanKey and setTestPlanName assign the same fields as setKey and
 * setName.
 */
package com.briledex.testmanager.service.model.tracelink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TestPlanForTraceLinkDTO extends EntityForTraceLink {

    private String key;
    private String name;
    /**
     * Uses TestPlanStatusForTraceLinkDTO rather than the StatusForTraceLinkDTO used by test cases
     * and results.
     */
    private TestPlanStatusForTraceLinkDTO status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTestPlanKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestPlanName(String name) {
        this.name = name;
    }

    public TestPlanStatusForTraceLinkDTO getStatus() {
        return status;
    }

    public void setStatus(TestPlanStatusForTraceLinkDTO status) {
        this.status = status;
    }
}
