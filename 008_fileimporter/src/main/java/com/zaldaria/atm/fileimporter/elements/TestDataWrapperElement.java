/*
 * Groups one row's values so that each row becomes its own element holding repeated testData
 * elements.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * One row of a test case's test data.
 */
public class TestDataWrapperElement {

    /**
     * Starts empty so rows can be added to it; setTestData replaces the list rather than copying
     * it.
     */
    private List<TestDataElement> testData = new ArrayList<>();

    @XmlElement(name = "testData")
    public List<TestDataElement> getTestData() {
        return testData;
    }

    public void setTestData(List<TestDataElement> testData) {
        this.testData = testData;
    }
}
