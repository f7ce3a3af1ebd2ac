/*
 * Collects the outcome of an import for XML output: counts of processed and imported test cases
 * plus three error lists. Parsing errors are grouped by the current test case key and unsuccessful
 * import errors by the current test case name, both set by the caller as it moves from one test
 * case to the next. Errors found before the key is known are buffered and moved under the key when
 * setCurrentTestCaseKey runs. That move labels a newly created group with whatever name is
 * current, so the name should be set before the key.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class ImportResults {

    /**
     * Both counts start at zero and change only through the two count methods, one increment per
     * call.
     */
    @XmlElement
    private Integer processedTestCaseCount = 0;

    @XmlElement
    private Integer importedTestCaseCount = 0;

    /**
     * Wrapper and item share one element name, so each group is written as an element nested
     * inside an element of the same name.
     */
    @XmlElementWrapper(name = "testCaseParsingErrors")
    @XmlElement(name = "testCaseParsingErrors")
    private final List<TestCaseParsingErrorElement> testCaseParsingErrors = new ArrayList<>();

    @XmlElementWrapper(name = "testCaseUnsuccessfulImportErrors")
    @XmlElement(name = "testCaseUnsuccessfulImportErrors")
    private final List<TestCaseUnsuccessfulImportErrorElement> testCaseUnsuccessfulImportErrors = new ArrayList<>();

    @XmlElementWrapper(name = "requiredCustomFieldsValidationErrors")
    @XmlElement(name = "requiredCustomFieldsValidationErrors")
    private final List<RequiredCustomFieldsValidationErrorElement> requiredCustomFieldsValidationErrors = new ArrayList<>();

    /**
     * Working state that steers where errors go; excluded from the XML.
     */
    @XmlTransient
    private String currentTestCaseKey;

    @XmlTransient
    private String currentTestCaseName;

    /**
     * Errors reported before any key is set, held until setCurrentTestCaseKey moves them under
     * that key.
     */
    private List<ParsingErrorElement> parsingErrorWithoutKey = new ArrayList<>();

    public void setCurrentTestCaseKey(String key) {
        this.currentTestCaseKey = key;
        // Flushes buffered errors under the new key, using currentTestCaseName as it stands at
        // this moment.
        addPreviousParsingErrors();
    }

    public void setCurrentTestCaseName(String name) {
        this.currentTestCaseName = name;
    }

    private void addPreviousParsingErrors() {
        if (!this.parsingErrorWithoutKey.isEmpty()) {
            this.parsingErrorWithoutKey.forEach(error ->
                    addParsingError(error.fieldName, error.value, error.errorMessage));
            // Replaced with a new list so each buffered error is moved only once.
            this.parsingErrorWithoutKey = new ArrayList<>();
        }
    }

    public void countTestCaseAsProcessed() {
        this.processedTestCaseCount++;
    }

    public void countTestCaseAsImported() {
        this.importedTestCaseCount++;
    }

    public void addParsingError(String fieldName, String value, ErrorMessage errorMessage) {
        // A key must be set first; errors without one go through
        // addParsingErrorBeforeSettingCurrentTestCase instead.
        if (currentTestCaseKey == null) {
            throw new RuntimeException("Parsing error couldn't be added because currentTestCaseKey is null");
        }
        // Linear search for the group with an equal key, so repeated errors for one key land in
        // one group, e.g. two errors under T-1 give one group holding two entries.
        for (TestCaseParsingErrorElement parsingError : this.testCaseParsingErrors) {
            if (parsingError.testCaseKey.equals(currentTestCaseKey)) {
                parsingError.addParsingError(fieldName, value, errorMessage);
                return;
            }
        }
        TestCaseParsingErrorElement testCaseParsingErrorElement = new TestCaseParsingErrorElement(currentTestCaseKey, currentTestCaseName);
        testCaseParsingErrorElement.addParsingError(fieldName, value, errorMessage);
        this.testCaseParsingErrors.add(testCaseParsingErrorElement);
    }

    public void addUnsuccessfulImportError(String fieldName, ErrorMessage errorMessage) {
        // Grouping here is by name, not key, so a name must be set before this is called.
        if (currentTestCaseName == null) {
            throw new RuntimeException("Unsuccessful import error couldn't be added because currentTestCaseName is null");
        }
        for (TestCaseUnsuccessfulImportErrorElement unsuccessfulImportError : this.testCaseUnsuccessfulImportErrors) {
            // Two test cases sharing a name share one group of unsuccessful import errors.
            if (unsuccessfulImportError.testCaseName.equals(currentTestCaseName)) {
                unsuccessfulImportError.addUnsuccessfulImportError(fieldName, errorMessage);
                return;
            }
        }
        TestCaseUnsuccessfulImportErrorElement testCaseUnsuccessfulImportErrorElement = new TestCaseUnsuccessfulImportErrorElement(currentTestCaseName);
        testCaseUnsuccessfulImportErrorElement.addUnsuccessfulImportError(fieldName, errorMessage);
        this.testCaseUnsuccessfulImportErrors.add(testCaseUnsuccessfulImportErrorElement);
    }

    public void addParsingErrorBeforeSettingCurrentTestCase(String fieldName, String value, ErrorMessage errorMessage) {
        this.parsingErrorWithoutKey.add(new ParsingErrorElement(fieldName, value, errorMessage));
    }

    public void removeParsingErrorsOfCurrentTestCase() {
        // Drops the whole group for the current key; with a null key nothing matches, since groups
        // are only created under a non-null key.
        this.testCaseParsingErrors.removeIf(parsingError -> parsingError.testCaseKey.equals(currentTestCaseKey));
    }

    /**
     * Not grouped and independent of the current test case: each call adds a new entry, even for a
     * repeated test case name.
     */
    public void addRequiredCustomFieldsValidationError(String testCaseName, List<String> customFieldNames) {
        this.requiredCustomFieldsValidationErrors.add(new RequiredCustomFieldsValidationErrorElement(testCaseName, customFieldNames));
    }

    /**
     * Returns the internal list itself, so changes made by callers change these results.
     */
    public List<TestCaseUnsuccessfulImportErrorElement> getTestCaseUnsuccessfulImportErrors() {
        return testCaseUnsuccessfulImportErrors;
    }

    public List<TestCaseParsingErrorElement> getTestCaseParsingErrors() {
        return testCaseParsingErrors;
    }

    public Integer getProcessedTestCaseCount() {
        return processedTestCaseCount;
    }

    public List<RequiredCustomFieldsValidationErrorElement> getRequiredCustomFieldsValidationErrors() {
        return requiredCustomFieldsValidationErrors;
    }

    public Integer getImportedTestCaseCount() {
        return importedTestCaseCount;
    }
}
