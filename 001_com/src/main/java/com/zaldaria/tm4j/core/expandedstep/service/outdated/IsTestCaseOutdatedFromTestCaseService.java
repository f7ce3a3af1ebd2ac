/*
 * Decides whether a test result no longer matches the current script of its test case, and returns
 * the answer in a ServiceResult. The result is loaded by ID, and the script type picks the
 * comparison. A plain-text script checks the source script ID and the text, and a BDD script
 * checks the source script ID. BDD and all other scripts are then expanded through
 * ExpandedStepService and compared step by step with the stored script results, after these are
 * ordered by parameter set and index. The first differing index, description, test data, expected
 * result, custom field or attachment decides.
 */
package com.zaldaria.tm4j.core.expandedstep.service.outdated;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.service.expandedsteps.ExpandedStepService;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.service.utils.CustomFieldUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.java.ao.Query;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class IsTestCaseOutdatedFromTestCaseService {

  private final ActiveObjects activeObjects;
  private final ExpandedStepService expandedStepService;

  @Inject
  public IsTestCaseOutdatedFromTestCaseService(ActiveObjects activeObjects, ExpandedStepService expandedStepService) {
    this.activeObjects = activeObjects;
    this.expandedStepService = expandedStepService;
  }

  public ServiceResult<Boolean> isOutdated(Integer testExecutionId) {
    return DefaultServiceResult.build(isTestResultScriptOutdated(testExecutionId));
  }

  private boolean isTestResultScriptOutdated(int testResultId) {
    TestResultEntity testResult = loadTestResult(testResultId);
    // A missing result is reported as NotFoundException rather than as not outdated.
    if (testResult == null) throw new NotFoundException("Test result with id = " + testResultId + " not found");

    TestScriptEntity testScript = testResult.getTestCase().getTestScript();

    if(testScript instanceof PlainTextScriptEntity ) {
      return hasChanges(testResult, (PlainTextScriptEntity) testScript);
    } else if(testScript instanceof BDDScriptEntity ) {
      return hasChanges(testResult, (BDDScriptEntity) testScript);
    } else {
      return hasChanges(testResult);
    }
  }

  private TestResultEntity loadTestResult(int testResultId) {
    // Queries on the ID column and takes the first match; an empty result array maps to null,
    // which the caller turns into NotFoundException.
    TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class, Query.select().where("ID = ?", testResultId));
    return testResults.length > 0 ? testResults[0] : null;
  }

  /**
   * Used for scripts that are neither plain text nor BDD. The checks short-circuit in order. A
   * result recorded as plain text is outdated at once, and the step count is checked next. That
   * count check must come before someFieldHasChanged, which reads the expanded step at each result
   * position and relies on the counts being equal. Example: 3 results against 4 expanded steps
   * returns true without comparing any field.
   */
  private boolean hasChanges(TestResultEntity testResult) {
    int testCaseId = testResult.getTestCase().getID();
    List<ExpandedStepDTO> fullTestCaseSteps = expandedStepService.expandByTestCaseId(testCaseId).getResult();
    return StepsUtils.isPlainText(testResult)
        || hasDifferentStepCount(testResult, fullTestCaseSteps)
        || someFieldHasChanged(testResult, fullTestCaseSteps);
  }

  private boolean hasChanges(TestResultEntity testResult, BDDScriptEntity testScript) {
    // A result without script results counts as outdated. A different source script id means the BDD script
    // was replaced after the run.
    if (testResult.getTestScriptResults().length == 0) return true;
    // Only the first script result is consulted for the source script ID; the guard above ensures
    // it exists.
    TestScriptResultEntity testScriptResultEntity = testResult.getTestScriptResults()[0];
    if (testScriptResultEntity.getSourceScriptId() != testScript.getID()) return true;

    int testCaseId = testResult.getTestCase().getID();
    List<ExpandedStepDTO> fullTestCaseSteps = expandedStepService.expandByTestCaseId(testCaseId).getResult();
    return hasDifferentStepCount(testResult, fullTestCaseSteps)
        || someFieldHasChanged(testResult, fullTestCaseSteps);
  }

  private boolean hasChanges(TestResultEntity testResult, PlainTextScriptEntity testScript) {
    // A result not stored as plain text cannot match a plain-text script, so it counts as
    // outdated.
    if(!StepsUtils.isPlainText(testResult)) return true;
    TestScriptResultEntity testScriptResultEntity = testResult.getTestScriptResults()[0];
    if(testScriptResultEntity.getSourceScriptId() != testScript.getID()) return true;

    // StringUtils.equals is null-safe: two null texts count as equal, while one null and one
    // non-null text count as different.
    return !StringUtils.equals(testScript.getText(), testScriptResultEntity.getDescription());
  }


  private boolean hasDifferentStepCount(TestResultEntity testResult, List<ExpandedStepDTO> fullTestCaseSteps) {
    return testResult.getTestScriptResults().length != fullTestCaseSteps.size();
  }

  /**
   * Sorts the result array in place, then pairs result i with expanded step i. Both sides must
   * therefore be in the same order and of equal length, which the count check in both callers
   * provides.
   */
  private boolean someFieldHasChanged(TestResultEntity testResult, List<ExpandedStepDTO> orderedTestCaseExpandedStepDTOs) {
    TestScriptResultEntity[] testScriptResults = testResult.getTestScriptResults();
    orderTestScriptResultsByIndex(testScriptResults);
    for (int i=0; i < testScriptResults.length ; i++) {
      TestScriptResultEntity testScriptResult = testScriptResults[i];
      ExpandedStepDTO testCaseStep = orderedTestCaseExpandedStepDTOs.get(i);

      if (testCaseStep == null) return true;
      /**
       * There is a difference in the test case specification while the test was being executed.
       * Additional or less steps may be present in the test case execution.
       */
      if (!Objects.equals(testScriptResult.getIndex(), testCaseStep.getIndex())) return true;
      // Has the description changed?
      if (isNotEquals(testScriptResult.getDescription(), testCaseStep.getDescription())) return true;
      // Has the test data changed?
      if (isNotEquals(testScriptResult.getTestData(), testCaseStep.getTestData())) return true;
      // Has the expected results changed?
      if (isNotEquals(testScriptResult.getExpectedResult(), testCaseStep.getExpectedResult())) return true;
      // Has the custom fields set changed?
      if (hasSomeCustomFieldValueChanged(testScriptResult, testCaseStep)) return true;
      // Has the attachments changed?
      if (isThereDifferencesInAttachments(testScriptResult, testCaseStep)) return true;
    }

    return false;
  }

  /**
   * Compares attachment IDs as sorted lists, so order does not matter but duplicates do. The step
   * side skips null attachments, and the result side uses the keys of the stored mapping. Example:
   * step attachments 7 and 3 against mapping keys 3 and 7 both become [3, 7], so nothing has
   * changed.
   */
  private boolean isThereDifferencesInAttachments(TestScriptResultEntity testScriptResult, ExpandedStepDTO testCaseStep) {
    List<Integer> testCaseStepAttachmentIds =
        Arrays.stream(testCaseStep.getAttachments())
            .filter(Objects::nonNull)
            .map(AttachmentEntity::getID)
            .sorted()
            .collect(Collectors.toList());

    List<Integer> testCaseStepAttachmentsInTestResult = getTestCaseAttachmentIdsInTestResult(testScriptResult)
        .stream()
        .sorted()
        .collect(Collectors.toList());

    return !Arrays.equals(
        testCaseStepAttachmentIds.toArray(new Integer[testCaseStepAttachmentIds.size()]),
        testCaseStepAttachmentsInTestResult.stream().sorted().collect(Collectors.toList()).toArray(new Integer[testCaseStepAttachmentsInTestResult.size()])
    );
  }

  /**
   * Parses the stored JSON as a map from Integer to Integer and returns its keys, which are
   * compared with the step's attachment IDs; a mapping that parses to null yields an empty list.
   */
  private List<Integer> getTestCaseAttachmentIdsInTestResult(TestScriptResultEntity testScriptResult) {
    Map<Integer, Integer> attachmentsMapping = new Gson()
        .fromJson(testScriptResult.getStepAttachmentsMapping(), (Type) new TypeToken<Map<Integer, Integer>>(){}.getType());
    if (attachmentsMapping == null) return new ArrayList<>();
    return new ArrayList<>(attachmentsMapping.keySet());
  }

  /**
   * Sorts in place by parameter set ID, then by index. The parameter set comparison is made only
   * when both IDs are non-null; otherwise the index alone decides. Example: (set 2, index 0) and
   * (set 1, index 1) put set 1 first, but with a null set ID, index 0 comes first.
   */
  public static void orderTestScriptResultsByIndex(TestScriptResultEntity[] steps) {
    Arrays.sort(steps, (step1, step2) -> {
      int i = 0;
      if (step1.getParameterSetId() != null && step2.getParameterSetId() != null) {
        i = step1.getParameterSetId().compareTo(step2.getParameterSetId());
      }
      if (i == 0) {
        i = step1.getIndex().compareTo(step2.getIndex());
      }
      return i;
    });
  }

  /**
   * Matches each custom field value of the test case step to the first result value for the same
   * custom field ID. Matched pairs are compared by value type. Step values with no counterpart
   * count as a change only when CustomFieldUtil reports them as non-empty, and result values with
   * no step counterpart are ignored.
   */
  private boolean hasSomeCustomFieldValueChanged(TestScriptResultEntity testScriptResult, ExpandedStepDTO testCaseStep) {
    Map<CustomFieldValueEntity, CustomFieldValueEntity> matchedSteps = new HashedMap();
    List<CustomFieldValueEntity> notMatchedTestCaseStepCustomFieldValues = new ArrayList<>();

    Arrays.stream(testCaseStep.getCustomFieldValues())
        .forEach(testCaseStepCustomFieldValue -> {
          Optional<CustomFieldValueEntity> matchedTestPlayerCustomFieldValue = Arrays.stream(testScriptResult.getCustomFieldValues())
              .filter(testPlayerCustomFieldValue ->
                  new Integer(testCaseStepCustomFieldValue.getCustomField().getID()).equals(new Integer(testPlayerCustomFieldValue.getCustomField().getID())))
              .findFirst();

          if (matchedTestPlayerCustomFieldValue.isPresent()) {
            matchedSteps.put(matchedTestPlayerCustomFieldValue.get(), testCaseStepCustomFieldValue);
          } else {
            notMatchedTestCaseStepCustomFieldValues.add(testCaseStepCustomFieldValue);
          }
        });

    for (Map.Entry<CustomFieldValueEntity, CustomFieldValueEntity> matchedCustomFieldValues : matchedSteps.entrySet()) {
      CustomFieldValueEntity testPlayerCustomFieldValue = matchedCustomFieldValues.getKey();
      CustomFieldValueEntity testCaseStepCustomFieldValue = matchedCustomFieldValues.getValue();
      if (areMatchedCustomFieldWithDifferentValues(testPlayerCustomFieldValue, testCaseStepCustomFieldValue)) return true;
    }

    for (CustomFieldValueEntity notMatchedTestCaseStepCustomFieldValue : notMatchedTestCaseStepCustomFieldValues) {
      if (!CustomFieldUtil.isEmpty(notMatchedTestCaseStepCustomFieldValue)) return true;
    }

    return false;
  }

  /**
   * The result value's custom field type chooses what is compared. Text fields, user lists and
   * multi-choice lists compare the string value, and checkboxes compare the boolean. Decimals
   * compare the decimal, numbers and single-choice lists compare the int, and dates compare the
   * date.
   */
  private Boolean areMatchedCustomFieldWithDifferentValues(CustomFieldValueEntity testPlayerCustomFieldValue, CustomFieldValueEntity testCaseStepCustomFieldValue) {
    switch (testPlayerCustomFieldValue.getCustomField().getType()) {
      case SINGLE_LINE_TEXT:
      case MULTI_LINE_TEXT:
      case USER_LIST:
      case MULTI_CHOICE_SELECT_LIST: {
        return !Objects.equals(testPlayerCustomFieldValue.getStringValue(), testCaseStepCustomFieldValue.getStringValue());
      }
      case CHECKBOX: {
        return !Objects.equals(testPlayerCustomFieldValue.getBooleanValue(), testCaseStepCustomFieldValue.getBooleanValue());
      }
      case DECIMAL: {
        return !Objects.equals(testPlayerCustomFieldValue.getDecimalValue(), testCaseStepCustomFieldValue.getDecimalValue());
      }
      case NUMBER:
      case SINGLE_CHOICE_SELECT_LIST: {
        return !Objects.equals(testPlayerCustomFieldValue.getIntValue(), testCaseStepCustomFieldValue.getIntValue());
      }
      case DATE: {
        return !Objects.equals(testPlayerCustomFieldValue.getDateValue(), testCaseStepCustomFieldValue.getDateValue());
      }
    }

    return null;
  }

  /**
   * Treats an empty step value and a null result value as equal, then compares both sides after
   * stripping at-who spans. Because blank input becomes an empty string, null, empty and
   * whitespace-only values all compare equal. Example: a step description of two spaces against a
   * null result description is not a change.
   */
  private boolean isNotEquals(String testScriptFieldValue, String stepFieldValue) {
    if (stepFieldValue != null && stepFieldValue.isEmpty() && testScriptFieldValue == null) return false;
    return !Objects.equals(
        RemoveAtWhoSpanTag.removeAtWhoSpanTag(stepFieldValue),
        RemoveAtWhoSpanTag.removeAtWhoSpanTag(testScriptFieldValue)
    );
  }
}
