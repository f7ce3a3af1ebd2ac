/*
 * Builds the flat, ordered list of steps for a test case and wraps it in a ServiceResult. Both
 * public methods first load the test case through ExpandedStepRepository. expandByTestCaseId hands
 * the entity to StepsExpander, which picks an expansion by test data, parameters, BDD script or
 * plain steps. expandByTestCaseIdWithoutReplaceParameters instead walks the step-by-step script
 * itself, inlining called test cases, and numbers the result with StepsUtils.setIndexes.
 */
package com.zaldaria.tm4j.core.expandedstep.service.expandedsteps;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.repository.ExpandedStepRepository;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.java.ao.RawEntity;

import org.springframework.stereotype.Service;

/**
 * Expands the steps of a test script according to the type of the test script
 * and its relationship with other test cases.
 * If the test script contains a call to another test cases then those steps are
 * also expanded.
 */
@Service
public class ExpandedStepService {

  private final ExpandedStepRepository expandedStepRepository;

  @Inject
  public ExpandedStepService(ExpandedStepRepository expandedStepRepository) {
    this.expandedStepRepository = expandedStepRepository;
  }

  public ServiceResult<List<ExpandedStepDTO>> expandByTestCaseId(Integer testCaseId) {
    TestCaseEntity testCase = getTestCaseEntity(testCaseId);
    StepsExpander stepsExpander = new StepsExpander(testCase);
    stepsExpander.expand();
    List<ExpandedStepDTO> expandedStepDTOs = stepsExpander.getExpandedSteps();
    return buildExpandedStepDTOs(expandedStepDTOs);
  }

  /**
   * The test case's script is cast to StepByStepScriptEntity, so this works only for step-by-step
   * test cases; any other script type fails with a ClassCastException before any step is read.
   */
  public ServiceResult<List<ExpandedStepDTO>> expandByTestCaseIdWithoutReplaceParameters(Integer testCaseId) {
    TestCaseEntity testCaseEntity = getTestCaseEntity(testCaseId);
    List<RawEntity> allStepsFromTestScript = expandedStepsAsRawEntity((StepByStepScriptEntity) testCaseEntity.getTestScript());
    List<ExpandedStepDTO> expandedStepDTOs = allStepsFromTestScript.stream()
        .map(ExpandedStepDTO::new)
        .collect(Collectors.toList());
    StepsUtils.setIndexes(expandedStepDTOs);
    return buildExpandedStepDTOs(expandedStepDTOs);
  }

  /**
   * Substitutes an empty list for null, so callers always receive a list inside the result.
   */
  private ServiceResult<List<ExpandedStepDTO>> buildExpandedStepDTOs(List<ExpandedStepDTO> expandedStepDTOs) {
    if (expandedStepDTOs == null) {
      return DefaultServiceResult.build(new ArrayList<>());
    }
    return DefaultServiceResult.build(expandedStepDTOs);
  }

  private TestCaseEntity getTestCaseEntity(Integer testCaseId) {
    return this.expandedStepRepository.getTestCaseEntityByTestCaseId(testCaseId);
  }

  private List<RawEntity> expandedStepsAsRawEntity(StepByStepScriptEntity testScript) {
    StepsUtils.orderStepsByIndex(testScript.getSteps());
    List<RawEntity> allSteps = new ArrayList<>();
    for(StepEntity step : testScript.getSteps()) {
      allSteps.addAll(callToTestsForSingleStep(step));
    }
    return allSteps;
  }

  /**
   * Turns one step into the entities it stands for. An ordinary step yields itself, a call to a
   * step-by-step test case recurses into that test's steps, and a call to any other kind of test
   * yields that test's whole script as one entry. Example: steps A, call T, B, where T holds X and
   * Y, give A, X, Y, B.
   */
  private List<RawEntity> callToTestsForSingleStep(StepEntity step) {
    List<RawEntity> steps = new ArrayList<>();
    if (StepsUtils.isCallToTest(step)) {
      if (StepsUtils.isStepByStep(step.getTestCase())) {
        steps.addAll(expandedStepsAsRawEntity((StepByStepScriptEntity) step.getTestCase().getTestScript()));
      } else {
        steps.add(step.getTestCase().getTestScript());
      }
    } else {
      steps.add(step);
    }
    return steps;
  }
}
