/*
 * Groups the unsuccessful import errors of one test case under its name only; ImportResults finds
 * the group by name and appends through addUnsuccessfulImportError.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class TestCaseUnsuccessfulImportErrorElement {

    @XmlElement
    public String testCaseName;

    @XmlElementWrapper(name = "unsuccessfulImportErrors")
    @XmlElement(name = "unsuccessfulImportError")
    public List<UnsuccessfulImportErrorElement> unsuccessfulImportErrors = new ArrayList<>();

    /**
     * No-argument constructor for JAXB.
     */
    public TestCaseUnsuccessfulImportErrorElement() { }

    public TestCaseUnsuccessfulImportErrorElement(String testCaseName){
        this.testCaseName = testCaseName;
    }

    /**
     * Appends in call order with no duplicate check, so one field may appear several times.
     */
    public void addUnsuccessfulImportError(String fieldName, ErrorMessage errorMessage){
        this.unsuccessfulImportErrors.add(new UnsuccessfulImportErrorElement(fieldName, errorMessage));
    }
}
