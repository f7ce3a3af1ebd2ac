/*
 * Request body for one bulk edit of the items of a single test run. It carries four independent
 * change sets: items to add, items whose latest result gets new field values, items with a new
 * index, and items to delete. The bulk save service passes the whole object to validation and then
 * to one step per change set, and each step reads only its own list. The nested static classes
 * describe the entries of the update, index and delete lists, while added entries reuse
 * AddedTestCycleItemDTO.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.briledex.testmanager.service.model.UTCDateAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped instead of failing deserialization; this holds for the outer
 * object only, because the nested classes do not carry the annotation.
 */
@XmlRootElement
@XmlAccessorType
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestRunItemsBulkSaveDTO {

    /**
     * Target run for the whole request; the bulk save service copies it onto every added item as
     * its test cycle id, replacing whatever cycle id the item arrived with.
     */
    private Integer testRunId;

    /**
     * Each list starts empty, so a payload that omits a section leaves that step with nothing to
     * process rather than a null list.
     */
    private List<AddedTestCycleItemDTO> addedTestRunItems = new ArrayList<>();

    private List<UpdatedTestRunItem> updatedTestRunItems = new ArrayList<>();

    private List<UpdatedTestRunItemIndex> updatedTestRunItemsIndexes = new ArrayList<>();

    private List<DeletedTestRunItem> deletedTestRunItems = new ArrayList<>();

    public Integer getTestRunId() {
        return testRunId;
    }

    public void setTestRunId(Integer testRunId) {
        this.testRunId = testRunId;
    }

    /**
     * Package-private, unlike the index getter, so only code in this package reads the added,
     * updated and deleted lists through these getters.
     */
    List<AddedTestCycleItemDTO> getAddedTestRunItems() {
        return addedTestRunItems;
    }

    public void setAddedTestRunItems(List<AddedTestCycleItemDTO> addedTestRunItems) {
        this.addedTestRunItems = addedTestRunItems;
    }

    List<UpdatedTestRunItem> getUpdatedTestRunItems() {
        return updatedTestRunItems;
    }

    public void setUpdatedTestRunItems(List<UpdatedTestRunItem> updatedTestRunItems) {
        this.updatedTestRunItems = updatedTestRunItems;
    }

    List<DeletedTestRunItem> getDeletedTestRunItems() {
        return deletedTestRunItems;
    }

    public void setDeletedTestRunItems(List<DeletedTestRunItem> deletedTestRunItems) {
        this.deletedTestRunItems = deletedTestRunItems;
    }

    public List<UpdatedTestRunItemIndex> getUpdatedTestRunItemsIndexes() {
        return updatedTestRunItemsIndexes;
    }

    public void setUpdatedTestRunItemsIndexes(List<UpdatedTestRunItemIndex> updatedTestRunItemsIndexes) {
        this.updatedTestRunItemsIndexes = updatedTestRunItemsIndexes;
    }

    /**
     * One entry per item whose latest result should change; id selects the item and lastTestResult
     * holds the new values.
     */
    @XmlRootElement
    @XmlAccessorType
    public static class UpdatedTestRunItem {

        private Integer id;

        /**
         * Starts as an empty instance, so the update step can read its fields without a null check
         * when the payload omits the object; in that case every field is null.
         */
        private LastTestResultForUpdatedItem lastTestResult = new LastTestResultForUpdatedItem();

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public LastTestResultForUpdatedItem getLastTestResult() {
            return lastTestResult;
        }

        public void setLastTestResult(LastTestResultForUpdatedItem lastTestResult) {
            this.lastTestResult = lastTestResult;
        }

    }

    /**
     * New values for an item's latest result. The update step writes every field unconditionally,
     * so a null here clears the stored value instead of keeping it. environmentId and iterationId
     * are resolved to option entities through the data store before they are written.
     */
    @XmlRootElement
    @XmlAccessorType
    public static class LastTestResultForUpdatedItem {

        private Integer environmentId;

        private Integer iterationId;

        private String jiraVersionId;

        private String assignedTo;

        /**
         * Both planned dates go through UTCDateAdapter when bound as XML.
         */
        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        private Date plannedStartDate;

        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        private Date plannedEndDate;

        public Integer getEnvironmentId() {
            return environmentId;
        }

        public void setEnvironmentId(Integer environmentId) {
            this.environmentId = environmentId;
        }

        public Integer getIterationId() {
            return iterationId;
        }

        public void setIterationId(Integer iterationId) {
            this.iterationId = iterationId;
        }

        public String getJiraVersionId() {
            return jiraVersionId;
        }

        public void setJiraVersionId(String jiraVersionId) {
            this.jiraVersionId = jiraVersionId;
        }

        public String getAssignedTo() {
            return assignedTo;
        }

        public void setAssignedTo(String assignedTo) {
            this.assignedTo = assignedTo;
        }

        public Date getPlannedStartDate() {
            return plannedStartDate;
        }

        public void setPlannedStartDate(Date plannedStartDate) {
            this.plannedStartDate = plannedStartDate;
        }

        public Date getPlannedEndDate() {
            return plannedEndDate;
        }

        public void setPlannedEndDate(Date plannedEndDate) {
            this.plannedEndDate = plannedEndDate;
        }

    }

    /**
     * Pairs an item id with its new index for the reordering step.
     */
    @XmlRootElement
    @XmlAccessorType
    public static class UpdatedTestRunItemIndex {

        private Integer id;

        private Integer index;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

    }

    /**
     * Only the id is needed; the delete step collects these ids and removes the matching items in
     * one call.
     */
    @XmlRootElement
    @XmlAccessorType
    public static class DeletedTestRunItem {

        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

    }

}
