/*
 * Holds one step as a JAXB bean. Index and type become attributes, and customFields is wrapped in
 * <customFields>. The three text properties go through ExportCdataAdapter, so on export they
 * become CDATA sections, which ExportXML's escape handler writes without escaping. That is how
 * HTML such as "<p>Open</p>" comes back unchanged after an export and re-import.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * One step of a step-by-step script. The index stays null while a spreadsheet row is still
 * filling the step.
 */
public class TestScriptStepElement {

    private Integer index;
    private String type;
    private String description;
    private String testData;
    private String expectedResult;
    /**
     * Starts empty so the export test can add a CHECKBOX field straight to it. The same field
     * comes back as a TEST_STEP mapping on import.
     */
    private List<CustomFieldElement> customFields = new ArrayList<>();

    /**
     * Counts from 0: the TestLink import turns step_number 1 and 2 into indexes 0 and 1.
     */
    @XmlAttribute
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    @XmlAttribute
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @XmlElement
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @XmlElement
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getTestData() {
        return testData;
    }

    public void setTestData(String testData) {
        this.testData = testData;
    }

    @XmlElement
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getExpectedResult() {
        return expectedResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    @XmlElementWrapper(name = "customFields")
    @XmlElement(name = "customField")
    public List<CustomFieldElement> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldElement> customFields) {
        this.customFields = customFields;
    }
}
