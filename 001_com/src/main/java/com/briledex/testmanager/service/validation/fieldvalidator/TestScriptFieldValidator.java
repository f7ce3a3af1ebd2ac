/*
 * Checks the test script object of a test case JSON model and then rewrites it into the nested
 * shape that belongs to its script kind. validate requires a map whose "type" is PLAIN_TEXT, BDD
 * or STEP_BY_STEP and then checks the keys allowed for that kind. BDD text is run through the
 * feature file builder with the case key and name. Steps are checked for value types, for unique
 * integer ids known to the current script, and for test case keys that resolve. transformValue
 * replaces the map's contents in place and casts without checks, so it relies on input that
 * already passed validate. Both methods share the current script entity and a cached set of its
 * step ids.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.zaldaria.tm4j.automation.exception.AutomationException;
import com.zaldaria.tm4j.bdd.FeatureFileContentBuilder;
import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.utils.StepContentUtils;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.java.ao.Query;

/**
 * This class is responsible for validating and transforming test script.
 */
public class TestScriptFieldValidator implements JsonFieldValidator {

    private final ActiveObjects activeObjects;
    private final String fieldName;
    /**
     * The script already stored for the case, or null; its kind decides whether step ids are
     * allowed and whether transformValue carries its id over.
     */
    private final TestScriptEntity currentTestScript;
    private final TestCaseEntity testCaseEntity;
    /**
     * Cache of the current script's step ids, filled on first use by getCurentStepIds and reused
     * by later validate calls on this instance.
     */
    private HashSet<Integer> curentTestScriptStepIds;

    public TestScriptFieldValidator(ActiveObjects activeObjects, String fieldName, TestScriptEntity currentTestScript,
            TestCaseEntity testCaseEntity) {

        this.activeObjects = activeObjects;
        this.fieldName = fieldName;
        this.currentTestScript = currentTestScript;
        this.testCaseEntity = testCaseEntity;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();

        // An absent field is valid and left alone; the checks below run only when the key is
        // present.
        if (!model.hasField(fieldName)) {
            return validationResult;
        }

        Object value = model.getField(fieldName);

        if (hasWrongType(value)) {
            validationResult.addInvalidValueErrorMessage(fieldName, value.toString(), "object");
            return validationResult;
        }

        Map<String, Object> testScript = (Map<String, Object>) value;

        if (hasInvalidType(testScript)) {
            validationResult.addInvalidTestScriptType(fieldName);

            return validationResult;
        }

        // The type is matched against the exact enum names, so a value such as "bdd" has already
        // been rejected by hasInvalidType.
        if (isPlainText(testScript.get("type").toString())) {
            validatePlainTextFields(validationResult, testScript);
        } else if (isBDD(testScript.get("type").toString())) {
            String testCaseName;
            // A name sent in the model takes precedence over the stored one, so the BDD text is
            // built against the name being saved.
            if (model.hasField("name")) {
                testCaseName = (String) model.getField("name");
            } else {
                testCaseName = testCaseEntity.getName();
            }
            String testCaseKey = testCaseEntity.getKey();
            validateBDDFields(validationResult, testScript, testCaseName, testCaseKey);
        } else {
            validateStepByStepFields(validationResult, testScript);
        }

        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        Object value = model.getField(fieldName);

        if (!model.hasField(fieldName) || value == null) {
            return;
        }

        Map<String, Object> testScript = (Map<String, Object>) value;

        if (TestScriptEntity.Type.PLAIN_TEXT.name().equals(testScript.get("type"))) {
            transformPlainText(testScript);
        } else if (TestScriptEntity.Type.BDD.name().equals(testScript.get("type"))) {
            transformBDD(testScript);
        } else {
            // Any type other than PLAIN_TEXT or BDD lands here, so only a map that passed validate
            // is turned into step-by-step output.
            transformStepByStep(testScript);
        }
    }

    // Private validation methods

    private boolean hasWrongType(Object value) {
        return !(value instanceof Map);
    }

