package com.zaldaria.tm4j.core.expandedstep.service.expandedsteps;

import com.zaldaria.tm4j.core.expandedstep.decorator.TestCaseDecorator;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.java.ao.Entity;

/**
 * Expands the steps of a test case as follows:
 *  - if the test contains test data it will replicate the test steps for each
 *    test data parameter sets, then for each expanded step it will replace any parameter
 *  - if the test contains parameters it will replace any parameter
 *  - if the test contains call to other test cases expand those test cases steps
 *
 */
class StepsExpander {

  private final TestCaseEntity testCase;
  private List<ExpandedStepDTO> expandedStepDTOs;

  public StepsExpander(TestCaseEntity testCase) {
    this.testCase = testCase;
  }

  /**
   * The checks run in order, so a test case with test data takes that branch even if it also has
   * parameters or a BDD script.
   */
  public void expand() {
    if (StepsUtils.isTestData(testCase)) {
      expandTestCaseWithTestDataSteps();
    } else if (StepsUtils.isParameterized(testCase)) {
      expandParameterizedTestCaseSteps();
    } else if (StepsUtils.isBDD(testCase)) {
      expandTestCaseWithBddScript();
    } else {
      expandRegularTestCaseSteps();
    }
  }

  private void expandRegularTestCaseSteps() {
    TestCaseDecorator testCaseDecorator = TestCaseDecorator.createForRegularTestCase(testCase);
    testCaseDecorator.expandSteps();
    expandedStepDTOs = testCaseDecorator.getExpandedSteps();
  }

  private void expandParameterizedTestCaseSteps() {
    TestCaseDecorator testCaseDecorator = TestCaseDecorator.createForParameterizedTestCase(testCase);
    testCaseDecorator.expandSteps();
    expandedStepDTOs = testCaseDecorator.getExpandedSteps();
  }

  /**
   * Test data sets are sorted by ID so the repeated step groups come out in a stable order. For
   * example, sets 7 and 3 with two steps each give the steps for 3, then the steps for 7, four
   * steps in all.
   */
  private void expandTestCaseWithTestDataSteps() {
    Stream<TestDataEntity> orderedTestData = Arrays.stream(testCase.getTestData())
        .sorted(Comparator.comparing(Entity::getID));
    List<TestCaseDecorator> testCases = orderedTestData.map(testData -> {
          TestCaseDecorator testCaseDecorator = TestCaseDecorator.createForStepGroups(testCase, testData);
          testCaseDecorator.expandSteps();
          return testCaseDecorator;
        }
    ).collect(Collectors.toList());
    expandedStepDTOs = testCases.stream()
        .map(TestCaseDecorator::getExpandedSteps)
        .flatMap(Collection::stream)
        .collect(Collectors.toList());
  }

  private void expandTestCaseWithBddScript() {
    TestCaseDecorator decorator = TestCaseDecorator.createForBddScript(testCase);
    decorator.expandSteps();
    this.expandedStepDTOs = decorator.getExpandedSteps();
  }

  /**
   * Null until expand() has been called.
   */
  public List<ExpandedStepDTO> getExpandedSteps() {
    return expandedStepDTOs;
  }
}
