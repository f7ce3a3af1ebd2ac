/*
 * Models one scenario read from Cucumber JSON, with its tags, steps and owning feature, and
 * derives a test case key and a single status from them. The key comes from the first tag that
 * contains the key prefix. The status comes from the first failed or blocked step, or else from
 * the first step. Unknown JSON fields are skipped on reading.
 */
package com.zaldaria.tm4j.automation.cucumber;

import com.zaldaria.tm4j.automation.customformat.CustomFormatConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CucumberElement {

    private String name;

    private List<CucumberTag> tags = new ArrayList<>();

    private List<CucumberStep> steps = new ArrayList<>();

    /**
     * Back-reference to the owning feature; setCucumberFeature must be called before
     * getNameWithFeature, which dereferences it.
     */
    private CucumberFeature cucumberFeature;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameWithFeature() {
        return cucumberFeature.getName() + ": " + this.getName();
    }

    public List<CucumberTag> getTags() {
        return tags;
    }

    public void setTags(List<CucumberTag> tags) {
        this.tags = tags;
    }

    public List<CucumberStep> getSteps() {
        return steps;
    }

    public void setSteps(List<CucumberStep> steps) {
        this.steps = steps;
    }

    /**
     * Returns null when no tag contains the key prefix.
     */
    public String getTestCaseKey() {
        CucumberTag testCaseTag = getTestCaseTag();

        return testCaseTag != null ? testCaseTag.getTestCaseKey() : null;
    }

    /**
     * Adds a new tag rather than replacing one, so if the scenario already has a key tag,
     * getTestCaseKey still returns the earlier key, which comes first in the list.
     */
    public void setTestCaseKey(String testCaseKey) {
        CucumberTag testCaseKeyTag = new CucumberTag();
        testCaseKeyTag.setTestCaseKey(testCaseKey);

        this.getTags().add(testCaseKeyTag);
    }

    private CucumberTag getTestCaseTag() {
        Optional<CucumberTag> testCaseTag = getTags().stream().filter(CucumberTag::isTestCase).findFirst();

        return testCaseTag.orElse(null);
    }

    /**
     * Expects at least one step, because the first step is read as the fallback whether or not a
     * failed or blocked step is found.
     */
    private CucumberResult findResult() {
        return getSteps().stream()
                .filter(CucumberStep::isFailedOrBlocked)
                .findFirst()
                .orElse(getSteps().get(0))
                .getResult();
    }

    /**
     * Prefers the result's custom-format status and falls back to its raw status when that is
     * empty.
     */
    public String getCustomFormatStatus() {
        CucumberResult cucumberResult = findResult();

       return cucumberResult.getCustomFormatStatus().orElse(cucumberResult.getStatus());
    }

    /**
     * The status is recomputed for each comparison, and both comparisons are exact matches against
     * the capitalized custom-format constants.
     */
    public Boolean isFailedOrIsBlockedStatus() { return isFailedStatus() || isBlockedStatus(); }

    private Boolean isFailedStatus() {
           return CustomFormatConstants.FAILED.equals(getCustomFormatStatus());
    }

    private Boolean isBlockedStatus() {
           return CustomFormatConstants.BLOCKED.equals(getCustomFormatStatus());
    }

    public void setCucumberFeature(CucumberFeature cucumberFeature) {
        this.cucumberFeature = cucumberFeature;
    }

}