    private boolean hasInvalidType(Map<String, Object> testScript) {
        // A missing "type" key and a null value are both reported as an invalid type.
        if (!testScript.containsKey("type") || testScript.get("type") == null) {
            return true;
        }

        String type = testScript.get("type").toString();
        return !isPlainText(type) && !isStepByStep(type) && !isBDD(type);
    }

    private boolean isBDD(String type) {
        return TestScriptEntity.Type.BDD.name().equals(type);
    }

    private boolean isStepByStep(String type) {
        return TestScriptEntity.Type.STEP_BY_STEP.name().equals(type);
    }

    private boolean isPlainText(String type) {
        return TestScriptEntity.Type.PLAIN_TEXT.name().equals(type);
    }

    private void validatePlainTextFields(ValidationResult validationResult, Map<String, Object> testScript) {
        validatePlainTextOrBDD(validationResult, testScript);
    }

    private void validatePlainTextOrBDD(ValidationResult validationResult, Map<String, Object> testScript) {
        // Only "type" and "text" are accepted, and every other key gives one error even when its
        // value is null; BDD scripts also get the plain-text message.
        for (String field : testScript.keySet()) {
            if ("type".equals(field) || "text".equals(field)) {
                continue;
            }

            validationResult.addUnrecognizedPlainTextTestScriptFieldErrorMessage("testScript", field);
        }
    }

    private void validateBDDFields(ValidationResult validationResult,
               Map<String, Object> testScript, String testCaseName, String testCaseKey) {
        validateBDDScriptText(validationResult, testScript, testCaseName, testCaseKey);
        validatePlainTextOrBDD(validationResult, testScript);
    }

    private void validateBDDScriptText(ValidationResult validationResult,
               Map<String, Object> testScript, String testCaseName, String testCaseKey) {
        try {
            // The built content is discarded, because only whether the builder throws matters
            // here; a missing "text" is passed on as null.
            FeatureFileContentBuilder.build((String) testScript.get("text"), testCaseKey, testCaseName);
        } catch (AutomationException | InvalidBDDScriptException ignore) {
            validationResult.addInvalidBDDScriptText();
        }
    }

    private void validateStepByStepFields(ValidationResult validationResult, Map<String, Object> testScript) {
        for (String field : testScript.keySet()) {
            // Keys with null values are skipped, so {"type":"STEP_BY_STEP","extra":null} gives no
            // error for "extra".
            if (testScript.get(field) == null || "type".equals(field) || "steps".equals(field)) {
                continue;
            }

            validationResult.addUnrecognizedStepByStepTestScriptFieldErrorMessage("testScript", field);
        }

        validateStepsField(validationResult, testScript.get("steps"));
    }

    private void validateStepsField(ValidationResult validationResult, Object steps) {
        if (hasWrongStepsType(steps)) {
            // A missing steps key gives a null here, which is reported as the text "null".
            validationResult.addInvalidValueErrorMessage(fieldName + ".steps", String.valueOf(steps), "array");

            return;
        }

        List stepList = (List) steps;
        validateStepItems(validationResult, stepList);
    }

    private boolean hasWrongStepsType(Object value) {
        return !(value instanceof List);
    }

    private void validateStepItems(ValidationResult validationResult, List stepList) {
        ArrayList<Object> stepIds = new ArrayList<>();
        // Loaded once per instance and shared by every step in this and any later call.
        Set<Integer> persistedStepsIds = getCurentStepIds();

        for (int i = 0; i < stepList.size(); i++) {
            Object step = stepList.get(i);

            if (hasWrongType(step)) {
                validationResult.addInvalidValueErrorMessage(fieldName + ".steps[" + i + "]",
                        step.toString(), "object");

                continue;
            }

            Map<String, Object> stepObject = (Map<String, Object>) step;
            validateStepFields(validationResult, stepObject, i);

            // Only an id that is an Integer and not yet seen is looked up among the stored ids.
            // With stored ids {5,6} and steps with ids 5, 5 and 9, the second 5 is reported as a
            // duplicate and 9 as inexistent.
            if (validateStepId(stepObject, i, stepIds, validationResult)) {
                Object stepId = stepObject.get("id");
                if (hasNonExistingId(persistedStepsIds, stepObject)) {
                    validationResult.addInexistentValueMessage(fieldName + ".steps[" + i + "].id", stepId.toString());
                }
            }
        }
    }

