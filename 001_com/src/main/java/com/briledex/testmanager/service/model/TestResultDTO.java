package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.service.validation.IssueExists;
import com.briledex.testmanager.service.validation.KeyExists;
import com.briledex.testmanager.service.validation.OptionValueExists;
import com.briledex.testmanager.service.validation.ProjectExists;
import com.briledex.testmanager.service.validation.Required;
import com.briledex.testmanager.service.validation.UserExists;
import com.briledex.testmanager.service.validation.ValidateDependency;
import com.briledex.testmanager.service.validation.VersionExists;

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
 * A test result (execution) sent to the public API, alone or as an item of a test run. Option
 * values, versions and the test case are looked up in the project named by projectKey.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestResultDTO {
    @Required
    @ProjectExists
    public String projectKey;
    /**
     * Checked as the key of a test case within the project named by projectKey.
     */
    @Required
    @KeyExists(entityType = TestCaseEntity.class, projectField = "projectKey")
    public String testCaseKey;
    /**
     * Set by the services, not read from the request; it takes precedence over testCaseKey.
     */
    public Integer testCaseId;
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.TEST_RESULT_STATUS)
    public String status;
    /**
     * Environment and iteration are option values of the project, each from its own group.
     */
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.ENVIRONMENT)
    public String environment;
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.ITERATION)
    public String iteration;
    @VersionExists(projectField = "projectKey")
    public String version;
    public String comment;
    /**
     * Three user fields, each checked on its own against existing users.
     */
    @UserExists
    public String userKey;
    @UserExists
    public String executedBy;
    @UserExists
    public String assignedTo;
    public Integer executionTime;
    /**
     * All five dates pass through UTCDateAdapter when marshalled.
     */
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date executionDate;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date actualStartDate;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date actualEndDate;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date plannedStartDate;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    public Date plannedEndDate;
    /**
     * Each issue link must refer to an existing issue.
     */
    @IssueExists
    public List<String> issueLinks;
    /**
     * Custom field values are checked against the test execution category of custom fields.
     */
    @CustomField(category = CustomFieldEntity.CustomFieldCategory.TEST_EXECUTION)
    public Map<String, String> customFields = new HashMap<>();
    /**
     * Each script result is validated with its own rules, taking its project from this result.
     */
    @ValidateDependency(isList = true)
    public List<TestScriptResultDTO> scriptResults;
}
