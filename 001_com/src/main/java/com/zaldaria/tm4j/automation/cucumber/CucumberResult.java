package com.zaldaria.tm4j.automation.cucumber;

import com.zaldaria.tm4j.automation.transformer.StatusMappings;

import java.util.Optional;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Result of one Cucumber step; only the status is read, other JSON fields (duration,
 * error_message) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CucumberResult {

    /**
     * Filled from the step's "status" field. It stays null when that field is missing, and
     * getCustomFormatStatus then throws.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Empty for a status the custom format has no name for, such as "skipped"; a null status
     * throws TestResultStatusRequiredException.
     */
    public Optional<String> getCustomFormatStatus() {
        return StatusMappings.getCustomFormatStatusNameForCucumber(status);
    }

}
