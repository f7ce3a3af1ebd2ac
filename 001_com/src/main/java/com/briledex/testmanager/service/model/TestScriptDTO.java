/*
 * A test case's script. It holds a type marked Required that is checked against the constants of
 * TestScriptEntity.Type, optional text checked by ValidBDDScript, and a list of steps.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.service.validation.EnumValueExists;
import com.briledex.testmanager.service.validation.Required;
import com.briledex.testmanager.service.validation.ValidBDDScript;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TestScriptDTO {
    @Required
    @EnumValueExists(type = TestScriptEntity.Type.class)
    public String type;
    @ValidBDDScript
    public String text;
    /**
     * Each element is a StepDTO, and a null list is omitted from JSON output.
     */
    public List<StepDTO> steps;
}
