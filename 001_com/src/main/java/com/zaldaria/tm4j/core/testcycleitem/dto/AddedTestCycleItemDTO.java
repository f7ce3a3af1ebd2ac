/*
 * Carries the data for one test cycle item being added: its position, the test cycle it belongs to
 * and optional details of a last test execution. The nested class holds that execution's test
 * case, environment, version, assignee, iteration and planned dates, and both classes carry JAXB
 * annotations for XML binding. CreateTestCycleItem in this document reads only index and
 * testCycleId.
 */
package com.zaldaria.tm4j.core.testcycleitem.dto;

import com.briledex.testmanager.service.model.UTCDateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class AddedTestCycleItemDTO {
    /**
     * Written to the new row's index column on insert; boxed, so it can be null.
     */
    private Integer index;
    /**
     * Written to the testRunId column of the new item row.
     */
    private Integer testCycleId;

    /**
     * Bound under the XML element name lastTestResult rather than the field name.
     */
    @XmlElement(name = "lastTestResult")
    private LastTestExecutionForAddedItem lastTestExecution;

    public Integer getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(Integer testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public LastTestExecutionForAddedItem getLastTestExecution() {
        return lastTestExecution;
    }

    public void setLastTestExecution(LastTestExecutionForAddedItem lastTestExecution) {
        this.lastTestExecution = lastTestExecution;
    }

    @XmlRootElement
    @XmlAccessorType
    public static class LastTestExecutionForAddedItem {
        private Integer testCaseId;
        private Integer environmentId;
        /**
         * Held as a String, unlike the Integer environment and iteration IDs.
         */
        private String jiraVersionId;
        private String assignedTo;
        private Integer iterationId;
        /**
         * Both planned dates pass through UTCDateAdapter when bound to and from XML.
         */
        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        private Date plannedStartDate;
        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        private Date plannedEndDate;

        public Integer getTestCaseId() {
            return testCaseId;
        }

        public void setTestCaseId(Integer testCaseId) {
            this.testCaseId = testCaseId;
        }

        public Integer getEnvironmentId() {
            return environmentId;
        }

        public void setEnvironmentId(Integer environmentId) {
            this.environmentId = environmentId;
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

        public Integer getIterationId() {
            return iterationId;
        }

        public void setIterationId(Integer iterationId) {
            this.iterationId = iterationId;
        }
    }
}
