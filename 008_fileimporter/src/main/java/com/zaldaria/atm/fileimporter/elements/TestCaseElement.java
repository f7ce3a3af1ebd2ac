/*
 * A test case as a JAXB bean: private fields, each with a getter and setter, and the XML mapping
 * placed on the getters. id, key and paramType are written as attributes, and most text fields
 * pass through ExportCdataAdapter. Each list is written inside a named wrapper with singular item
 * elements, and majorVersion is kept out of the XML. Every list except testDataWrapper starts
 * empty, and each setter replaces the stored value with the argument as given.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class TestCaseElement {

    /**
     * id and key are written as attributes of the test case element, through the annotations on
     * their getters.
     */
    private Integer id;
    private String key;
    private String name;
    private String objective;
    private String precondition;
    private String folder;
    private String status;
    private String priority;
    private String component;
    /**
     * Written as a plain element without the adapter that the other text fields use.
     */
    private String estimatedTime;
    /**
     * Lists start empty so callers can add to them without null checks; the setters replace them
     * outright.
     */
    private List<String> labels = new ArrayList<>();
    private List<CustomFieldElement> customFields = new ArrayList<>();
    /**
     * Marshalled under the element name testScript rather than the property name.
     */
    private TestScriptElement testScriptElement;
    private List<IssueElement> issues = new ArrayList<>();
    private List<AttachmentElement> attachments = new ArrayList<>();
    private String owner;
    private String ownerAid;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;
    private List<PageLinkElement> confluencePageLinks = new ArrayList<>();
    /**
     * The only list with no initial value, so getTestDataWrapper returns null until it is set.
     */
    private List<TestDataWrapperElement> testDataWrapper;
    private List<TestCaseParameterElement> testCaseParameterElements = new ArrayList<>();
    /**
     * Held for in-memory use only; its getter is XmlTransient.
     */
    private Integer majorVersion;
    private String paramType;

    @XmlAttribute
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @XmlAttribute
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Name, objective, precondition, folder, status, priority and component all pass through
     * ExportCdataAdapter when marshalled.
     */
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getPrecondition() {
        return precondition;
    }

    public void setPrecondition(String precondition) {
        this.precondition = precondition;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    @XmlElement
    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    /**
     * The adapter applies to each label string, written as label items inside a labels wrapper.
     */
    @XmlElementWrapper(name = "labels")
    @XmlElement(name = "label")
    @XmlJavaTypeAdapter(ExportCdataAdapter.class)
    public List<String> getLabels() {
        // Returns the stored list, so changes made by the caller change this element.
        return labels;
    }

    /**
     * Stores the argument as is; passing null removes the default empty list.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    @XmlElementWrapper(name = "customFields")
    @XmlElement(name = "customField")
    public List<CustomFieldElement> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldElement> customFields) {
        this.customFields = customFields;
    }

    @XmlElement(name = "testScript")
    public TestScriptElement getTestScriptElement() {
        return testScriptElement;
    }

    public void setTestScriptElement(TestScriptElement testScriptElement) {
        this.testScriptElement = testScriptElement;
    }

    @XmlElementWrapper(name = "issues")
    @XmlElement(name = "issue")
    public List<IssueElement> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueElement> issues) {
        this.issues = issues;
    }

    @XmlElementWrapper(name = "attachments")
    @XmlElement(name = "attachment")
    public List<AttachmentElement> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentElement> attachments) {
        this.attachments = attachments;
    }

    /**
     * owner and the created and updated fields are plain strings written as elements without the
     * adapter.
     */
    @XmlElement
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @XmlElement
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @XmlElement
    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    @XmlElement
    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @XmlElement
    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * Written as pageLink items inside a confluencePageLinks wrapper.
     */
    @XmlElementWrapper(name = "confluencePageLinks")
    @XmlElement(name = "pageLink")
    public List<PageLinkElement> getConfluencePageLinks() {
        return confluencePageLinks;
    }

    public void setConfluencePageLinks(List<PageLinkElement> confluencePageLinks) {
        this.confluencePageLinks = confluencePageLinks;
    }

    /**
     * Each entry becomes a testDataRow inside a testDataWrapper element.
     */
    @XmlElementWrapper(name = "testDataWrapper")
    @XmlElement(name = "testDataRow")
    public List<TestDataWrapperElement> getTestDataWrapper() {
        return testDataWrapper;
    }

    public void setTestDataWrapper(List<TestDataWrapperElement> testDataWrapper) {
        this.testDataWrapper = testDataWrapper;
    }

    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }

    /**
     * XmlTransient keeps the version out of the XML in both directions.
     */
    @XmlTransient
    public Integer getMajorVersion() {
        return majorVersion;
    }


    /**
     * Written as an attribute, like id and key.
     */
    @XmlAttribute
    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    /**
     * Written as parameter items inside a parameters wrapper.
     */
    @XmlElementWrapper(name = "parameters")
    @XmlElement(name = "parameter")
    public List<TestCaseParameterElement> getTestCaseParameterElements() {
        return testCaseParameterElements;
    }

    public void setTestCaseParameterElements(List<TestCaseParameterElement> testCaseParameterElements) {
        this.testCaseParameterElements = testCaseParameterElements;
    }

    /**
     * Kept for callers still using ownerAid; both accessors are deprecated and the getter carries
     * no XML annotation.
     */
    @Deprecated
    public String getOwnerAid() {
        return ownerAid;
    }

    @Deprecated
    public void setOwnerAid(String ownerAid) {
        this.ownerAid = ownerAid;
    }
}
