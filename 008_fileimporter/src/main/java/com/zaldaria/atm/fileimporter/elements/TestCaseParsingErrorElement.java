/*
 * Groups the parsing errors of one test case under its key and name; ImportResults finds the group
 * by key and appends to it through addParsingError.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class TestCaseParsingErrorElement {

    @XmlElement
    public String testCaseKey;

    @XmlElement
    public String testCaseName;

    @XmlElementWrapper(name = "parsingErrors")
    @XmlElement(name = "parsingError")
    public List<ParsingErrorElement> parsingErrors = new ArrayList<>();

    /**
     * No-argument constructor for JAXB.
     */
    public TestCaseParsingErrorElement(){ }

    /**
     * The parsing error list starts empty; entries arrive only through addParsingError.
     */
    public TestCaseParsingErrorElement(String testCaseKey, String testCaseName){
        this.testCaseKey = testCaseKey;
        this.testCaseName = testCaseName;
    }

    /**
     * Appends in call order with no duplicate check, so the same field can be listed more than
     * once.
     */
    public void addParsingError(String fieldName, String value, ErrorMessage errorMessage){
        this.parsingErrors.add(new ParsingErrorElement(fieldName, value, errorMessage));
    }

}
