/*
 * Maps the XML root element "project" to fields: header values, then the folder and test case
 * lists. The export writes these lists and the import reads them back.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root of an import or export file: the project's test cases and the folder order.
 */
@XmlRootElement(name = "project")
public class ProjectRoot {

    @XmlElement
    public String modelVersion;

    @XmlElement
    public Integer projectId;

    @XmlElement
    public String projectKey;

    @XmlElement
    public String exportDate;

    @XmlElement
    public String jiraVersion;

    /**
     * Written as <folders> holding one <folder> per entry. The list starts empty, so callers can
     * add to it straight away, as the export test does.
     */
    @XmlElementWrapper(name = "folders")
    @XmlElement(name = "folder")
    public List<TestCaseFolderElement> folders = new ArrayList<>();

    /**
     * The XML transformer refuses as empty any upload whose test case list ends up empty after
     * parsing.
     */
    @XmlElementWrapper(name = "testCases")
    @XmlElement(name = "testCase")
    public List<TestCaseElement> testCases = new ArrayList<>();
}
