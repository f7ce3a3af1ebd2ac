package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationCustomFieldValueInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationCustomFieldValueInput implements MigrationCustomFieldValueInput {
    private final Long customFieldId;
    @Nullable
    private final Long testCaseId;
    @Nullable
    private final Long testCycleId;
    @Nullable
    private final Long testPlanId;
    @Nullable
    private final Long testExecutionId;
    @Nullable
    private final Long stepId;
    @Nullable
    private final Long testExecutionStepId;
    @Nullable
    private final Long intValue;
    @Nullable
    private final Boolean booleanValue;
    @Nullable
    private final String stringValue;
    @Nullable
    private final BigDecimal decimalValue;
    @Nullable
    private final OffsetDateTime dateValue;

    private ImmutableMigrationCustomFieldValueInput(
        Long customFieldId,
        @Nullable Long testCaseId,
        @Nullable Long testCycleId,
        @Nullable Long testPlanId,
        @Nullable Long testExecutionId,
        @Nullable Long stepId,
        @Nullable Long testExecutionStepId,
        @Nullable Long intValue,
        @Nullable Boolean booleanValue,
        @Nullable String stringValue,
        @Nullable BigDecimal decimalValue,
        @Nullable OffsetDateTime dateValue) {
        this.customFieldId = customFieldId;
        this.testCaseId = testCaseId;
        this.testCycleId = testCycleId;
        this.testPlanId = testPlanId;
        this.testExecutionId = testExecutionId;
        this.stepId = stepId;
        this.testExecutionStepId = testExecutionStepId;
        this.intValue = intValue;
        this.booleanValue = booleanValue;
        this.stringValue = stringValue;
        this.decimalValue = decimalValue;
        this.dateValue = dateValue;
    }

    /**
     * @return The value of the {@code customFieldId} attribute
     */
    @JsonProperty("customFieldId")
    @Override
    public Long customFieldId() {
        return customFieldId;
    }

    /**
     * @return The value of the {@code testCaseId} attribute
     */
    @JsonProperty("testCaseId")
    @Override
    public Optional<Long> testCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    /**
     * @return The value of the {@code testCycleId} attribute
     */
    @JsonProperty("testCycleId")
    @Override
    public Optional<Long> testCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    /**
     * @return The value of the {@code testPlanId} attribute
     */
    @JsonProperty("testPlanId")
    @Override
    public Optional<Long> testPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    /**
     * @return The value of the {@code testExecutionId} attribute
     */
    @JsonProperty("testExecutionId")
    @Override
    public Optional<Long> testExecutionId() {
        return Optional.ofNullable(testExecutionId);
    }

    /**
     * @return The value of the {@code stepId} attribute
     */
    @JsonProperty("stepId")
    @Override
    public Optional<Long> stepId() {
        return Optional.ofNullable(stepId);
    }

    /**
     * @return The value of the {@code testExecutionStepId} attribute
     */
    @JsonProperty("testExecutionStepId")
    @Override
    public Optional<Long> testExecutionStepId() {
        return Optional.ofNullable(testExecutionStepId);
    }

    /**
     * @return The value of the {@code intValue} attribute
     */
    @JsonProperty("intValue")
    @Override
    public Optional<Long> intValue() {
        return Optional.ofNullable(intValue);
    }

    /**
     * @return The value of the {@code booleanValue} attribute
     */
    @JsonProperty("booleanValue")
    @Override
    public Optional<Boolean> booleanValue() {
        return Optional.ofNullable(booleanValue);
    }

    /**
     * @return The value of the {@code stringValue} attribute
     */
    @JsonProperty("stringValue")
    @Override
    public Optional<String> stringValue() {
        return Optional.ofNullable(stringValue);
    }

    /**
     * @return The value of the {@code decimalValue} attribute
     */
    @JsonProperty("decimalValue")
    @Override
    public Optional<BigDecimal> decimalValue() {
        return Optional.ofNullable(decimalValue);
    }

    /**
     * @return The value of the {@code dateValue} attribute
     */
    @JsonProperty("dateValue")
    @Override
    public Optional<OffsetDateTime> dateValue() {
        return Optional.ofNullable(dateValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldValueInput#customFieldId() customFieldId} attribute.
     * @param value A new value for customFieldId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withCustomFieldId(Long value) {
        Long newValue = Objects.requireNonNull(value, "customFieldId");
        if (this.customFieldId.equals(newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            newValue,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#testCaseId() testCaseId} attribute.
     * @param value The value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestCaseId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCaseId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            newValue,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#testCaseId() testCaseId} attribute.
     * @param optional A value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestCaseId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCaseId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            value,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#testCycleId() testCycleId} attribute.
     * @param value The value for testCycleId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestCycleId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCycleId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            newValue,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#testCycleId() testCycleId} attribute.
     * @param optional A value for testCycleId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestCycleId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCycleId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            value,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#testPlanId() testPlanId} attribute.
     * @param value The value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestPlanId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testPlanId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            newValue,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#testPlanId() testPlanId} attribute.
     * @param optional A value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestPlanId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testPlanId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            value,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#testExecutionId() testExecutionId} attribute.
     * @param value The value for testExecutionId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestExecutionId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            newValue,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#testExecutionId() testExecutionId} attribute.
     * @param optional A value for testExecutionId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestExecutionId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            value,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#stepId() stepId} attribute.
     * @param value The value for stepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withStepId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.stepId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            newValue,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#stepId() stepId} attribute.
     * @param optional A value for stepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withStepId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.stepId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            value,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#testExecutionStepId() testExecutionStepId} attribute.
     * @param value The value for testExecutionStepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestExecutionStepId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionStepId, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            newValue,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#testExecutionStepId() testExecutionStepId} attribute.
     * @param optional A value for testExecutionStepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withTestExecutionStepId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionStepId, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            value,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#intValue() intValue} attribute.
     * @param value The value for intValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withIntValue(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.intValue, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            newValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#intValue() intValue} attribute.
     * @param optional A value for intValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withIntValue(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.intValue, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            value,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#booleanValue() booleanValue} attribute.
     * @param value The value for booleanValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withBooleanValue(boolean value) {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.booleanValue, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            newValue,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#booleanValue() booleanValue} attribute.
     * @param optional A value for booleanValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withBooleanValue(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.booleanValue, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            value,
            this.stringValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#stringValue() stringValue} attribute.
     * A value strict check is applied to prevent setting {@code null} value.
     * @param value The value for stringValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withStringValue(String value) {
        String newValue = Objects.requireNonNull(value, "stringValue");
        if (Objects.equals(this.stringValue, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            newValue,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#stringValue() stringValue} attribute.
     * @param optional A value for stringValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withStringValue(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.stringValue, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            value,
            this.decimalValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#decimalValue() decimalValue} attribute.
     * A value strict check is applied to prevent setting {@code null} value.
     * @param value The value for decimalValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withDecimalValue(BigDecimal value) {
        BigDecimal newValue = Objects.requireNonNull(value, "decimalValue");
        if (Objects.equals(this.decimalValue, newValue)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            newValue,
            this.dateValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#decimalValue() decimalValue} attribute.
     * @param optional A value for decimalValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withDecimalValue(Optional<? extends BigDecimal> optional) {
        @Nullable BigDecimal value = optional.orElse(null);
        if (Objects.equals(this.decimalValue, value)) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            value,
            this.dateValue);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldValueInput#dateValue() dateValue} attribute.
     * A value strict check is applied to prevent setting {@code null} value.
     * @param value The value for dateValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withDateValue(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "dateValue");
        if (this.dateValue == newValue) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            newValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link MigrationCustomFieldValueInput#dateValue() dateValue} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for dateValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationCustomFieldValueInput withDateValue(Optional<? extends OffsetDateTime> optional) {
        @Nullable OffsetDateTime value = optional.orElse(null);
        if (this.dateValue == value) return this;
        return new ImmutableMigrationCustomFieldValueInput(
            this.customFieldId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionId,
            this.stepId,
            this.testExecutionStepId,
            this.intValue,
            this.booleanValue,
            this.stringValue,
            this.decimalValue,
            value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableMigrationCustomFieldValueInput} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableMigrationCustomFieldValueInput
            && equalTo((ImmutableMigrationCustomFieldValueInput) another);
    }

    private boolean equalTo(ImmutableMigrationCustomFieldValueInput another) {
        return customFieldId.equals(another.customFieldId)
            && Objects.equals(testCaseId, another.testCaseId)
            && Objects.equals(testCycleId, another.testCycleId)
            && Objects.equals(testPlanId, another.testPlanId)
            && Objects.equals(testExecutionId, another.testExecutionId)
            && Objects.equals(stepId, another.stepId)
            && Objects.equals(testExecutionStepId, another.testExecutionStepId)
            && Objects.equals(intValue, another.intValue)
            && Objects.equals(booleanValue, another.booleanValue)
            && Objects.equals(stringValue, another.stringValue)
            && Objects.equals(decimalValue, another.decimalValue)
            && Objects.equals(dateValue, another.dateValue);
    }

    /**
     * Computes a hash code from attributes: {@code customFieldId}, {@code testCaseId}, {@code testCycleId}, {@code testPlanId}, {@code testExecutionId}, {@code stepId}, {@code testExecutionStepId}, {@code intValue}, {@code booleanValue}, {@code stringValue}, {@code decimalValue}, {@code dateValue}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + customFieldId.hashCode();
        h += (h << 5) + Objects.hashCode(testCaseId);
        h += (h << 5) + Objects.hashCode(testCycleId);
        h += (h << 5) + Objects.hashCode(testPlanId);
        h += (h << 5) + Objects.hashCode(testExecutionId);
        h += (h << 5) + Objects.hashCode(stepId);
        h += (h << 5) + Objects.hashCode(testExecutionStepId);
        h += (h << 5) + Objects.hashCode(intValue);
        h += (h << 5) + Objects.hashCode(booleanValue);
        h += (h << 5) + Objects.hashCode(stringValue);
        h += (h << 5) + Objects.hashCode(decimalValue);
        h += (h << 5) + Objects.hashCode(dateValue);
        return h;
    }

    /**
     * Prints the immutable value {@code MigrationCustomFieldValueInput} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("MigrationCustomFieldValueInput")
            .omitNullValues()
            .add("customFieldId", customFieldId)
            .add("testCaseId", testCaseId)
            .add("testCycleId", testCycleId)
            .add("testPlanId", testPlanId)
            .add("testExecutionId", testExecutionId)
            .add("stepId", stepId)
            .add("testExecutionStepId", testExecutionStepId)
            .add("intValue", intValue)
            .add("booleanValue", booleanValue)
            .add("stringValue", stringValue)
            .add("decimalValue", decimalValue)
            .add("dateValue", dateValue)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "MigrationCustomFieldValueInput", generator = "Immutables")
    static final class Json implements MigrationCustomFieldValueInput {
        @Nullable Long customFieldId;
        @Nullable Optional<Long> testCaseId = Optional.empty();
        @Nullable Optional<Long> testCycleId = Optional.empty();
        @Nullable Optional<Long> testPlanId = Optional.empty();
        @Nullable Optional<Long> testExecutionId = Optional.empty();
        @Nullable Optional<Long> stepId = Optional.empty();
        @Nullable Optional<Long> testExecutionStepId = Optional.empty();
        @Nullable Optional<Long> intValue = Optional.empty();
        @Nullable Optional<Boolean> booleanValue = Optional.empty();
        @Nullable Optional<String> stringValue = Optional.empty();
        @Nullable Optional<BigDecimal> decimalValue = Optional.empty();
        @Nullable Optional<OffsetDateTime> dateValue = Optional.empty();
        @JsonProperty("customFieldId")
        public void setCustomFieldId(Long customFieldId) {
            this.customFieldId = customFieldId;
        }
        @JsonProperty("testCaseId")
        public void setTestCaseId(Optional<Long> testCaseId) {
            this.testCaseId = testCaseId;
        }
        @JsonProperty("testCycleId")
        public void setTestCycleId(Optional<Long> testCycleId) {
            this.testCycleId = testCycleId;
        }
        @JsonProperty("testPlanId")
        public void setTestPlanId(Optional<Long> testPlanId) {
            this.testPlanId = testPlanId;
        }
        @JsonProperty("testExecutionId")
        public void setTestExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId;
        }
        @JsonProperty("stepId")
        public void setStepId(Optional<Long> stepId) {
            this.stepId = stepId;
        }
        @JsonProperty("testExecutionStepId")
        public void setTestExecutionStepId(Optional<Long> testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
        }
        @JsonProperty("intValue")
        public void setIntValue(Optional<Long> intValue) {
            this.intValue = intValue;
        }
        @JsonProperty("booleanValue")
        public void setBooleanValue(Optional<Boolean> booleanValue) {
            this.booleanValue = booleanValue;
        }
        @JsonProperty("stringValue")
        public void setStringValue(Optional<String> stringValue) {
            this.stringValue = stringValue;
        }
        @JsonProperty("decimalValue")
        public void setDecimalValue(Optional<BigDecimal> decimalValue) {
            this.decimalValue = decimalValue;
        }
        @JsonProperty("dateValue")
        public void setDateValue(Optional<OffsetDateTime> dateValue) {
            this.dateValue = dateValue;
        }
        @Override
        public Long customFieldId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> stepId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionStepId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> intValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> booleanValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> stringValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<BigDecimal> decimalValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OffsetDateTime> dateValue() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableMigrationCustomFieldValueInput fromJson(Json json) {
        Builder builder = ImmutableMigrationCustomFieldValueInput.builder();
        if (json.customFieldId != null) {
            builder.customFieldId(json.customFieldId);
        }
        if (json.testCaseId != null) {
            builder.testCaseId(json.testCaseId);
        }
        if (json.testCycleId != null) {
            builder.testCycleId(json.testCycleId);
        }
        if (json.testPlanId != null) {
            builder.testPlanId(json.testPlanId);
        }
        if (json.testExecutionId != null) {
            builder.testExecutionId(json.testExecutionId);
        }
        if (json.stepId != null) {
            builder.stepId(json.stepId);
        }
        if (json.testExecutionStepId != null) {
            builder.testExecutionStepId(json.testExecutionStepId);
        }
        if (json.intValue != null) {
            builder.intValue(json.intValue);
        }
        if (json.booleanValue != null) {
            builder.booleanValue(json.booleanValue);
        }
        if (json.stringValue != null) {
            builder.stringValue(json.stringValue);
        }
        if (json.decimalValue != null) {
            builder.decimalValue(json.decimalValue);
        }
        if (json.dateValue != null) {
            builder.dateValue(json.dateValue);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link MigrationCustomFieldValueInput} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable MigrationCustomFieldValueInput instance
     */
    public static ImmutableMigrationCustomFieldValueInput copyOf(MigrationCustomFieldValueInput instance) {
        if (instance instanceof ImmutableMigrationCustomFieldValueInput) {
            return (ImmutableMigrationCustomFieldValueInput) instance;
        }
        return ImmutableMigrationCustomFieldValueInput.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableMigrationCustomFieldValueInput ImmutableMigrationCustomFieldValueInput}.
     * <pre>
     * ImmutableMigrationCustomFieldValueInput.builder()
     *    .customFieldId(Long) // required {@link MigrationCustomFieldValueInput#customFieldId() customFieldId}
     *    .testCaseId(long) // optional {@link MigrationCustomFieldValueInput#testCaseId() testCaseId}
     *    .testCycleId(long) // optional {@link MigrationCustomFieldValueInput#testCycleId() testCycleId}
     *    .testPlanId(long) // optional {@link MigrationCustomFieldValueInput#testPlanId() testPlanId}
     *    .testExecutionId(long) // optional {@link MigrationCustomFieldValueInput#testExecutionId() testExecutionId}
     *    .stepId(long) // optional {@link MigrationCustomFieldValueInput#stepId() stepId}
     *    .testExecutionStepId(long) // optional {@link MigrationCustomFieldValueInput#testExecutionStepId() testExecutionStepId}
     *    .intValue(long) // optional {@link MigrationCustomFieldValueInput#intValue() intValue}
     *    .booleanValue(boolean) // optional {@link MigrationCustomFieldValueInput#booleanValue() booleanValue}
     *    .stringValue(String) // optional {@link MigrationCustomFieldValueInput#stringValue() stringValue}
     *    .decimalValue(BigDecimal) // optional {@link MigrationCustomFieldValueInput#decimalValue() decimalValue}
     *    .dateValue(OffsetDateTime) // optional {@link MigrationCustomFieldValueInput#dateValue() dateValue}
     *    .build();
     * </pre>
     * @return A new ImmutableMigrationCustomFieldValueInput builder
     */
    public static ImmutableMigrationCustomFieldValueInput.Builder builder() {
        return new ImmutableMigrationCustomFieldValueInput.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableMigrationCustomFieldValueInput ImmutableMigrationCustomFieldValueInput}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "MigrationCustomFieldValueInput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_CUSTOM_FIELD_ID = 0x1L;
        private long initBits = 0x1L;

        private @Nullable Long customFieldId;
        private @Nullable Long testCaseId;
        private @Nullable Long testCycleId;
        private @Nullable Long testPlanId;
        private @Nullable Long testExecutionId;
        private @Nullable Long stepId;
        private @Nullable Long testExecutionStepId;
        private @Nullable Long intValue;
        private @Nullable Boolean booleanValue;
        private @Nullable String stringValue;
        private @Nullable BigDecimal decimalValue;
        private @Nullable OffsetDateTime dateValue;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code MigrationCustomFieldValueInput} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(MigrationCustomFieldValueInput instance) {
            Objects.requireNonNull(instance, "instance");
            customFieldId(instance.customFieldId());
            Optional<Long> testCaseIdOptional = instance.testCaseId();
            if (testCaseIdOptional.isPresent()) {
                testCaseId(testCaseIdOptional);
            }
            Optional<Long> testCycleIdOptional = instance.testCycleId();
            if (testCycleIdOptional.isPresent()) {
                testCycleId(testCycleIdOptional);
            }
            Optional<Long> testPlanIdOptional = instance.testPlanId();
            if (testPlanIdOptional.isPresent()) {
                testPlanId(testPlanIdOptional);
            }
            Optional<Long> testExecutionIdOptional = instance.testExecutionId();
            if (testExecutionIdOptional.isPresent()) {
                testExecutionId(testExecutionIdOptional);
            }
            Optional<Long> stepIdOptional = instance.stepId();
            if (stepIdOptional.isPresent()) {
                stepId(stepIdOptional);
            }
            Optional<Long> testExecutionStepIdOptional = instance.testExecutionStepId();
            if (testExecutionStepIdOptional.isPresent()) {
                testExecutionStepId(testExecutionStepIdOptional);
            }
            Optional<Long> intValueOptional = instance.intValue();
            if (intValueOptional.isPresent()) {
                intValue(intValueOptional);
            }
            Optional<Boolean> booleanValueOptional = instance.booleanValue();
            if (booleanValueOptional.isPresent()) {
                booleanValue(booleanValueOptional);
            }
            Optional<String> stringValueOptional = instance.stringValue();
            if (stringValueOptional.isPresent()) {
                stringValue(stringValueOptional);
            }
            Optional<BigDecimal> decimalValueOptional = instance.decimalValue();
            if (decimalValueOptional.isPresent()) {
                decimalValue(decimalValueOptional);
            }
            Optional<OffsetDateTime> dateValueOptional = instance.dateValue();
            if (dateValueOptional.isPresent()) {
                dateValue(dateValueOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationCustomFieldValueInput#customFieldId() customFieldId} attribute.
         * @param customFieldId The value for customFieldId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("customFieldId")
        @CanIgnoreReturnValue 
        public final Builder customFieldId(Long customFieldId) {
            this.customFieldId = Objects.requireNonNull(customFieldId, "customFieldId");
            initBits &= ~INIT_BIT_CUSTOM_FIELD_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testCaseId() testCaseId} to testCaseId.
         * @param testCaseId The value for testCaseId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCaseId(long testCaseId) {
            this.testCaseId = testCaseId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testCaseId() testCaseId} to testCaseId.
         * @param testCaseId The value for testCaseId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testCaseId")
        @CanIgnoreReturnValue 
        public final Builder testCaseId(Optional<Long> testCaseId) {
            this.testCaseId = testCaseId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testCycleId() testCycleId} to testCycleId.
         * @param testCycleId The value for testCycleId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCycleId(long testCycleId) {
            this.testCycleId = testCycleId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testCycleId() testCycleId} to testCycleId.
         * @param testCycleId The value for testCycleId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testCycleId")
        @CanIgnoreReturnValue 
        public final Builder testCycleId(Optional<Long> testCycleId) {
            this.testCycleId = testCycleId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testPlanId() testPlanId} to testPlanId.
         * @param testPlanId The value for testPlanId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testPlanId(long testPlanId) {
            this.testPlanId = testPlanId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testPlanId() testPlanId} to testPlanId.
         * @param testPlanId The value for testPlanId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testPlanId")
        @CanIgnoreReturnValue 
        public final Builder testPlanId(Optional<Long> testPlanId) {
            this.testPlanId = testPlanId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testExecutionId() testExecutionId} to testExecutionId.
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(long testExecutionId) {
            this.testExecutionId = testExecutionId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testExecutionId() testExecutionId} to testExecutionId.
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testExecutionId")
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#stepId() stepId} to stepId.
         * @param stepId The value for stepId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder stepId(long stepId) {
            this.stepId = stepId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#stepId() stepId} to stepId.
         * @param stepId The value for stepId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("stepId")
        @CanIgnoreReturnValue 
        public final Builder stepId(Optional<Long> stepId) {
            this.stepId = stepId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testExecutionStepId() testExecutionStepId} to testExecutionStepId.
         * @param testExecutionStepId The value for testExecutionStepId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionStepId(long testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#testExecutionStepId() testExecutionStepId} to testExecutionStepId.
         * @param testExecutionStepId The value for testExecutionStepId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testExecutionStepId")
        @CanIgnoreReturnValue 
        public final Builder testExecutionStepId(Optional<Long> testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#intValue() intValue} to intValue.
         * @param intValue The value for intValue
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder intValue(long intValue) {
            this.intValue = intValue;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#intValue() intValue} to intValue.
         * @param intValue The value for intValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("intValue")
        @CanIgnoreReturnValue 
        public final Builder intValue(Optional<Long> intValue) {
            this.intValue = intValue.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#booleanValue() booleanValue} to booleanValue.
         * @param booleanValue The value for booleanValue
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder booleanValue(boolean booleanValue) {
            this.booleanValue = booleanValue;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#booleanValue() booleanValue} to booleanValue.
         * @param booleanValue The value for booleanValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("booleanValue")
        @CanIgnoreReturnValue 
        public final Builder booleanValue(Optional<Boolean> booleanValue) {
            this.booleanValue = booleanValue.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#stringValue() stringValue} to stringValue.
         * @param stringValue The value for stringValue
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder stringValue(String stringValue) {
            this.stringValue = Objects.requireNonNull(stringValue, "stringValue");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#stringValue() stringValue} to stringValue.
         * @param stringValue The value for stringValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("stringValue")
        @CanIgnoreReturnValue 
        public final Builder stringValue(Optional<String> stringValue) {
            this.stringValue = stringValue.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#decimalValue() decimalValue} to decimalValue.
         * @param decimalValue The value for decimalValue
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder decimalValue(BigDecimal decimalValue) {
            this.decimalValue = Objects.requireNonNull(decimalValue, "decimalValue");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#decimalValue() decimalValue} to decimalValue.
         * @param decimalValue The value for decimalValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("decimalValue")
        @CanIgnoreReturnValue 
        public final Builder decimalValue(Optional<? extends BigDecimal> decimalValue) {
            this.decimalValue = decimalValue.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#dateValue() dateValue} to dateValue.
         * @param dateValue The value for dateValue
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder dateValue(OffsetDateTime dateValue) {
            this.dateValue = Objects.requireNonNull(dateValue, "dateValue");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationCustomFieldValueInput#dateValue() dateValue} to dateValue.
         * @param dateValue The value for dateValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("dateValue")
        @CanIgnoreReturnValue 
        public final Builder dateValue(Optional<? extends OffsetDateTime> dateValue) {
            this.dateValue = dateValue.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableMigrationCustomFieldValueInput ImmutableMigrationCustomFieldValueInput}.
         * @return An immutable instance of MigrationCustomFieldValueInput
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableMigrationCustomFieldValueInput build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableMigrationCustomFieldValueInput(
                customFieldId,
                testCaseId,
                testCycleId,
                testPlanId,
                testExecutionId,
                stepId,
                testExecutionStepId,
                intValue,
                booleanValue,
                stringValue,
                decimalValue,
                dateValue);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_CUSTOM_FIELD_ID) != 0) attributes.add("customFieldId");
            return "Cannot build MigrationCustomFieldValueInput, some of required attributes are not set " + attributes;
        }
    }
}
