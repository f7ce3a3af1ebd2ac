/*
 * Defines the request body for creating a test run together with its results. Its own fields are
 * checked against the project named by projectKey. Each element of items is validated as a
 * TestResultDTO, and the item's own projectKey and test case key are checked there. NON_NULL and
 * ignoreUnknown come from different Jackson versions, so each applies only under the version that
 * reads it.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.service.validation.FolderExists;
import com.briledex.testmanager.service.validation.IssueExists;
import com.briledex.testmanager.service.validation.KeyExists;
import com.briledex.testmanager.service.validation.OptionValueExists;
import com.briledex.testmanager.service.validation.ProjectExists;
import com.briledex.testmanager.service.validation.Required;
import com.briledex.testmanager.service.validation.UserExists;
import com.briledex.testmanager.service.validation.ValidateDependency;
import com.briledex.testmanager.service.validation.VersionExists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A test run (test cycle) created through the public API, with its items as test results.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestRunDTO {
    /**
     * Required and must exist. The folder, status, version, iteration and test plan checks all
     * look it up through the string "projectKey", so a rename must update them too.
     */
    @Required
    @ProjectExists
    public String projectKey;
    @Required
    public String name;
    public String description;
    /**
     * Checked with the TEST_RUN folder type in this project.
     */
    @FolderExists(projectField = "projectKey", folderType = FolderEntity.FolderType.TEST_RUN)
    public String folder;
    /**
     * Uses the test run status group, not the test result status group that the items use.
     */
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.TEST_RUN_STATUS)
    public String status;
    @UserExists
    public String owner;
    /**
     * Must name a version of this project.
     */
    @VersionExists(projectField = "projectKey")
    public String version;
    /**
     * Draws on the same ITERATION option group that test results use for their iteration.
     */
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.ITERATION)
    public String iteration;
    /**
     * A single issue key, unlike the issueLinks lists of the other requests, and checked the same
     * way.
     */
    @IssueExists
    public String issueKey;
    /**
     * Optional, but when given it must be the key of a test plan in this project.
     */
    @KeyExists(entityType = TestPlanEntity.class, projectField = "projectKey")
    public String testPlanKey;
    /**
     * Both planned dates go through UTCDateAdapter rather than JAXB's default Date handling.
     */
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date plannedStartDate;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date plannedEndDate;
    /**
     * Custom field values are checked against the test run category of custom fields.
     */
    @CustomField(category = CustomFieldEntity.CustomFieldCategory.TEST_RUN)
    public Map<String, String> customFields = new HashMap<>();
    /**
     * Each item is validated with its own field rules, against the run's project.
     */
    @ValidateDependency(isList = true)
    public List<TestResultDTO> items = new ArrayList<>();
}
