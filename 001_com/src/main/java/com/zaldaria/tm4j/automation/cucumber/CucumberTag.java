/*
 * Wraps the name of one scenario tag and reads or writes a test case key stored as the key prefix,
 * an equals sign and the key.
 */
package com.zaldaria.tm4j.automation.cucumber;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CucumberTag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTestCase() {
        return this.name.contains(CucumberConstants.TEST_CASE_KEY);
    }

    public String getTestCaseKey() {
        return this.name.replaceFirst(CucumberConstants.TEST_CASE_KEY, StringUtils.EMPTY)
                .replaceFirst("=", StringUtils.EMPTY)
                .trim();
    }

    public void setTestCaseKey(String testCaseKey) {
        this.name = CucumberConstants.TEST_CASE_KEY + "=" + testCaseKey;
    }
}
