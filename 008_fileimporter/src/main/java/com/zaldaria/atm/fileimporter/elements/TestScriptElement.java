package com.zaldaria.atm.fileimporter.elements;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A test script of type "plain" or "bdd" (text in details) or "steps" (the steps list, null until
 * steps are set).
 */
public class TestScriptElement {

    private String type;
    private String details;
    private List<TestScriptStepElement> steps;

    @XmlAttribute
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Goes through ExportCdataAdapter, so exported script text lands in a CDATA section that
     * ExportXML writes unescaped.
     */
    @XmlElement
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * No list is created up front, so this is null for plain and bdd scripts; check before
     * iterating.
     */
    @XmlElementWrapper(name = "steps")
    @XmlElement(name = "step")
    public List<TestScriptStepElement> getSteps() {
        return steps;
    }

    public void setSteps(List<TestScriptStepElement> steps) {
        this.steps = steps;
    }
}
