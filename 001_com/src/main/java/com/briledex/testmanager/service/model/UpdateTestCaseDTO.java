/*
 * Request body for updating a test case, bound through its public fields, with null fields left
 * out of JSON output. Validation markers tie owner to a user check, issueLinks to an issue check,
 * customFields to the TEST_CASE category and parameters to the Parameters check. The script and
 * the parameter data nest TestScriptDTO and TestDataDTO.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.Parameters;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.service.validation.IssueExists;
import com.briledex.testmanager.service.validation.UserExists;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateTestCaseDTO {
    public String name;
    public String objective;
    public String precondition;
    public String folder;
    public String status;
    public String priority;
    public String component;
    @UserExists
    public String owner;
    public Integer estimatedTime;
    public List<String> labels;
    @CustomField(category = CustomFieldEntity.CustomFieldCategory.TEST_CASE)
    public Map<String, Object> customFields;
    public TestScriptDTO testScript;
    @Parameters
    public TestDataDTO parameters;
    @IssueExists
    public List<String> issueLinks;
}
