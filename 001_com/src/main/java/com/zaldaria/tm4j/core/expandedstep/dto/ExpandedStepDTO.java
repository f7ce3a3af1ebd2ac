/*
 * Holds one step ready for execution, built from a step-by-step step, a plain-text or BDD script,
 * or a BDD scenario string. The source type decides which fields get filled. The two-argument step
 * constructors then rewrite description, expected result and test data through StepVarReplacement,
 * and wrap each step parameter in a StepParameterDecorator built with the same row or parameter
 * list. TestCaseWithTestDataDecorator sets the step group afterwards.
 */
package com.zaldaria.tm4j.core.expandedstep.dto;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.core.expandedstep.decorator.ParameterDecorator;
import com.zaldaria.tm4j.core.expandedstep.decorator.StepParameterDecorator;
import com.zaldaria.tm4j.core.expandedstep.decorator.StepVarReplacement;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.RawEntity;

public class ExpandedStepDTO {

    /**
     * Id of the source step or script entity, or the id passed to the BDD scenario constructor.
     */
    private Integer id;
    private int index;
    private TestExecutionStep.SourceType type;
    private String description;
    private String expectedResult;
    /**
     * The step's own test data text, distinct from stepGroup, the row this step was expanded for.
     */
    private String testData;
    private TestDataEntity stepGroup;
    private CustomFieldValueEntity[] customFieldValues;
    private AttachmentEntity[] attachments;
    /**
     * Taken from the step's getTestCase and read by TestCaseDecorator.createForCallToTest to
     * choose the decorator for a call-to-test step.
     */
    private TestCaseEntity calledTestCase;
    /**
     * Starts empty and is replaced only when a step constructor finds step parameters, so it is
     * never null.
     */
    private List<StepParameterDecorator> parameters = new ArrayList<>();

    /**
     * Fills fields by runtime type; any other RawEntity leaves every field null or zero.
     */
    public ExpandedStepDTO(RawEntity stepOrTextScript) {
        if (stepOrTextScript instanceof StepEntity) {
            StepEntity step = (StepEntity) stepOrTextScript;
            fillWithStepEntity(step);
        } else if (stepOrTextScript instanceof PlainTextScriptEntity) {
            PlainTextScriptEntity plain = (PlainTextScriptEntity) stepOrTextScript;
            fillWithPlainText(plain);
        } else if (stepOrTextScript instanceof BDDScriptEntity) {
            BDDScriptEntity bddScript = (BDDScriptEntity) stepOrTextScript;
            fillWithBDDScript(bddScript);
        }
    }

    public ExpandedStepDTO(StepEntity step, TestDataEntity testData) {
        this(step);
        // The argument testData shadows the field of the same name, so the row is what gets passed
        // on here.
        replaceVarsByTestData(testData);
        if (step.getStepParameters() != null) {
            parameters = Arrays.stream(step.getStepParameters())
                    .map(sp -> new StepParameterDecorator(sp, testData))
                    .collect(Collectors.toList());
        }
    }

    public ExpandedStepDTO(StepEntity step, List<ParameterDecorator> parameters) {
        this(step);
        replaceVarsByParameters(parameters);
        if (step.getStepParameters() != null) {
            // The this prefix is needed because the argument parameters shadows the field.
            this.parameters = Arrays.stream(step.getStepParameters())
                    .map(sp -> new StepParameterDecorator(sp, parameters))
                    .collect(Collectors.toList());
        }
    }

    /**
     * Builds a BDD step from a scenario string; it is the only constructor that sets index.
     */
    public ExpandedStepDTO(Integer bddScriptId, String bddScenario, int index) {
        fillWithBDDScript(bddScriptId, bddScenario, index);
    }

    public Integer getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public TestExecutionStep.SourceType getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getTestData() {
        return testData;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public Integer getParameterSetId() {
        // Null when no step group is set, otherwise the group's id.
        return getStepGroup() != null ? getStepGroup().getID() : null;
    }

    public TestDataEntity getStepGroup() {
        return stepGroup;
    }

    public void setStepsGroup(TestDataEntity testData) {
        this.stepGroup = testData;
    }

    public TestCaseEntity getCalledTestCase() {
        return calledTestCase;
    }

    public List<StepParameterDecorator> getParameters() {
        return parameters;
    }

    public CustomFieldValueEntity[] getCustomFieldValues() {
        // Returns an empty array instead of null, as for plain-text and BDD sources, which never
        // set this field.
        if (customFieldValues == null) {
            return new CustomFieldValueEntity[0];
        }
        return customFieldValues;
    }

    public AttachmentEntity[] getAttachments() {
        if (attachments == null) {
            return new AttachmentEntity[0];
        }
        return attachments;
    }

    private void fillWithPlainText(PlainTextScriptEntity stepOrPlainText) {
        PlainTextScriptEntity plainText = stepOrPlainText;
        this.type = TestExecutionStep.SourceType.PLAIN_TEXT;
        this.id = plainText.getID();
        this.description = plainText.getText();
    }

    private void fillWithBDDScript(BDDScriptEntity bddScript) {
        this.type = TestExecutionStep.SourceType.BDD;
        this.id = bddScript.getID();
        this.description = bddScript.getText();
    }

    private void fillWithBDDScript(Integer bddScriptId, String bddScript, int index) {
        this.type = TestExecutionStep.SourceType.BDD;
        this.id = bddScriptId;
        this.description = bddScript;
        this.index = index;
    }

    private void fillWithStepEntity(StepEntity step) {
        this.type = TestExecutionStep.SourceType.STEP_BY_STEP;
        this.id = step.getID();
        this.description = step.getDescription();
        this.expectedResult = step.getExpectedResult();
        this.testData = step.getTestData();
        this.calledTestCase = step.getTestCase();
        this.customFieldValues = step.getCustomFieldValues();
        this.attachments = step.getAttachments();
    }

    /**
     * Each field is rewritten on its own; a null field stays null and a null row leaves the text
     * unchanged.
     */
    void replaceVarsByTestData(TestDataEntity testData) {
        this.description = StepVarReplacement.replaceVarsByTestData(this.description, testData);
        this.expectedResult = StepVarReplacement.replaceVarsByTestData(this.expectedResult, testData);
        this.testData = StepVarReplacement.replaceVarsByTestData(this.testData, testData);
    }

    /**
     * A null or empty list leaves all three fields unchanged, and placeholders with no matching
     * parameter name stay in place.
     */
    void replaceVarsByParameters(List<ParameterDecorator> parameters) {
        this.description = StepVarReplacement.replaceVarsByParameters(this.description, parameters);
        this.expectedResult = StepVarReplacement.replaceVarsByParameters(this.expectedResult, parameters);
        this.testData = StepVarReplacement.replaceVarsByParameters(this.testData, parameters);
    }
}
