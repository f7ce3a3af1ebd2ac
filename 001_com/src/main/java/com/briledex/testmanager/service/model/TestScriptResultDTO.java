package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.validation.OptionValueExists;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The result of one step of a test result, matched to the step by its index.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TestScriptResultDTO {
    /**
     * Boxed, so an absent index stays null; nothing here checks it against the steps of the
     * script.
     */
    public Integer index;
    /**
     * status must name a test result status of the project of the enclosing test result.
     */
    @OptionValueExists(projectField = "@inherit:projectKey", group = OptionValueEntity.Group.TEST_RESULT_STATUS)
    public String status;
    public String comment;
}
