/*
 * Represents one test execution in the custom format: a result, a source and an optional test case
 * that supplies the key and the name.
 */
package com.zaldaria.tm4j.automation.customformat;

public class CustomFormatExecution {

    private String source;

    private String result;

    private CustomFormatTestCase testCase;

    /**
     * Null when there is no test case, which isMappedToTestCaseKey treats as unmapped.
     */
    public String getTestCaseKey() {
        return getTestCase() != null ? getTestCase().getKey() : null;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Also falls back to source when the test case itself is absent.
     */
    public String getName() {
        // if name is null in JSON, returning source instead
        return getTestCase() != null && getTestCase().getName() != null ? getTestCase().getName() : source;
    }

    public boolean isMappedToTestCaseKey() {
        return getTestCaseKey() != null;
    }

    public boolean isNotMappedToTestCaseKey() {
        return !isMappedToTestCaseKey();
    }

    public CustomFormatTestCase getTestCase() {
        return testCase;
    }

    public void setTestCase(CustomFormatTestCase testCase) {
        this.testCase = testCase;
    }

}
