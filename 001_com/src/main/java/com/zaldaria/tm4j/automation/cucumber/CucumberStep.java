/*
 * Models one step from Cucumber JSON and answers whether its result carries a custom-format failed
 * or blocked status.
 */
package com.zaldaria.tm4j.automation.cucumber;

import com.zaldaria.tm4j.automation.customformat.CustomFormatConstants;

import java.util.Optional;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CucumberStep {

    private String name;

    private CucumberResult result;

    public String getName() {
        return name;
    }

    /**
     * Requires a result to be set; when the custom-format status is absent, both isFailed and
     * isBlocked are false.
     */
    private Optional<String> getTEFStatus() {
        return getResult().getCustomFormatStatus();
    }

    public boolean isFailedOrBlocked() {
        return isFailed() || isBlocked();
    }

    /**
     * The comparison is exact and case-sensitive against the capitalized constant.
     */
    public boolean isFailed() {
        return getTEFStatus().map(s -> s.equals(CustomFormatConstants.FAILED)).orElse(false);
    }

    public boolean isBlocked() {
        return getTEFStatus().map(s -> s.equals(CustomFormatConstants.BLOCKED)).orElse(false);
    }

    public void setName(String name) {
        this.name = name;
    }

    public CucumberResult getResult() {
        return result;
    }

    public void setResult(CucumberResult result) {
        this.result = result;
    }

}
