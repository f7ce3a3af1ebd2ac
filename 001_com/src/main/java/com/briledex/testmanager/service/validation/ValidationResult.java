/*
 * Collects readable validation error messages in a list, along with an optional data payload and a
 * type string. Callers create a result and add messages through the add helpers; each helper
 * builds one sentence and appends it. hasError then becomes true as soon as any message exists.
 * addAll merges the messages of other results into this one and leaves their data and type
 * untouched. The JAXB annotations marshal the instance straight from its fields, and it is
 * Serializable.
 */
package com.briledex.testmanager.service.validation;

import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ValidationResult implements Serializable {
    /**
     * getErrorMessages returns this list itself, so a caller that changes the returned list
     * changes this result's error state. Messages keep the order they were added in, and
     * duplicates are kept.
     */
    private final List<String> errorMessages = new ArrayList<>();
    /**
     * Payload and label carried with the result; nothing in this class reads or checks them, and
     * addAll does not merge them.
     */
    private Object data;
    private String type;

    /**
     * Prefixes "an " when the text starts with a lowercase vowel and "a " otherwise; matches tests
     * the whole string, and ".*" lets any rest follow. Example: "integer" gives "an integer",
     * "number" gives "a number". A null sentence throws NullPointerException.
     */
    private static String addArticle(String sentence) {
        return (sentence.matches("(a|e|i|o|u).*") ? "an " : "a ") + sentence;
    }

    /**
     * True once any helper or addAll has added at least one message; data and type play no part.
     */
    public boolean hasError() {
        return !errorMessages.isEmpty();
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public Object getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void addRequiredFieldErrorMessage(String fieldName) {
        errorMessages.add(("The field " + fieldName + " is required."));
    }

    public void addInexistentKeyMessage(String fieldName, String key) {
        errorMessages.add(("The key " + key + " cannot be found for field " + fieldName + "."));
    }

    /**
     * The three-argument form adds the project key and says "was not found", while the
     * two-argument form says "cannot be found".
     */
    public void addInexistentKeyMessage(String fieldName, String key, String projectKey) {
        errorMessages.add(("The key " + key + " was not found for field " + fieldName + " on project " + projectKey + "."));
    }

    public void addUndefinedParametersVariableMessage() {
        errorMessages.add("Test steps cannot use variables that are not defined in parameters.variables.");
    }

    public void addInexistentProjectMessage(String fieldName, String projectKey) {
        errorMessages.add(("The project " + projectKey + " was not found for field " + fieldName + "."));
    }

    public void addInexistentUserMessage(String fieldName, String userKey) {
        errorMessages.add(("The user " + userKey + " was not found for field " + fieldName + "."));
    }

    /**
     * A null projectKey drops the project clause. Example: ("status", "Done", null) gives "The
     * value Done was not found for field status."
     */
    public void addInexistentValueMessage(String fieldName, String value, String projectKey) {
        String message = "The value " + value + " was not found for field " + fieldName;
        if (projectKey != null) {
            message += " on project " + projectKey;
        }
        errorMessages.add(message + ".");
    }

    public void addInexistentTestCaseKeyMessage(String value) {
        // Unlike most messages here, this one ends without a period.
        errorMessages.add("The testCaseKey " + value + " was not found");
    }

    /**
     * Delegates with a null project, so the message has no project clause.
     */
    public void addInexistentValueMessage(String fieldName, String value) {
        addInexistentValueMessage(fieldName, value, null);
    }

    public void addCustomFieldRequiresNumberValueMessage(String fieldName, String value) {
        errorMessages.add("The value " + value + " is invalid for custom field " + fieldName + ". It expects a number value.");
    }

    public void addInexistentEnumValueMessage(List<String> enumConstants, String fieldName, String enumValue) {
        // Joiner renders the constants separated by ", ", so [A, B] gives "Possible values are: A,
        // B"; no final period is added, and a null element makes Joiner throw.
        errorMessages.add("The value " + enumValue + " was not found for field " + fieldName + ". Possible values are: " + Joiner.on(", ").join(enumConstants));
    }

    /**
     * Copies only the error messages of each given result, in list order; their data and type are
     * ignored, and an empty list changes nothing.
     */
    public void addAll(List<ValidationResult> validationResults) {
        for (ValidationResult validationResult : validationResults) {
            this.errorMessages.addAll(validationResult.errorMessages);
        }
    }

    public void addCustomMessage(String message) {
        errorMessages.add(message);
    }

    public void addInexistentCustomFieldMessage(String fieldName) {
        errorMessages.add("The custom field " + fieldName + " was not found.");
    }

    public void addInexistentCustomFieldOptionMessage(String fieldName, String option) {
        errorMessages.add("The option " + option + " was not found for custom field " + fieldName + ".");
    }

    public void addInvalidCustomFieldDate(String fieldName, String value) {
        errorMessages.add("The value " + value + " is invalid for custom field " + fieldName + ". It expects a date value.");
    }

    public void addInvalidValueErrorMessage(String fieldName, String value, String desiredType) {
        // desiredType passes through addArticle, so "number" ends the message with "It should be a
        // number."
        errorMessages.add(("The value " + value + " is invalid for field " + fieldName + ". It should be " + addArticle(desiredType) + "."));
    }

    public void addUnrecognizedFieldErrorMessage(String fieldName, List<String> allowedFields) {
        errorMessages.add(("The field " + fieldName + " is unrecognized. Allowed fields are: " + Joiner.on(", ").join(allowedFields) + "."));
    }

    public void addInvalidTestScriptType(String fieldName) {
        // The allowed values are printed through the toString of the TestScriptEntity.Type
        // constants, so the text follows those constants.
        errorMessages.add(("The field " + fieldName + " requires the property 'type' having one of these values: " + TestScriptEntity.Type.PLAIN_TEXT + ", " + TestScriptEntity.Type.STEP_BY_STEP + "."));
    }

    public void addUnrecognizedPlainTextTestScriptFieldErrorMessage(String fieldName, String testScriptFieldName) {
        errorMessages.add(("Unrecognized " + fieldName + " property " + testScriptFieldName + ". A test script of type plain text can only have the properties type and text."));
    }

    public void addUnrecognizedStepByStepTestScriptFieldErrorMessage(String fieldName, String testScriptFieldName) {
        errorMessages.add(("Unrecognized " + fieldName + " property " + testScriptFieldName + ". A test script of type step-by-step can only have the properties type and steps having id, description, testData, expectedResult and testCaseKey."));
    }

    public void addDuplicateStepIdsMessage(String fieldName) {
        errorMessages.add(("The value of field " + fieldName + " is invalid. It has steps with duplicate id values. They should be unique."));
    }

    public void addInvalidFolderName(String fieldName) {
        errorMessages.add(("Field " + fieldName + " must begin with forward slash and backslashes are not allowed."));
    }

    public void addInvalidFolderNameForUpdate(String fieldName) {
        errorMessages.add(("Field " + fieldName + " must not contain forward slash or backslashes."));
    }

    public void addinvalidFolderType(String fieldName) {
        errorMessages.add(("The value of field " + fieldName + " is invalid. Allowed values are TEST_CASE, TEST_RUN and TEST_PLAN"));
    }

    public void addNotFoundProjectMessage(String projectKey) {
        // String.format prints a null key as "null".
        errorMessages.add(String.format("Project with key %s not found.", projectKey));
    }

    public void addCouldNotFindAnyMappedTestCases() {
        errorMessages.add("Couldn't find any mapped test cases");
    }

    public void addNotFoundTestCaseMessage(String testCaseKey) {
        errorMessages.add(String.format("Test Case with key %s not found.", testCaseKey));
    }

    public void addInvalidBDDScriptText() {
        errorMessages.add(("Invalid BDD Script"));
    }
}
