/*
 * Expands a BDD test case into one step per scenario found in its script text, tagging each step
 * with an optional test data entity.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.zaldaria.tm4j.bdd.ScenarioOutlineStepsParser;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;

import java.util.List;

class BDDTestCaseDecorator extends TestCaseDecorator {

    private final TestDataEntity testDataEntity;

    public BDDTestCaseDecorator(TestCaseEntity testCase) {
        super(testCase);
        // No test data with this constructor, so every step produced gets a null steps group.
        this.testDataEntity = null;
    }

    public BDDTestCaseDecorator(TestCaseEntity testCase, TestDataEntity testDataEntity) {
        super(testCase);
        this.testDataEntity = testDataEntity;
    }

    public TestDataEntity getTestDataEntity() {
        return testDataEntity;
    }

    @Override
    public void expandSteps() {
        // The cast assumes the script is a BDDScriptEntity; any other script type throws
        // ClassCastException here.
        BDDScriptEntity bddScript = (BDDScriptEntity) testCase.getTestScript();
        List<String> scenarios = ScenarioOutlineStepsParser.getScenariosFromBddScript(bddScript.getText());
        for (int index = 0; index < scenarios.size(); index++) {
            // The index is the scenario's zero-based position in the parsed list, and every step
            // from this test case shares the script id.
            ExpandedStepDTO dto = new ExpandedStepDTO(bddScript.getID(), scenarios.get(index), index);
            dto.setStepsGroup(testDataEntity);
            steps.add(dto);
        }
    }

}