    private Set<Integer> getCurentStepIds() {
        if (curentTestScriptStepIds != null) {
            return curentTestScriptStepIds;
        }

        curentTestScriptStepIds = new HashSet<>();
        // With no current script, or one of another kind, the set stays empty, so every id that is
        // sent is reported as inexistent.
        if (currentTestScript == null || !(currentTestScript instanceof StepByStepScriptEntity)) {
            return curentTestScriptStepIds;
        }

        for (StepEntity step : ((StepByStepScriptEntity) currentTestScript).getSteps()) {
            curentTestScriptStepIds.add(step.getID());
        }

        return curentTestScriptStepIds;
    }

    private boolean hasNonExistingId(Set<Integer> currentStepsIds, Map<String, Object> step) {
        if (!step.containsKey("id")) {
            return false;
        }

        // The lookup works on the raw object because validateStepId has already made sure it is an
        // Integer.
        return !currentStepsIds.contains(step.get("id"));
    }

    private boolean validateStepId(Map<String, Object> stepObject, int index, ArrayList<Object> currentStepIds,
                                   ValidationResult validationResult) {
        if (!stepObject.containsKey("id")) {
            return false;
        }

        Object stepId = stepObject.get("id");
        if (!(stepId instanceof Integer)) {
            validationResult.addInvalidValueErrorMessage(fieldName + ".steps[" + index + "].id",
                    String.valueOf(stepId), "integer");

            return false;
        }

        if (currentStepIds.contains(stepId)) {
            // The message carries only the field name, so each repeated id adds one message with
            // no step index.
            validationResult.addDuplicateStepIdsMessage(fieldName);

            return false;
        }

        currentStepIds.add(stepId);
        return true;
    }

    private void validateStepFields(ValidationResult validationResult, Map<String, Object> step, int index) {
        for (String field : step.keySet()) {
            // "id" is an accepted key only when a script is already stored; on a new script it is
            // reported as unrecognized.
            if (!"testCaseKey".equals(field)
                    && !"description".equals(field)
                    && !"testData".equals(field)
                    && !"expectedResult".equals(field)
                    && !(currentTestScript != null && "id".equals(field))) {

                validationResult.addUnrecognizedStepByStepTestScriptFieldErrorMessage("testScript.steps[" + index + "]",
                        field);
            }

            // Apart from testCaseKey and id, a null value also fails this check and is reported as
            // the text "null".
            if (!"testCaseKey".equals(field) && !"id".equals(field) && !(step.get(field) instanceof String)) {
                validationResult.addInvalidValueErrorMessage("testScript.steps[" + index + "]." + field,
                        String.valueOf(step.get(field)), "string");
            }

            // A null testCaseKey is allowed and later becomes a null testCaseId.
            if ("testCaseKey".equals(field) && step.get(field) != null && !(step.get(field) instanceof String)) {
                validationResult.addInvalidValueErrorMessage("testScript.steps[" + index + "]." + field,
                        step.get(field).toString(), "string");
            } else if ("testCaseKey".equals(field) && step.get(field) != null) {
                String testCaseKey = step.get(field).toString();
                // A key counts as valid only if getCallToTestIdFromKey resolves it, which may
                // query the database once for each step.
                if (getCallToTestIdFromKey(testCaseKey) == null) {
                    validationResult.addInexistentTestCaseKeyMessage(testCaseKey);
                }
            }
        }
    }

    //  Private transformation methods

