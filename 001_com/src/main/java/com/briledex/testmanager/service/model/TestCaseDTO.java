/*
 * Defines the request body for creating a test case. Its public fields are bound directly, and
 * each field carries the check run against it. The project-relative checks find the project by the
 * field name given in projectField. NON_NULL comes from a Jackson 2 annotation and ignoreUnknown
 * from a Jackson 1 annotation, so each takes effect only under the Jackson version that reads it.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.Parameters;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.validation.ComponentExists;
import com.briledex.testmanager.service.validation.FolderExists;
import com.briledex.testmanager.service.validation.IssueExists;
import com.briledex.testmanager.service.validation.OptionValueExists;
import com.briledex.testmanager.service.validation.ProjectExists;
import com.briledex.testmanager.service.validation.Required;
import com.briledex.testmanager.service.validation.UserExists;
import com.briledex.testmanager.service.validation.ValidateDependency;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A test case created through the public API. Names of statuses, priorities, components and
 * folders are looked up in the project named by projectKey.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestCaseDTO {
    /**
     * Both checks are needed: the other lookups resolve names within this project. The literal
     * "projectKey" in their projectField attributes must change if this field is renamed.
     */
    @Required
    @ProjectExists
    public String projectKey;
    @Required
    public String name;
    public String objective;
    public String precondition;
    /**
     * Must name a folder of the test case folder type in the given project.
     */
    @FolderExists(projectField = "projectKey", folderType = FolderEntity.FolderType.TEST_CASE)
    public String folder;
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.TEST_CASE_STATUS)
    public String status;
    @OptionValueExists(projectField = "projectKey", group = OptionValueEntity.Group.TEST_CASE_PRIORITY)
    public String priority;
    /**
     * Checked against the components of the given project, not across all projects.
     */
    @ComponentExists(projectField = "projectKey")
    public String component;
    @UserExists
    public String owner;
    public Long estimatedTime;
    public List<String> labels;
    /**
     * Each entry is checked by IssueExists, while labels beside it have no check.
     */
    @IssueExists
    public List<String> issueLinks;
    @CustomField(category = CustomFieldEntity.CustomFieldCategory.TEST_CASE)
    public Map<String, String> customFields = new HashMap<>();
    @Parameters
    public TestDataDTO parameters;
    /**
     * The nested script object is validated with the rules on its own fields.
     */
    @ValidateDependency
    public TestScriptDTO testScript;
}
