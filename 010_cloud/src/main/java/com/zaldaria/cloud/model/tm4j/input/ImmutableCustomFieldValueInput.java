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
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "CustomFieldValueInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableCustomFieldValueInput implements CustomFieldValueInput {
    private final @Nullable Long id;
    private final @Nullable Long testExecutionId;
    private final @Nullable Long testCaseId;
    private final @Nullable Long testCycleId;
    private final @Nullable Long testPlanId;
    private final @Nullable Long testExecutionStepId;
    private final @Nullable Long stepId;
    private final @Nullable Long customFieldId;
    private final @Nullable CustomFieldInput customField;
    private final @Nullable Boolean booleanValue;
    private final @Nullable OffsetDateTime dateValue;
    private final @Nullable BigDecimal decimalValue;
    private final @Nullable Long intValue;
    private final @Nullable String stringValue;

    private ImmutableCustomFieldValueInput(
            @Nullable Long id,
            @Nullable Long testExecutionId,
            @Nullable Long testCaseId,
            @Nullable Long testCycleId,
            @Nullable Long testPlanId,
            @Nullable Long testExecutionStepId,
            @Nullable Long stepId,
            @Nullable Long customFieldId,
            @Nullable CustomFieldInput customField,
            @Nullable Boolean booleanValue,
            @Nullable OffsetDateTime dateValue,
            @Nullable BigDecimal decimalValue,
            @Nullable Long intValue,
            @Nullable String stringValue) {
        this.id = id;
        this.testExecutionId = testExecutionId;
        this.testCaseId = testCaseId;
        this.testCycleId = testCycleId;
        this.testPlanId = testPlanId;
        this.testExecutionStepId = testExecutionStepId;
        this.stepId = stepId;
        this.customFieldId = customFieldId;
        this.customField = customField;
        this.booleanValue = booleanValue;
        this.dateValue = dateValue;
        this.decimalValue = decimalValue;
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("id")
    @Override
    public Optional<Long> id() {
        return Optional.ofNullable(id);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("testResultId")
    @Override
    public Optional<Long> testExecutionId() {
        return Optional.ofNullable(testExecutionId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("testCaseId")
    @Override
    public Optional<Long> testCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("testCycleId")
    @Override
    public Optional<Long> testCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("testPlanId")
    @Override
    public Optional<Long> testPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("testExecutionStepId")
    @Override
    public Optional<Long> testExecutionStepId() {
        return Optional.ofNullable(testExecutionStepId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("stepId")
    @Override
    public Optional<Long> stepId() {
        return Optional.ofNullable(stepId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("customFieldId")
    @Override
    public Optional<Long> customFieldId() {
        return Optional.ofNullable(customFieldId);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("customField")
    @Override
    public Optional<CustomFieldInput> customField() {
        return Optional.ofNullable(customField);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("booleanValue")
    @Override
    public Optional<Boolean> booleanValue() {
        return Optional.ofNullable(booleanValue);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("dateValue")
    @Override
    public Optional<OffsetDateTime> dateValue() {
        return Optional.ofNullable(dateValue);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("decimalValue")
    @Override
    public Optional<BigDecimal> decimalValue() {
        return Optional.ofNullable(decimalValue);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("intValue")
    @Override
    public Optional<Long> intValue() {
        return Optional.ofNullable(intValue);
    }

    /**
     * @return  the value may be absent
     */
    @JsonProperty("stringValue")
    @Override
    public Optional<String> stringValue() {
        return Optional.ofNullable(stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#id() id} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for id
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.id, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            newValue,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#id() id} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for id
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.id, value)) return this;
        return new ImmutableCustomFieldValueInput(
            value,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#testExecutionId() testExecutionId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for testExecutionId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestExecutionId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            newValue,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#testExecutionId() testExecutionId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for testExecutionId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestExecutionId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            value,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#testCaseId() testCaseId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestCaseId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCaseId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            newValue,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#testCaseId() testCaseId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestCaseId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCaseId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            value,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#testCycleId() testCycleId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for testCycleId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestCycleId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCycleId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            newValue,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#testCycleId() testCycleId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for testCycleId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestCycleId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCycleId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            value,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#testPlanId() testPlanId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestPlanId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testPlanId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            newValue,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#testPlanId() testPlanId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestPlanId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testPlanId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            value,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#testExecutionStepId() testExecutionStepId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for testExecutionStepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestExecutionStepId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionStepId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            newValue,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#testExecutionStepId() testExecutionStepId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for testExecutionStepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withTestExecutionStepId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionStepId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            value,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#stepId() stepId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for stepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withStepId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.stepId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            newValue,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#stepId() stepId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for stepId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withStepId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.stepId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            value,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#customFieldId() customFieldId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for customFieldId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withCustomFieldId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.customFieldId, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            newValue,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#customFieldId() customFieldId} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for customFieldId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withCustomFieldId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.customFieldId, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            value,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#customField() customField} attribute.
     * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for customField
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withCustomField(CustomFieldInput value) {
        CustomFieldInput newValue = Objects.requireNonNull(value, "customField");
        if (this.customField == newValue) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            newValue,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#customField() customField} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for customField
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withCustomField(Optional<? extends CustomFieldInput> optional) {
        @Nullable CustomFieldInput value = optional.orElse(null);
        if (this.customField == value) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            value,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#booleanValue() booleanValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for booleanValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withBooleanValue(boolean value) {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.booleanValue, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            newValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#booleanValue() booleanValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for booleanValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withBooleanValue(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.booleanValue, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            value,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#dateValue() dateValue} attribute.
     * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for dateValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withDateValue(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "dateValue");
        if (this.dateValue == newValue) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            newValue,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#dateValue() dateValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for dateValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withDateValue(Optional<? extends OffsetDateTime> optional) {
        @Nullable OffsetDateTime value = optional.orElse(null);
        if (this.dateValue == value) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            value,
            this.decimalValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#decimalValue() decimalValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for decimalValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withDecimalValue(BigDecimal value) {
        BigDecimal newValue = Objects.requireNonNull(value, "decimalValue");
        if (Objects.equals(this.decimalValue, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            newValue,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#decimalValue() decimalValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for decimalValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withDecimalValue(Optional<? extends BigDecimal> optional) {
        @Nullable BigDecimal value = optional.orElse(null);
        if (Objects.equals(this.decimalValue, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            value,
            this.intValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#intValue() intValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for intValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withIntValue(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.intValue, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            newValue,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#intValue() intValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for intValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withIntValue(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.intValue, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            value,
            this.stringValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldValueInput#stringValue() stringValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param value The value for stringValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withStringValue(String value) {
        String newValue = Objects.requireNonNull(value, "stringValue");
        if (Objects.equals(this.stringValue, newValue)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueInput#stringValue() stringValue} attribute.
     * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for stringValue
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldValueInput withStringValue(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.stringValue, value)) return this;
        return new ImmutableCustomFieldValueInput(
            this.id,
            this.testExecutionId,
            this.testCaseId,
            this.testCycleId,
            this.testPlanId,
            this.testExecutionStepId,
            this.stepId,
            this.customFieldId,
            this.customField,
            this.booleanValue,
            this.dateValue,
            this.decimalValue,
            this.intValue,
            value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCustomFieldValueInput} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCustomFieldValueInput
            && equalTo((ImmutableCustomFieldValueInput) another);
    }

    private boolean equalTo(ImmutableCustomFieldValueInput another) {
        return Objects.equals(id, another.id)
            && Objects.equals(testExecutionId, another.testExecutionId)
            && Objects.equals(testCaseId, another.testCaseId)
            && Objects.equals(testCycleId, another.testCycleId)
            && Objects.equals(testPlanId, another.testPlanId)
            && Objects.equals(testExecutionStepId, another.testExecutionStepId)
            && Objects.equals(stepId, another.stepId)
            && Objects.equals(customFieldId, another.customFieldId)
            && Objects.equals(customField, another.customField)
            && Objects.equals(booleanValue, another.booleanValue)
            && Objects.equals(dateValue, another.dateValue)
            && Objects.equals(decimalValue, another.decimalValue)
            && Objects.equals(intValue, another.intValue)
            && Objects.equals(stringValue, another.stringValue);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code testExecutionId}, {@code testCaseId}, {@code testCycleId}, {@code testPlanId}, {@code testExecutionStepId}, {@code stepId}, {@code customFieldId}, {@code customField}, {@code booleanValue}, {@code dateValue}, {@code decimalValue}, {@code intValue}, {@code stringValue}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(id);
        h += (h << 5) + Objects.hashCode(testExecutionId);
        h += (h << 5) + Objects.hashCode(testCaseId);
        h += (h << 5) + Objects.hashCode(testCycleId);
        h += (h << 5) + Objects.hashCode(testPlanId);
        h += (h << 5) + Objects.hashCode(testExecutionStepId);
        h += (h << 5) + Objects.hashCode(stepId);
        h += (h << 5) + Objects.hashCode(customFieldId);
        h += (h << 5) + Objects.hashCode(customField);
        h += (h << 5) + Objects.hashCode(booleanValue);
        h += (h << 5) + Objects.hashCode(dateValue);
        h += (h << 5) + Objects.hashCode(decimalValue);
        h += (h << 5) + Objects.hashCode(intValue);
        h += (h << 5) + Objects.hashCode(stringValue);
        return h;
    }

    /**
     * Prints the immutable value {@code CustomFieldValueInput} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("CustomFieldValueInput")
            .omitNullValues()
            .add("id", id)
            .add("testExecutionId", testExecutionId)
            .add("testCaseId", testCaseId)
            .add("testCycleId", testCycleId)
            .add("testPlanId", testPlanId)
            .add("testExecutionStepId", testExecutionStepId)
            .add("stepId", stepId)
            .add("customFieldId", customFieldId)
            .add("customField", customField)
            .add("booleanValue", booleanValue)
            .add("dateValue", dateValue)
            .add("decimalValue", decimalValue)
            .add("intValue", intValue)
            .add("stringValue", stringValue)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "CustomFieldValueInput", generator = "Immutables")
    static final class Json implements CustomFieldValueInput {
        @Nullable Optional<Long> id = Optional.empty();
        @Nullable Optional<Long> testExecutionId = Optional.empty();
        @Nullable Optional<Long> testCaseId = Optional.empty();
        @Nullable Optional<Long> testCycleId = Optional.empty();
        @Nullable Optional<Long> testPlanId = Optional.empty();
        @Nullable Optional<Long> testExecutionStepId = Optional.empty();
        @Nullable Optional<Long> stepId = Optional.empty();
        @Nullable Optional<Long> customFieldId = Optional.empty();
        @Nullable Optional<CustomFieldInput> customField = Optional.empty();
        @Nullable Optional<Boolean> booleanValue = Optional.empty();
        @Nullable Optional<OffsetDateTime> dateValue = Optional.empty();
        @Nullable Optional<BigDecimal> decimalValue = Optional.empty();
        @Nullable Optional<Long> intValue = Optional.empty();
        @Nullable Optional<String> stringValue = Optional.empty();
        @JsonProperty("id")
        public void setId(Optional<Long> id) {
            this.id = id;
        }
        @JsonProperty("testResultId")
        public void setTestExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId;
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
        @JsonProperty("testExecutionStepId")
        public void setTestExecutionStepId(Optional<Long> testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
        }
        @JsonProperty("stepId")
        public void setStepId(Optional<Long> stepId) {
            this.stepId = stepId;
        }
        @JsonProperty("customFieldId")
        public void setCustomFieldId(Optional<Long> customFieldId) {
            this.customFieldId = customFieldId;
        }
        @JsonProperty("customField")
        public void setCustomField(Optional<CustomFieldInput> customField) {
            this.customField = customField;
        }
        @JsonProperty("booleanValue")
        public void setBooleanValue(Optional<Boolean> booleanValue) {
            this.booleanValue = booleanValue;
        }
        @JsonProperty("dateValue")
        public void setDateValue(Optional<OffsetDateTime> dateValue) {
            this.dateValue = dateValue;
        }
        @JsonProperty("decimalValue")
        public void setDecimalValue(Optional<BigDecimal> decimalValue) {
            this.decimalValue = decimalValue;
        }
        @JsonProperty("intValue")
        public void setIntValue(Optional<Long> intValue) {
            this.intValue = intValue;
        }
        @JsonProperty("stringValue")
        public void setStringValue(Optional<String> stringValue) {
            this.stringValue = stringValue;
        }
        @Override
        public Optional<Long> id() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionStepId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> stepId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> customFieldId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<CustomFieldInput> customField() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> booleanValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OffsetDateTime> dateValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<BigDecimal> decimalValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> intValue() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> stringValue() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableCustomFieldValueInput fromJson(Json json) {
        ImmutableCustomFieldValueInput.Builder builder = ImmutableCustomFieldValueInput.builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.testExecutionId != null) {
            builder.testExecutionId(json.testExecutionId);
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
        if (json.testExecutionStepId != null) {
            builder.testExecutionStepId(json.testExecutionStepId);
        }
        if (json.stepId != null) {
            builder.stepId(json.stepId);
        }
        if (json.customFieldId != null) {
            builder.customFieldId(json.customFieldId);
        }
        if (json.customField != null) {
            builder.customField(json.customField);
        }
        if (json.booleanValue != null) {
            builder.booleanValue(json.booleanValue);
        }
        if (json.dateValue != null) {
            builder.dateValue(json.dateValue);
        }
        if (json.decimalValue != null) {
            builder.decimalValue(json.decimalValue);
        }
        if (json.intValue != null) {
            builder.intValue(json.intValue);
        }
        if (json.stringValue != null) {
            builder.stringValue(json.stringValue);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link CustomFieldValueInput} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable CustomFieldValueInput instance
     */
    public static ImmutableCustomFieldValueInput copyOf(CustomFieldValueInput instance) {
        if (instance instanceof ImmutableCustomFieldValueInput) {
            return (ImmutableCustomFieldValueInput) instance;
        }
        return ImmutableCustomFieldValueInput.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableCustomFieldValueInput ImmutableCustomFieldValueInput}.
     * <pre>
     * ImmutableCustomFieldValueInput.builder()
     *    .id(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#id() id}
     *    .testExecutionId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#testExecutionId() testExecutionId}
     *    .testCaseId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#testCaseId() testCaseId}
     *    .testCycleId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#testCycleId() testCycleId}
     *    .testPlanId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#testPlanId() testPlanId}
     *    .testExecutionStepId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#testExecutionStepId() testExecutionStepId}
     *    .stepId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#stepId() stepId}
     *    .customFieldId(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#customFieldId() customFieldId}
     *    .customField(CustomFieldInput | Optional&lt;CustomFieldInput&gt;) // optional {@link CustomFieldValueInput#customField() customField}
     *    .booleanValue(Optional&lt;Boolean&gt;) // optional {@link CustomFieldValueInput#booleanValue() booleanValue}
     *    .dateValue(java.time.OffsetDateTime | Optional&lt;java.time.OffsetDateTime&gt;) // optional {@link CustomFieldValueInput#dateValue() dateValue}
     *    .decimalValue(java.math.BigDecimal | Optional&lt;java.math.BigDecimal&gt;) // optional {@link CustomFieldValueInput#decimalValue() decimalValue}
     *    .intValue(Optional&lt;Long&gt;) // optional {@link CustomFieldValueInput#intValue() intValue}
     *    .stringValue(String | Optional&lt;String&gt;) // optional {@link CustomFieldValueInput#stringValue() stringValue}
     *    .build();
     * </pre>
     * @return A new ImmutableCustomFieldValueInput builder
     */
    public static ImmutableCustomFieldValueInput.Builder builder() {
        return new ImmutableCustomFieldValueInput.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableCustomFieldValueInput ImmutableCustomFieldValueInput}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "CustomFieldValueInput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private @Nullable Long id;
        private @Nullable Long testExecutionId;
        private @Nullable Long testCaseId;
        private @Nullable Long testCycleId;
        private @Nullable Long testPlanId;
        private @Nullable Long testExecutionStepId;
        private @Nullable Long stepId;
        private @Nullable Long customFieldId;
        private @Nullable CustomFieldInput customField;
        private @Nullable Boolean booleanValue;
        private @Nullable OffsetDateTime dateValue;
        private @Nullable BigDecimal decimalValue;
        private @Nullable Long intValue;
        private @Nullable String stringValue;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CustomFieldValueInput} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(CustomFieldValueInput instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<Long> idOptional = instance.id();
            if (idOptional.isPresent()) {
                id(idOptional);
            }
            Optional<Long> testExecutionIdOptional = instance.testExecutionId();
            if (testExecutionIdOptional.isPresent()) {
                testExecutionId(testExecutionIdOptional);
            }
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
            Optional<Long> testExecutionStepIdOptional = instance.testExecutionStepId();
            if (testExecutionStepIdOptional.isPresent()) {
                testExecutionStepId(testExecutionStepIdOptional);
            }
            Optional<Long> stepIdOptional = instance.stepId();
            if (stepIdOptional.isPresent()) {
                stepId(stepIdOptional);
            }
            Optional<Long> customFieldIdOptional = instance.customFieldId();
            if (customFieldIdOptional.isPresent()) {
                customFieldId(customFieldIdOptional);
            }
            Optional<CustomFieldInput> customFieldOptional = instance.customField();
            if (customFieldOptional.isPresent()) {
                customField(customFieldOptional);
            }
            Optional<Boolean> booleanValueOptional = instance.booleanValue();
            if (booleanValueOptional.isPresent()) {
                booleanValue(booleanValueOptional);
            }
            Optional<OffsetDateTime> dateValueOptional = instance.dateValue();
            if (dateValueOptional.isPresent()) {
                dateValue(dateValueOptional);
            }
            Optional<BigDecimal> decimalValueOptional = instance.decimalValue();
            if (decimalValueOptional.isPresent()) {
                decimalValue(decimalValueOptional);
            }
            Optional<Long> intValueOptional = instance.intValue();
            if (intValueOptional.isPresent()) {
                intValue(intValueOptional);
            }
            Optional<String> stringValueOptional = instance.stringValue();
            if (stringValueOptional.isPresent()) {
                stringValue(stringValueOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldValueInput#id() id} attribute.
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder id(long id) {
            this.id = id;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#id() id} to id.
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue 
        public final Builder id(Optional<Long> id) {
            this.id = id.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldValueInput#testExecutionId() testExecutionId} attribute.
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(long testExecutionId) {
            this.testExecutionId = testExecutionId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#testExecutionId() testExecutionId} to testExecutionId.
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testResultId")
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldValueInput#testCaseId() testCaseId} attribute.
         * @param testCaseId The value for testCaseId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCaseId(long testCaseId) {
            this.testCaseId = testCaseId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#testCaseId() testCaseId} to testCaseId.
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
         * Initializes the value for the {@link CustomFieldValueInput#testCycleId() testCycleId} attribute.
         * @param testCycleId The value for testCycleId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCycleId(long testCycleId) {
            this.testCycleId = testCycleId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#testCycleId() testCycleId} to testCycleId.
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
         * Initializes the value for the {@link CustomFieldValueInput#testPlanId() testPlanId} attribute.
         * @param testPlanId The value for testPlanId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testPlanId(long testPlanId) {
            this.testPlanId = testPlanId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#testPlanId() testPlanId} to testPlanId.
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
         * Initializes the value for the {@link CustomFieldValueInput#testExecutionStepId() testExecutionStepId} attribute.
         * @param testExecutionStepId The value for testExecutionStepId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionStepId(long testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#testExecutionStepId() testExecutionStepId} to testExecutionStepId.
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
         * Initializes the value for the {@link CustomFieldValueInput#stepId() stepId} attribute.
         * @param stepId The value for stepId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder stepId(long stepId) {
            this.stepId = stepId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#stepId() stepId} to stepId.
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
         * Initializes the value for the {@link CustomFieldValueInput#customFieldId() customFieldId} attribute.
         * @param customFieldId The value for customFieldId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder customFieldId(long customFieldId) {
            this.customFieldId = customFieldId;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#customFieldId() customFieldId} to customFieldId.
         * @param customFieldId The value for customFieldId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("customFieldId")
        @CanIgnoreReturnValue 
        public final Builder customFieldId(Optional<Long> customFieldId) {
            this.customFieldId = customFieldId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldValueInput#customField() customField} attribute.
         * @param customField The value for customField 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder customField(CustomFieldInput customField) {
            this.customField = Objects.requireNonNull(customField, "customField");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#customField() customField} to customField.
         * @param customField The value for customField
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("customField")
        @CanIgnoreReturnValue 
        public final Builder customField(Optional<? extends CustomFieldInput> customField) {
            this.customField = customField.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldValueInput#booleanValue() booleanValue} attribute.
         * @param booleanValue The value for booleanValue
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder booleanValue(boolean booleanValue) {
            this.booleanValue = booleanValue;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#booleanValue() booleanValue} to booleanValue.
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
         * Initializes the value for the {@link CustomFieldValueInput#dateValue() dateValue} attribute.
         * @param dateValue The value for dateValue 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder dateValue(OffsetDateTime dateValue) {
            this.dateValue = Objects.requireNonNull(dateValue, "dateValue");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#dateValue() dateValue} to dateValue.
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
         * Initializes the value for the {@link CustomFieldValueInput#decimalValue() decimalValue} attribute.
         * @param decimalValue The value for decimalValue 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder decimalValue(BigDecimal decimalValue) {
            this.decimalValue = Objects.requireNonNull(decimalValue, "decimalValue");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#decimalValue() decimalValue} to decimalValue.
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
         * Initializes the value for the {@link CustomFieldValueInput#intValue() intValue} attribute.
         * @param intValue The value for intValue
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder intValue(long intValue) {
            this.intValue = intValue;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#intValue() intValue} to intValue.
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
         * Initializes the value for the {@link CustomFieldValueInput#stringValue() stringValue} attribute.
         * @param stringValue The value for stringValue 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder stringValue(String stringValue) {
            this.stringValue = Objects.requireNonNull(stringValue, "stringValue");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldValueInput#stringValue() stringValue} to stringValue.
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
         * Builds a new {@link ImmutableCustomFieldValueInput ImmutableCustomFieldValueInput}.
         * @return An immutable instance of CustomFieldValueInput
         */
        public ImmutableCustomFieldValueInput build() {
            return new ImmutableCustomFieldValueInput(
                id,
                testExecutionId,
                testCaseId,
                testCycleId,
                testPlanId,
                testExecutionStepId,
                stepId,
                customFieldId,
                customField,
                booleanValue,
                dateValue,
                decimalValue,
                intValue,
                stringValue);
        }
    }
}
