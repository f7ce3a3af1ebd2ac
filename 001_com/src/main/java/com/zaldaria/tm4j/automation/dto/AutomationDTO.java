/*
 * JAXB root element carrying the test cycle produced by an automation import; with no access type
 * given, public getter and setter pairs are bound.
 */
package com.zaldaria.tm4j.automation.dto;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class AutomationDTO {

    private TestCycleAutomationDTO testCycle;

    public TestCycleAutomationDTO getTestCycle() {
        return testCycle;
    }

    public void setTestCycle(TestCycleAutomationDTO testCycle) {
        this.testCycle = testCycle;
    }

}
