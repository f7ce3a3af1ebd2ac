/*
 * Carries a test run item's id and index together with its most recent test result, shaped for
 * JAXB binding. Both the outer class and the nested LastTestResult are root elements, and
 * @XmlAccessorType without an argument means PUBLIC_MEMBER access. Under that access, properties
 * are bound through their public getter/setter pairs, so a new private field is left out of the
 * XML unless it gets accessors. The four Date properties pass through UTCDateAdapter on their
 * getters. The result also keeps its owning item's id in code, but that property is excluded from
 * the XML.
 */
package com.briledex.testmanager.service.testrunitem;

import com.briledex.testmanager.service.model.UTCDateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlAccessorType
public class TestRunItemWithLastTestResultDTO {

    private Integer                          id;
    private Integer                          index;
    /**
     * Stays null until setLastTestResult is called, and JAXB then omits the element from the
     * output; the nested type is written with its qualified name but is the same LastTestResult
     * the accessors below use.
     */
    private TestRunItemWithLastTestResultDTO.LastTestResult lastTestResult;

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

    public LastTestResult getLastTestResult() {
        return lastTestResult;
    }

    public void setLastTestResult(LastTestResult lastTestResult) {
        this.lastTestResult = lastTestResult;
    }

    /**
     * Declared static so JAXB can create it through its implicit no-argument constructor without
     * an enclosing instance; an inner (non-static) class could not be unmarshalled that way.
     */
    @XmlRootElement
    @XmlAccessorType
    public static class LastTestResult {

        private Integer id;
        private Integer testRunItemId;
        private Integer testCaseId;
        private Integer environmentId;
        private Integer iterationId;
        private Integer testResultStatusId;
        /**
         * Long, unlike the Integer entity ids around it, to match Jira Version ids, which the bulk
         * loader keys by Long from Version::getId.
         */
        private Long jiraVersionId;
        private String  assignedTo;
        private String  userKey;
        private Date    plannedStartDate;
        private Date    plannedEndDate;
        private Date    actualStartDate;
        private Date    executionDate;
        private Long    estimatedTime;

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

        public Integer getIterationId() {
            return iterationId;
        }

        public void setIterationId(Integer iterationId) {
            this.iterationId = iterationId;
        }

        public Long getJiraVersionId() {
            return jiraVersionId;
        }

        public void setJiraVersionId(Long jiraVersionId) {
            this.jiraVersionId = jiraVersionId;
        }

        public String getAssignedTo() {
            return assignedTo;
        }

        public void setAssignedTo(String assignedTo) {
            this.assignedTo = assignedTo;
        }

        /**
         * Dates are converted through UTCDateAdapter on both marshal and unmarshal; each Date
         * getter here carries the same annotation, so a new Date property needs it too to be
         * handled alike.
         */
        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        public Date getPlannedStartDate() {
            return plannedStartDate;
        }

        public void setPlannedStartDate(Date plannedStartDate) {
            this.plannedStartDate = plannedStartDate;
        }

        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        public Date getPlannedEndDate() {
            return plannedEndDate;
        }

        public void setPlannedEndDate(Date plannedEndDate) {
            this.plannedEndDate = plannedEndDate;
        }

        public Integer getTestResultStatusId() {
            return testResultStatusId;
        }

        public void setTestResultStatusId(Integer testResultStatusId) {
            this.testResultStatusId = testResultStatusId;
        }

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        public Date getActualStartDate() {
            return actualStartDate;
        }

        public void setActualStartDate(Date actualStartDate) {
            this.actualStartDate = actualStartDate;
        }

        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        public Date getExecutionDate() {
            return executionDate;
        }

        public void setExecutionDate(Date executionDate) {
            this.executionDate = executionDate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public @XmlTransient Integer getTestRunItemId() {
            return testRunItemId;
        }

        public void setTestRunItemId(Integer testRunItemId) {
            this.testRunItemId = testRunItemId;
        }

        public Long getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(Long estimatedTime) {
            this.estimatedTime = estimatedTime;
        }
    }
}
