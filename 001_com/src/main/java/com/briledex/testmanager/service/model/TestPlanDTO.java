/*
 * Defines the request body for creating a test plan. It is bound and checked like the other create
 * requests, through public fields whose annotations resolve names within the project named by
 * projectKey. It can also carry the keys of test runs to attach. NON_NULL and ignoreUnknown come
 * from different Jackson versions, so each applies only under the version that reads it.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.validation.FolderExists;
import com.briledex.testmanager.service.validation.IssueExists;
import com.briledex.testmanager.service.validation.OptionValueExists;
import com.briledex.testmanager.service.validation.ProjectExists;
import com.briledex.testmanager.service.validation.Required;
import com.briledex.testmanager.service.validation.TestRunExists;
import com.briledex.testmanager.service.validation.UserExists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A test plan created through the public API.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestPlanDTO {
    /**
     * Required and must exist. The folder and status checks name this field by the string
     * "projectKey", so a rename must update those strings too.
     */
    @Required
    @ProjectExists
    public String projectKey;
    /**
     * The only other required field; every field below may be left out.
     */
    @Required
    public String name;
    public String objective;
    /**
     * Plan folders are checked with the TEST_SET folder type, not a separate plan type.
     */
    @FolderExists(projectField = "projectKey", folderType = FolderEntity.FolderType.TEST_SET)
    public String folder;
    /**
     * Checked against the test plan status group of the project, so a test case or run status name
     * fails here.
     */
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.TEST_PLAN_STATUS)
    public String status;
    @UserExists
    public String owner;
    /**
     * Free strings with no check, unlike issueLinks below.
     */
    public List<String> labels;
    /**
     * Each element must name an existing issue.
     */
    @IssueExists
    public List<String> issueLinks;
    /**
     * Custom field values are checked against the test plan category of custom fields.
     */
    @CustomField(category = CustomFieldEntity.CustomFieldCategory.TEST_PLAN)
    public Map<String, String> customFields = new HashMap<>();
    /**
     * Each key must name an existing test run.
     */
    @TestRunExists
    public List<String> testRunKeys;
}
