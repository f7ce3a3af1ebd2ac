/*
 * Holds one row of the call-to-test parameter values file, tying a value to a step and a parameter
 * by id. Fields are set only through the constructor and read through getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotNull;

import java.util.Optional;

/**
 * Represents the entry of testcases_call_to_test_parameter_values.csv
 */
public class CallToTestParameterValueMigrationEntry {

    @NotNull
    private Long id;

    @NotNull
    private Long stepId;

    @NotNull
    private Long parameterId;

    @NotNull
    private String value;

    /**
     * Leaves every field null, which the NotNull constraints would reject if the object were
     * validated.
     */
    public CallToTestParameterValueMigrationEntry() {
    }

    public CallToTestParameterValueMigrationEntry(Long id, Long stepId, Long parameterId, String value) {
        this.id = id;
        this.stepId = stepId;
        this.parameterId = parameterId;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Long getStepId() {
        return stepId;
    }

    public Long getParameterId() {
        return parameterId;
    }

    /**
     * Passes the raw string through MigrationEntryUtil.optionalString rather than returning it
     * directly.
     */
    public Optional<String> getValue() {
        return MigrationEntryUtil.optionalString(value);
    }

    @Override
    public String toString() {
        // Prints the Optional itself, so the value shows as Optional[...] or Optional.empty.
        return "CallToTestParameterValueMigrationEntry(id=" + this.getId() + ", stepId=" + this.getStepId() + ", parameterId=" + this.getParameterId() + ", value=" + this.getValue() + ")";
    }
}