    private void transformStepByStep(Map<String, Object> testScript) {
        // The step maps from the request are changed in place and are then reused as the output
        // list.
        List<Map<String, Object>> steps = transformSteps(testScript);

        for (int i = 0; i < steps.size(); i++) {
            // The index is the 0-based position in the list, so the order of the request decides
            // the stored order.
            steps.get(i).put("index", i);

            if (steps.get(i).get("description") != null) {
                steps.get(i).put("description", insertAtWhoSpanTagInContent(steps.get(i).get("description").toString()));
            }
            if (steps.get(i).get("testData") != null) {
                steps.get(i).put("testData", insertAtWhoSpanTagInContent(steps.get(i).get("testData").toString()));
            }
            if (steps.get(i).get("expectedResult") != null) {
                steps.get(i).put("expectedResult", insertAtWhoSpanTagInContent(steps.get(i).get("expectedResult").toString()));
            }
        }

        // The steps list is held in a local variable, so clearing the request map does not lose
        // it.
        testScript.clear();

        Map<String, Object> stepByStep = new HashMap<>();
        stepByStep.put("steps", steps);

        // The id is carried over only when the stored script is also step-by-step; switching kinds
        // sends no id.
        if (currentTestScript != null && currentTestScript instanceof StepByStepScriptEntity) {
            stepByStep.put("id", currentTestScript.getID());
        }

        testScript.put("stepByStepScript", stepByStep);
    }

    private List<Map<String, Object>> transformSteps(Map<String, Object> testScript) {
        List<Map<String, Object>> steps = (List<Map<String, Object>>) testScript.get("steps");

        for (Map<String, Object> step : steps) {
            transformStep(step);
        }

        return steps;
    }

    private void transformStep(Map<String, Object> step) {
        // The cast relies on validation having rejected a testCaseKey that is not a string.
        String testCaseKey = (String) step.get("testCaseKey");

        if (testCaseKey != null) {
            step.put("testCaseId", getCallToTestIdFromKey(testCaseKey));
            step.remove("testCaseKey");
        } else {
            // Both branches drop testCaseKey, so every step leaves with a testCaseId key, set to
            // null when no key was given.
            step.put("testCaseId", null);
            step.remove("testCaseKey");
        }
    }

    private void transformPlainText(Map<String, Object> testScript) {
        // getHashWithText has already emptied testScript, so after the put below the map holds
        // only "plainTextScript".
        HashMap<String, Object> plainTextScript = getHashWithText(testScript);

        if (currentTestScript != null && currentTestScript instanceof PlainTextScriptEntity) {
            plainTextScript.put("id", currentTestScript.getID());
        }

        testScript.put("plainTextScript", plainTextScript);
    }

    private void transformBDD(Map<String, Object> testScript) {
        // As with plain text, the map is emptied first and ends up holding only "bddScript".
        HashMap<String, Object> bddScript = getHashWithText(testScript);

        if (currentTestScript != null && currentTestScript instanceof BDDScriptEntity) {
            bddScript.put("id", currentTestScript.getID());
        }

        testScript.put("bddScript", bddScript);
    }

    private HashMap<String, Object> getHashWithText(Map<String, Object> testScript) {
        String text = (String) testScript.get("text");
        // The text is read before clearing so that it survives into the new inner map.
        testScript.clear();

        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);

        return map;
    }

    /**
     * Looks first among the steps of the stored script for a linked case with that key, and
     * otherwise queries the latest version of a case by key. For example, a key already linked
     * from a stored step resolves without any query.
     */
    private Integer getCallToTestIdFromKey(String testCaseKey) {
        // Only an existing step-by-step script has steps to look through
        if (currentTestScript instanceof StepByStepScriptEntity) {
            for (StepEntity step : ((StepByStepScriptEntity) currentTestScript).getSteps()) {
                if (step.getTestCase() != null && step.getTestCase().getKey().equals(testCaseKey)) {
                   return step.getTestCase().getID();
                }
            }
        }
        // The LATEST_VERSION condition limits the query to the newest version; if several rows
        // still match, the first one returned is used.
        Query query = Query.select().from(TestCaseEntity.class).where("KEY = ? AND LATEST_VERSION = ?", testCaseKey, true);
        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, query);
        if (testCaseEntities.length > 0) {
            return testCaseEntities[0].getID();
        } else {
            return null;
        }
    }

    private String insertAtWhoSpanTagInContent(String content) {
        return StepContentUtils.insertAtWhoSpanTagInContent(content);
    }

}
