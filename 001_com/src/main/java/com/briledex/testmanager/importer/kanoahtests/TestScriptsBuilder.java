/*
 * Builds and persists the script entity for one imported test case through ActiveObjects, as a
 * plain text, BDD or step-by-step script depending on the script element. Callers obtain an
 * instance from create, call build, then may call save and read the result with
 * getTestScriptEntity. The field testScriptEntity carries the built entity between these calls, so
 * build must run before save or the getter. For step-by-step scripts, each step's custom field
 * values are built by CustomFieldsBuilder in the TEST_STEP category and linked to the saved step.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ImportResults;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;

import java.util.List;

public class TestScriptsBuilder {
    /**
     * Script type marking a step-by-step script; a missing script element is also built as
     * step-by-step.
     */
    public static final String STEPS = "steps";
    public static final String BDD = "bdd";
    private ActiveObjects activeObjects;
    private ImportConfig importConfiguration;
    private ImportResults importResults;

    /**
     * Set by build and read by save and getTestScriptEntity; null until build has run.
     */
    private TestScriptEntity testScriptEntity;

    private TestScriptsBuilder() {}

    public static TestScriptsBuilder create(ActiveObjects activeObjects, ImportConfig importConfiguration,
    ImportResults importResults) {
        TestScriptsBuilder testScriptsBuilder = new TestScriptsBuilder();
        testScriptsBuilder.activeObjects = activeObjects;
        testScriptsBuilder.importConfiguration = importConfiguration;
        testScriptsBuilder.importResults = importResults;
        return testScriptsBuilder;
    }

    /**
     * The branches work out as follows. A non-null element whose type is neither "steps" nor "bdd"
     * gives a plain text script. Type "bdd" gives a BDD script. A null element or type "steps"
     * goes to the step-by-step path. Example: type "text" fails the "steps" test and then the
     * "bdd" test, so it becomes plain text. When the element is present, its type must not be
     * null, because equals is called on it.
     */
    public TestScriptsBuilder build(TestCaseElement testCaseElement) {
        TestScriptElement testScriptElement = testCaseElement.getTestScriptElement();
        if (testScriptElement != null && !testScriptElement.getType().equals(STEPS)) {
            if (testScriptElement == null || !testScriptElement.getType().equals(BDD)) {
                testScriptEntity = buildAndSavePlainTestScript(testScriptElement);
            } else {
                testScriptEntity = buildAndSaveBDDScript(testScriptElement);
            }
        } else {
            testScriptEntity = buildAndSaveStepByStepTestScript(testScriptElement);
        }
        return this;
    }

    /**
     * Throws a NullPointerException if build was not called first, since testScriptEntity is still
     * null.
     */
    public TestScriptsBuilder save() {
        testScriptEntity.save();
        return this;
    }

    public TestScriptEntity getTestScriptEntity() {
        return testScriptEntity;
    }

    /**
     * Stores the element's details unchanged as the script text and saves right away.
     */
    private TestScriptEntity buildAndSavePlainTestScript(TestScriptElement testScriptElement) {
        PlainTextScriptEntity testScript = activeObjects.create(PlainTextScriptEntity.class);
        testScript.setText(testScriptElement.getDetails());
        testScript.save();
        testScriptEntity = testScript;
        return testScriptEntity;
    }

    private TestScriptEntity buildAndSaveBDDScript(TestScriptElement testScriptElement) {
        BDDScriptEntity testScript = activeObjects.create(BDDScriptEntity.class);
        testScript.setText(testScriptElement.getDetails());
        testScript.save();
        testScriptEntity = testScript;
        return testScriptEntity;
    }

    /**
     * With no element, a null step list or an empty one, this returns an empty plain text script.
     * That entity and the step-by-step parent are not saved here, so that is left to save.
     */
    private TestScriptEntity buildAndSaveStepByStepTestScript(TestScriptElement testScriptElement) {
        if (testScriptElement == null || testScriptElement.getSteps() == null || testScriptElement.getSteps().isEmpty()) {
            testScriptEntity = activeObjects.create(PlainTextScriptEntity.class);
        } else {
            StepByStepScriptEntity stepByStepTestScript = activeObjects.create(StepByStepScriptEntity.class);
            for (int i = 0; i < testScriptElement.getSteps().size(); i++) {
                StepEntity step = activeObjects.create(StepEntity.class);
                TestScriptStepElement testScriptStep = testScriptElement.getSteps().get(i);
                // The stored index comes from the element, not from the loop counter, so steps
                // keep the numbering given in the import file.
                step.setIndex(testScriptStep.getIndex());
                step.setDescription(testScriptStep.getDescription());
                step.setTestData(testScriptStep.getTestData());
                step.setExpectedResult(testScriptStep.getExpectedResult());
                step.setStepByStepScript(stepByStepTestScript);
                // The step is saved before its custom field values are attached, so each value
                // refers to a stored step.
                step.save();
                saveTestStepCustomFieldValues(step, testScriptStep.getCustomFields());
            }
            testScriptEntity = stepByStepTestScript;
        }
        return testScriptEntity;
    }

    /**
     * A fresh CustomFieldsBuilder is made for every step. Each value it returns is pointed at the
     * step and saved one by one.
     */
    private void saveTestStepCustomFieldValues(StepEntity step, List<CustomFieldElement> customFieldElements) {
        List<CustomFieldValueEntity> testCaseCustomFieldValues = CustomFieldsBuilder.create(activeObjects, importConfiguration, importResults)
                .build(customFieldElements, CustomFieldEntity.CustomFieldCategory.TEST_STEP)
                .getCustomFieldValues();

        for (CustomFieldValueEntity customFieldValue : testCaseCustomFieldValues) {
            customFieldValue.setStep(step);
            customFieldValue.save();
        }
    }

}
