/*
 * Checks and converts a test case's parameters map, which holds a "variables" list and an
 * "entries" list, into rows of test data. validate checks four things: entries use only declared
 * variable names; each variable has a name and a type from TestDataEntryEntity.Type; data set
 * variables have a dataSet; and the steps of the model's testScript use only declared variables.
 * transformValue builds one map per entry, keyed by variable name, with an indexed cell for each
 * variable, and resolves data set values through DataSetDAO for the project. When the parameters
 * field is missing, both methods do nothing.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.dao.DataSetDAO;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.utils.StepContentUtils;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class TestDataFieldValidator implements JsonFieldValidator {

    private final DataSetDAO dataSetDAO;
    private final String fieldName;
    /**
     * Project passed to DataSetDAO when data set cells are resolved; stored as given, null
     * included.
     */
    private final Integer projectId;

    public TestDataFieldValidator(DataSetDAO dataSetDAO, String fieldName, Integer projectId) {
        this.dataSetDAO = dataSetDAO;
        this.fieldName = fieldName;
        this.projectId = projectId;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        // Unchecked raw cast; the lists under "variables" and "entries" are later read as lists of
        // string maps.
        Map<String, List> parameters = (Map<String, List>) model.getField(fieldName);
        ValidationResult validationResult = new ValidationResult();
        if (parameters == null) {
            return validationResult;
        }
        // All checks run in this order and none stops the others, so one call can collect messages
        // from each.
        validateFieldsConsistency(parameters, validationResult);
        validateVariables(parameters, validationResult);
        // testScript comes from the same model and is cast to HashMap, so it must be a HashMap or
        // absent.
        validateVarsInSteps(parameters, (HashMap<String, Object>) model.getField("testScript"), validationResult);
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        Map<String, List> parameters = (Map<String, List>) model.getField(fieldName);
        if (parameters == null) {
            return;
        }
        List<Map<String, String>> entries = parameters.get("entries");
        List<Map<String, String>> variables = parameters.get("variables");

        // Without both lists the field is left as it is, yet paramType below is still set.
        if (entries != null && variables != null) {
            Object res = transformParameters(entries, variables);
            model.transformField(fieldName, "testData", res);
        }
        // Set whenever parameters is present, whether or not rows were built.
        model.setFieldValue("paramType", TestCaseEntity.ParamType.TEST_DATA.name());
    }

    private void validateVarsInSteps(Map<String, List> parameters, HashMap<String, Object> testScript,
            ValidationResult validationResult) {
        List<Map<String, String>> variables = parameters.get("variables");
        if (variables == null) {
            return;
        }
        // Nameless variables are dropped here; validateRequired reports them separately.
        List<String> allVariablesDefinedInParameters = variables.stream()
                .map(v -> v.get("name"))
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        // A script without a "steps" entry, such as one holding only type and text, is not
        // checked.
        if (testScript == null || testScript.get("steps") == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> steps = (List<Map<String, Object>>) testScript.get("steps");
        // Stops at the first step with an undeclared variable, so at most one message is added.
        // Example: with [user] declared, a step that refers to user and pass fails because pass is
        // undeclared.
        for (Map<String, Object> step : steps) {
            List<String> allVariablesInStep = getAllVariablesInStep(step);
            if (!allVariablesDefinedInParameters.containsAll(allVariablesInStep)) {
                validationResult.addUndefinedParametersVariableMessage();
                return;
            }
        }
    }

    /**
     * Collects names from description, testData and expectedResult in that order, keeping
     * duplicates; each part is read through toString, and an absent part adds nothing.
     */
    private List<String> getAllVariablesInStep(Map<String, Object> step) {
        Object description = step.get("description");
        Object testData = step.get("testData");
        Object expectedResult = step.get("expectedResult");

        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
        if (description != null) {
            builder.addAll(extractVariableNamesFromContent(description.toString()));
        }
        if (testData != null) {
            builder.addAll(extractVariableNamesFromContent(testData.toString()));
        }
        if (expectedResult != null) {
            builder.addAll(extractVariableNamesFromContent(expectedResult.toString()));
        }

        return builder.build();
    }

    private void validateVariables(Map<String, List> parameters, ValidationResult validationResult) {
        List<Map<String, String>> variables = parameters.get("variables");
        if (variables == null) {
            return;
        }
        // A variable missing its type is reported here as required, and the type check skips it
        // because its filter drops nulls.
        validateRequired(validationResult, variables);
        validateDataSetVariables(validationResult, variables);
        validateVariableTypes(validationResult, variables);
    }

    /**
     * check that types are of permitted types defined in
     * {@link com.briledex.testmanager.model.activeobjects.TestDataEntryEntity.Type}
     */
    private void validateVariableTypes(ValidationResult validationResult, List<Map<String, String>> variables) {
        // get variable types, remove duplicates
        List<String> variableTypes = variables.stream()
                .map(v -> v.get("type"))
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // Permitted names come from the enum's toString, and request strings must equal them
        // exactly.
        List<String> permittedTypes = Arrays.stream(TestDataEntryEntity.Type.values())
                .map(TestDataEntryEntity.Type::toString).collect(Collectors.toList());

        // Types were made distinct above, so a bad type used by three variables adds one message.
        variableTypes.forEach(variableType -> {
            if (!permittedTypes.contains(variableType)) {
                validationResult.addInexistentValueMessage("parameters.variables.type", variableType);
            }
        });
    }

    /**
     * for every dataSet variable - check if dataSet parameter was passed;
     */
    private void validateDataSetVariables(ValidationResult validationResult, List<Map<String, String>> variables) {
        // Compares the enum's toString with the raw "type" string.
        List<Map<String, String>> dataSetVariables = variables
                .stream()
                .filter(v -> TestDataEntryEntity.Type.DATA_SET.toString().equals(v.get("type")))
                .collect(Collectors.toList());


        // break reports at most one missing dataSet, however many data set variables lack it.
        for (Map<String, String> variable : dataSetVariables) {
            if (variable.get("dataSet") == null) {
                validationResult.addRequiredFieldErrorMessage("parameters.variables.dataSet");
                break;
            }
        }
    }

    /**
     * check all required fields in variables
     */
    private void validateRequired(ValidationResult validationResult, List<Map<String, String>> variables) {
        // Runs per variable, so two nameless variables add the same message twice.
        variables.forEach(variable -> {
            if (variable.get("name") == null) {
                validationResult.addRequiredFieldErrorMessage("parameters.variables.name");
            }
            if (variable.get("type") == null) {
                validationResult.addRequiredFieldErrorMessage("parameters.variables.type");
            }
        });
    }

    /**
     * check that every entry's keys are among the variables' names
     */
    private void validateFieldsConsistency(Map<String, List> parameters, ValidationResult validationResult) {
        List<Map<String, String>> entries = parameters.get("entries");
        List<Map<String, String>> variables = parameters.get("variables");
        if (entries == null || variables == null) {
            return;
        }
        // Entries may leave out variables; only extra keys fail. Example: with names [a, b], entry
        // {a} passes and entry {a, c} fails on c. The first failing entry ends the check with a
        // single message.
        for (Map<String, String> entry : entries) {
            if (!variables.stream()
                    .map(variable -> variable.get("name"))
                    .collect(Collectors.toList())
                    .containsAll(entry.keySet())) {
                validationResult.addCustomMessage("Parameters: Variables and entries must have the same fields.");
                return;
            }
        }
    }

    /**
     * build a test data row per entry, keyed by variable name; data set values are resolved to data set items
     */
    @SuppressWarnings("unchecked")
    private Object transformParameters(List<Map<String, String>> entries, List<Map<String, String>> variables) {
        // Every variable gets a cell in every row, so a variable absent from an entry still gets a
        // cell whose value is null.
        return entries.stream().map(entry -> {
            Map<String, Object> map = new HashMap<>();
            variables.forEach(variable -> {
                String variableName = variable.get("name");
                // index is the variable's position in the variables list; with variables [a, b], b
                // gets index 1 in every row.
                int index = variables.indexOf(variable);
                String value = entry.get(variableName);
                // Any type other than FREE_TEXT goes to the data set branch.
                map.put(variableName, isVariableOfFreeTextType(variable)
                        ? createEntryForFreeText(index, value)
                        : createEntryForDataSet(variable.get("dataSet"), index, value));
            });
            return map;
        }).collect(Collectors.toList());
    }

    private boolean isVariableOfFreeTextType(Map<String, String> variable) {
        return TestDataEntryEntity.Type.FREE_TEXT.toString().equals(variable.get("type"));
    }

    @SuppressWarnings("unchecked")
    private HashMap createEntryForDataSet(String dataSetName, int index, String value) {
        // Runs once per data set cell, so each row makes DAO calls for each data set variable.
        DataSetEntity dataSet = dataSetDAO.loadOrCreateDataSetByProject(dataSetName, projectId);
        DataSetItemEntity dataSetItem = dataSetDAO.loadOrCreateDataSetItemForDataSet(dataSet, value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        // The lowercase tag "data_set" differs from the enum strings read from the request.
        map.put("type", "data_set");
        map.put("dataSetItemId", dataSetItem.getID());
        map.put("value", value);
        return map;
    }

    @SuppressWarnings("unchecked")
    private HashMap createEntryForFreeText(int index, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        // The lowercase tag "free_text_input" differs from the enum strings read from the request.
        map.put("type", "free_text_input");
        map.put("value", value);
        return map;
    }

    private List<String> extractVariableNamesFromContent(String content) {
        // Delegates to StepContentUtils, which decides how variables are written in step text.
        return StepContentUtils.extractVariableNamesFromContent(content);
    }
}
