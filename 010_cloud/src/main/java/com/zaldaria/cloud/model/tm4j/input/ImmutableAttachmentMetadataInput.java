package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@Generated(
    from = "AttachmentMetadataInput",
    generator = "Immutables"
)
@CheckReturnValue
@ParametersAreNonnullByDefault
@Immutable
@JsonIgnoreProperties(
    ignoreUnknown = true
)
public final class ImmutableAttachmentMetadataInput implements AttachmentMetadataInput {
   private final String name;
   private final String userAccountId;
   private final String s3Key;
   private final OffsetDateTime createdOn;
   private final String mimeType;
   private final long size;
   @Nullable
   private final Long testCaseId;
   @Nullable
   private final Long testPlanId;
   @Nullable
   private final Long testCycleId;
   @Nullable
   private final Long testScriptResultId;
   @Nullable
   private final Long testExecutionId;
   @Nullable
   private final Long stepId;
   @Nullable
   private final Long projectId;
   private final Boolean copyFromStep;

   private ImmutableAttachmentMetadataInput(ImmutableAttachmentMetadataInput.Builder builder) {
      this.name = builder.name;
      this.userAccountId = builder.userAccountId;
      this.s3Key = builder.s3Key;
      this.createdOn = builder.createdOn;
      this.mimeType = builder.mimeType;
      this.size = builder.size;
      this.testCaseId = builder.testCaseId;
      this.testPlanId = builder.testPlanId;
      this.testCycleId = builder.testCycleId;
      this.testScriptResultId = builder.testScriptResultId;
      this.testExecutionId = builder.testExecutionId;
      this.stepId = builder.stepId;
      this.projectId = builder.projectId;
      if (builder.copyFromStep != null) {
         this.copyFromStep = builder.copyFromStep;
      } else {
         this.copyFromStep = Objects.requireNonNull(AttachmentMetadataInput.super.copyFromStep(), "copyFromStep");
      }

   }

   private ImmutableAttachmentMetadataInput(String name, String userAccountId, String s3Key, OffsetDateTime createdOn, String mimeType, long size, @Nullable Long testCaseId, @Nullable Long testPlanId, @Nullable Long testCycleId, @Nullable Long testScriptResultId, @Nullable Long testExecutionId, @Nullable Long stepId, @Nullable Long projectId, Boolean copyFromStep) {
      this.name = name;
      this.userAccountId = userAccountId;
      this.s3Key = s3Key;
      this.createdOn = createdOn;
      this.mimeType = mimeType;
      this.size = size;
      this.testCaseId = testCaseId;
      this.testPlanId = testPlanId;
      this.testCycleId = testCycleId;
      this.testScriptResultId = testScriptResultId;
      this.testExecutionId = testExecutionId;
      this.stepId = stepId;
      this.projectId = projectId;
      this.copyFromStep = copyFromStep;
   }

   @Override
   @JsonProperty("name")
   public String name() {
      return this.name;
   }

   @Override
   @JsonProperty("userAccountId")
   public String userAccountId() {
      return this.userAccountId;
   }

   @Override
   @JsonProperty("s3Key")
   public String s3Key() {
      return this.s3Key;
   }

   @Override
   @JsonProperty("createdOn")
   public OffsetDateTime createdOn() {
      return this.createdOn;
   }

   @Override
   @JsonProperty("mimeType")
   public String mimeType() {
      return this.mimeType;
   }

   @Override
   @JsonProperty("size")
   public long size() {
      return this.size;
   }

   @Override
   @JsonProperty("testCaseId")
   public Optional<Long> testCaseId() {
      return Optional.ofNullable(this.testCaseId);
   }

   @Override
   @JsonProperty("testPlanId")
   public Optional<Long> testPlanId() {
      return Optional.ofNullable(this.testPlanId);
   }

   @Override
   @JsonProperty("testCycleId")
   public Optional<Long> testCycleId() {
      return Optional.ofNullable(this.testCycleId);
   }

   @Override
   @JsonProperty("testScriptResultId")
   public Optional<Long> testScriptResultId() {
      return Optional.ofNullable(this.testScriptResultId);
   }

   @Override
   @JsonProperty("testExecutionId")
   public Optional<Long> testExecutionId() {
      return Optional.ofNullable(this.testExecutionId);
   }

   @Override
   @JsonProperty("stepId")
   public Optional<Long> stepId() {
      return Optional.ofNullable(this.stepId);
   }

   @Override
   @JsonProperty("projectId")
   public Optional<Long> projectId() {
      return Optional.ofNullable(this.projectId);
   }

   @Override
   @JsonProperty("copyFromStep")
   public Boolean copyFromStep() {
      return this.copyFromStep;
   }

   public final ImmutableAttachmentMetadataInput withName(String value) {
      String newValue = Objects.requireNonNull(value, "name");
      return this.name.equals(newValue) ? this : new ImmutableAttachmentMetadataInput(newValue, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withUserAccountId(String value) {
      String newValue = Objects.requireNonNull(value, "userAccountId");
      return this.userAccountId.equals(newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, newValue, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withS3Key(String value) {
      String newValue = Objects.requireNonNull(value, "s3Key");
      return this.s3Key.equals(newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, newValue, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withCreatedOn(OffsetDateTime value) {
      if (this.createdOn == value) {
         return this;
      } else {
         OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
         return new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, newValue, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
      }
   }

   public final ImmutableAttachmentMetadataInput withMimeType(String value) {
      String newValue = Objects.requireNonNull(value, "mimeType");
      return this.mimeType.equals(newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, newValue, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withSize(long value) {
      return this.size == value ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, value, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestCaseId(long value) {
      Long newValue = value;
      return Objects.equals(this.testCaseId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, newValue, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestCaseId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.testCaseId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, value, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestPlanId(long value) {
      Long newValue = value;
      return Objects.equals(this.testPlanId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, newValue, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestPlanId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.testPlanId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, value, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestCycleId(long value) {
      Long newValue = value;
      return Objects.equals(this.testCycleId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, newValue, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestCycleId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.testCycleId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, value, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestScriptResultId(long value) {
      Long newValue = value;
      return Objects.equals(this.testScriptResultId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, newValue, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestScriptResultId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.testScriptResultId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, value, this.testExecutionId, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestExecutionId(long value) {
      Long newValue = value;
      return Objects.equals(this.testExecutionId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, newValue, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withTestExecutionId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.testExecutionId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, value, this.stepId, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withStepId(long value) {
      Long newValue = value;
      return Objects.equals(this.stepId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, newValue, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withStepId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.stepId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, value, this.projectId, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withProjectId(long value) {
      Long newValue = value;
      return Objects.equals(this.projectId, newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, newValue, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withProjectId(Optional<Long> optional) {
      Long value = optional.orElse(null);
      return Objects.equals(this.projectId, value) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, value, this.copyFromStep);
   }

   public final ImmutableAttachmentMetadataInput withCopyFromStep(Boolean value) {
      Boolean newValue = Objects.requireNonNull(value, "copyFromStep");
      return this.copyFromStep.equals(newValue) ? this : new ImmutableAttachmentMetadataInput(this.name, this.userAccountId, this.s3Key, this.createdOn, this.mimeType, this.size, this.testCaseId, this.testPlanId, this.testCycleId, this.testScriptResultId, this.testExecutionId, this.stepId, this.projectId, newValue);
   }

   @Override
   public boolean equals(@Nullable Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof ImmutableAttachmentMetadataInput && this.equalTo((ImmutableAttachmentMetadataInput)another);
      }
   }

   private boolean equalTo(ImmutableAttachmentMetadataInput another) {
      return this.name.equals(another.name) && this.userAccountId.equals(another.userAccountId) && this.s3Key.equals(another.s3Key) && this.createdOn.equals(another.createdOn) && this.mimeType.equals(another.mimeType) && this.size == another.size && Objects.equals(this.testCaseId, another.testCaseId) && Objects.equals(this.testPlanId, another.testPlanId) && Objects.equals(this.testCycleId, another.testCycleId) && Objects.equals(this.testScriptResultId, another.testScriptResultId) && Objects.equals(this.testExecutionId, another.testExecutionId) && Objects.equals(this.stepId, another.stepId) && Objects.equals(this.projectId, another.projectId) && this.copyFromStep.equals(another.copyFromStep);
   }

   @Override
   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.name.hashCode();
      h += (h << 5) + this.userAccountId.hashCode();
      h += (h << 5) + this.s3Key.hashCode();
      h += (h << 5) + this.createdOn.hashCode();
      h += (h << 5) + this.mimeType.hashCode();
      h += (h << 5) + Longs.hashCode(this.size);
      h += (h << 5) + Objects.hashCode(this.testCaseId);
      h += (h << 5) + Objects.hashCode(this.testPlanId);
      h += (h << 5) + Objects.hashCode(this.testCycleId);
      h += (h << 5) + Objects.hashCode(this.testScriptResultId);
      h += (h << 5) + Objects.hashCode(this.testExecutionId);
      h += (h << 5) + Objects.hashCode(this.stepId);
      h += (h << 5) + Objects.hashCode(this.projectId);
      h += (h << 5) + this.copyFromStep.hashCode();
      return h;
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper("AttachmentMetadataInput").omitNullValues().add("name", this.name).add("userAccountId", this.userAccountId).add("s3Key", this.s3Key).add("createdOn", this.createdOn).add("mimeType", this.mimeType).add("size", this.size).add("testCaseId", this.testCaseId).add("testPlanId", this.testPlanId).add("testCycleId", this.testCycleId).add("testScriptResultId", this.testScriptResultId).add("testExecutionId", this.testExecutionId).add("stepId", this.stepId).add("projectId", this.projectId).add("copyFromStep", this.copyFromStep).toString();
   }

   @Deprecated
   @JsonDeserialize
   @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE
   )
   @Generated(
      from = "AttachmentMetadataInput",
      generator = "Immutables"
   )
   static final class Json implements AttachmentMetadataInput {
      @Nullable
      String name;
      @Nullable
      String userAccountId;
      @Nullable
      String s3Key;
      @Nullable
      OffsetDateTime createdOn;
      @Nullable
      String mimeType;
      long size;
      boolean sizeIsSet;
      @Nullable
      Optional<Long> testCaseId = Optional.empty();
      @Nullable
      Optional<Long> testPlanId = Optional.empty();
      @Nullable
      Optional<Long> testCycleId = Optional.empty();
      @Nullable
      Optional<Long> testScriptResultId = Optional.empty();
      @Nullable
      Optional<Long> testExecutionId = Optional.empty();
      @Nullable
      Optional<Long> stepId = Optional.empty();
      @Nullable
      Optional<Long> projectId = Optional.empty();
      @Nullable
      Boolean copyFromStep;

      Json() {
      }

      @JsonProperty("name")
      public void setName(String name) {
         this.name = name;
      }

      @JsonProperty("userAccountId")
      public void setUserAccountId(String userAccountId) {
         this.userAccountId = userAccountId;
      }

      @JsonProperty("s3Key")
      public void setS3Key(String s3Key) {
         this.s3Key = s3Key;
      }

      @JsonProperty("createdOn")
      public void setCreatedOn(OffsetDateTime createdOn) {
         this.createdOn = createdOn;
      }

      @JsonProperty("mimeType")
      public void setMimeType(String mimeType) {
         this.mimeType = mimeType;
      }

      @JsonProperty("size")
      public void setSize(long size) {
         this.size = size;
         this.sizeIsSet = true;
      }

      @JsonProperty("testCaseId")
      public void setTestCaseId(Optional<Long> testCaseId) {
         this.testCaseId = testCaseId;
      }

      @JsonProperty("testPlanId")
      public void setTestPlanId(Optional<Long> testPlanId) {
         this.testPlanId = testPlanId;
      }

      @JsonProperty("testCycleId")
      public void setTestCycleId(Optional<Long> testCycleId) {
         this.testCycleId = testCycleId;
      }

      @JsonProperty("testScriptResultId")
      public void setTestScriptResultId(Optional<Long> testScriptResultId) {
         this.testScriptResultId = testScriptResultId;
      }

      @JsonProperty("testExecutionId")
      public void setTestExecutionId(Optional<Long> testExecutionId) {
         this.testExecutionId = testExecutionId;
      }

      @JsonProperty("stepId")
      public void setStepId(Optional<Long> stepId) {
         this.stepId = stepId;
      }

      @JsonProperty("projectId")
      public void setProjectId(Optional<Long> projectId) {
         this.projectId = projectId;
      }

      @JsonProperty("copyFromStep")
      public void setCopyFromStep(Boolean copyFromStep) {
         this.copyFromStep = copyFromStep;
      }

      public String name() {
         throw new UnsupportedOperationException();
      }

      public String userAccountId() {
         throw new UnsupportedOperationException();
      }

      public String s3Key() {
         throw new UnsupportedOperationException();
      }

      public OffsetDateTime createdOn() {
         throw new UnsupportedOperationException();
      }

      public String mimeType() {
         throw new UnsupportedOperationException();
      }

      public long size() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> testCaseId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> testPlanId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> testCycleId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> testScriptResultId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> testExecutionId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> stepId() {
         throw new UnsupportedOperationException();
      }

      public Optional<Long> projectId() {
         throw new UnsupportedOperationException();
      }

      public Boolean copyFromStep() {
         throw new UnsupportedOperationException();
      }
   }

   @Deprecated
   @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
   )
   static ImmutableAttachmentMetadataInput fromJson(ImmutableAttachmentMetadataInput.Json json) {
      ImmutableAttachmentMetadataInput.Builder builder = builder();
      if (json.name != null) {
         builder.name(json.name);
      }

      if (json.userAccountId != null) {
         builder.userAccountId(json.userAccountId);
      }

      if (json.s3Key != null) {
         builder.s3Key(json.s3Key);
      }

      if (json.createdOn != null) {
         builder.createdOn(json.createdOn);
      }

      if (json.mimeType != null) {
         builder.mimeType(json.mimeType);
      }

      if (json.sizeIsSet) {
         builder.size(json.size);
      }

      if (json.testCaseId != null) {
         builder.testCaseId(json.testCaseId);
      }

      if (json.testPlanId != null) {
         builder.testPlanId(json.testPlanId);
      }

      if (json.testCycleId != null) {
         builder.testCycleId(json.testCycleId);
      }

      if (json.testScriptResultId != null) {
         builder.testScriptResultId(json.testScriptResultId);
      }

      if (json.testExecutionId != null) {
         builder.testExecutionId(json.testExecutionId);
      }

      if (json.stepId != null) {
         builder.stepId(json.stepId);
      }

      if (json.projectId != null) {
         builder.projectId(json.projectId);
      }

      if (json.copyFromStep != null) {
         builder.copyFromStep(json.copyFromStep);
      }

      return builder.build();
   }

   public static ImmutableAttachmentMetadataInput copyOf(AttachmentMetadataInput instance) {
      return instance instanceof ImmutableAttachmentMetadataInput ? (ImmutableAttachmentMetadataInput)instance : builder().from(instance).build();
   }

   public static ImmutableAttachmentMetadataInput.Builder builder() {
      return new ImmutableAttachmentMetadataInput.Builder();
   }

   @NotThreadSafe
   @JsonSerialize
   @JsonInclude(JsonInclude.Include.NON_ABSENT)
   @JsonIgnoreProperties(
      ignoreUnknown = true
   )
   @Generated(
      from = "AttachmentMetadataInput",
      generator = "Immutables"
   )
   public static final class Builder {
      private static final long INIT_BIT_NAME = 1L;
      private static final long INIT_BIT_USER_ACCOUNT_ID = 2L;
      private static final long INIT_BIT_S3_KEY = 4L;
      private static final long INIT_BIT_CREATED_ON = 8L;
      private static final long INIT_BIT_MIME_TYPE = 16L;
      private static final long INIT_BIT_SIZE = 32L;
      private long initBits = 63L;
      @Nullable
      private String name;
      @Nullable
      private String userAccountId;
      @Nullable
      private String s3Key;
      @Nullable
      private OffsetDateTime createdOn;
      @Nullable
      private String mimeType;
      private long size;
      @Nullable
      private Long testCaseId;
      @Nullable
      private Long testPlanId;
      @Nullable
      private Long testCycleId;
      @Nullable
      private Long testScriptResultId;
      @Nullable
      private Long testExecutionId;
      @Nullable
      private Long stepId;
      @Nullable
      private Long projectId;
      @Nullable
      private Boolean copyFromStep;

      private Builder() {
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder from(AttachmentMetadataInput instance) {
         Objects.requireNonNull(instance, "instance");
         this.name(instance.name());
         this.userAccountId(instance.userAccountId());
         this.s3Key(instance.s3Key());
         this.createdOn(instance.createdOn());
         this.mimeType(instance.mimeType());
         this.size(instance.size());
         Optional<Long> testCaseIdOptional = instance.testCaseId();
         if (testCaseIdOptional.isPresent()) {
            this.testCaseId(testCaseIdOptional);
         }

         Optional<Long> testPlanIdOptional = instance.testPlanId();
         if (testPlanIdOptional.isPresent()) {
            this.testPlanId(testPlanIdOptional);
         }

         Optional<Long> testCycleIdOptional = instance.testCycleId();
         if (testCycleIdOptional.isPresent()) {
            this.testCycleId(testCycleIdOptional);
         }

         Optional<Long> testScriptResultIdOptional = instance.testScriptResultId();
         if (testScriptResultIdOptional.isPresent()) {
            this.testScriptResultId(testScriptResultIdOptional);
         }

         Optional<Long> testExecutionIdOptional = instance.testExecutionId();
         if (testExecutionIdOptional.isPresent()) {
            this.testExecutionId(testExecutionIdOptional);
         }

         Optional<Long> stepIdOptional = instance.stepId();
         if (stepIdOptional.isPresent()) {
            this.stepId(stepIdOptional);
         }

         Optional<Long> projectIdOptional = instance.projectId();
         if (projectIdOptional.isPresent()) {
            this.projectId(projectIdOptional);
         }

         this.copyFromStep(instance.copyFromStep());
         return this;
      }

      @JsonProperty("name")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder name(String name) {
         this.name = Objects.requireNonNull(name, "name");
         this.initBits &= -2L;
         return this;
      }

      @JsonProperty("userAccountId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder userAccountId(String userAccountId) {
         this.userAccountId = Objects.requireNonNull(userAccountId, "userAccountId");
         this.initBits &= -3L;
         return this;
      }

      @JsonProperty("s3Key")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder s3Key(String s3Key) {
         this.s3Key = Objects.requireNonNull(s3Key, "s3Key");
         this.initBits &= -5L;
         return this;
      }

      @JsonProperty("createdOn")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder createdOn(OffsetDateTime createdOn) {
         this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
         this.initBits &= -9L;
         return this;
      }

      @JsonProperty("mimeType")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder mimeType(String mimeType) {
         this.mimeType = Objects.requireNonNull(mimeType, "mimeType");
         this.initBits &= -17L;
         return this;
      }

      @JsonProperty("size")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder size(long size) {
         this.size = size;
         this.initBits &= -33L;
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testCaseId(long testCaseId) {
         this.testCaseId = testCaseId;
         return this;
      }

      @JsonProperty("testCaseId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testCaseId(Optional<Long> testCaseId) {
         this.testCaseId = testCaseId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testPlanId(long testPlanId) {
         this.testPlanId = testPlanId;
         return this;
      }

      @JsonProperty("testPlanId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testPlanId(Optional<Long> testPlanId) {
         this.testPlanId = testPlanId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testCycleId(long testCycleId) {
         this.testCycleId = testCycleId;
         return this;
      }

      @JsonProperty("testCycleId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testCycleId(Optional<Long> testCycleId) {
         this.testCycleId = testCycleId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testScriptResultId(long testScriptResultId) {
         this.testScriptResultId = testScriptResultId;
         return this;
      }

      @JsonProperty("testScriptResultId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testScriptResultId(Optional<Long> testScriptResultId) {
         this.testScriptResultId = testScriptResultId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testExecutionId(long testExecutionId) {
         this.testExecutionId = testExecutionId;
         return this;
      }

      @JsonProperty("testExecutionId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder testExecutionId(Optional<Long> testExecutionId) {
         this.testExecutionId = testExecutionId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder stepId(long stepId) {
         this.stepId = stepId;
         return this;
      }

      @JsonProperty("stepId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder stepId(Optional<Long> stepId) {
         this.stepId = stepId.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder projectId(long projectId) {
         this.projectId = projectId;
         return this;
      }

      @JsonProperty("projectId")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder projectId(Optional<Long> projectId) {
         this.projectId = projectId.orElse(null);
         return this;
      }

      @JsonProperty("copyFromStep")
      @CanIgnoreReturnValue
      public final ImmutableAttachmentMetadataInput.Builder copyFromStep(Boolean copyFromStep) {
         this.copyFromStep = Objects.requireNonNull(copyFromStep, "copyFromStep");
         return this;
      }

      public ImmutableAttachmentMetadataInput build() {
         if (this.initBits != 0L) {
            throw new IllegalStateException(this.formatRequiredAttributesMessage());
         } else {
            return new ImmutableAttachmentMetadataInput(this);
         }
      }

      private String formatRequiredAttributesMessage() {
         List<String> attributes = new ArrayList<>();
         if ((this.initBits & 1L) != 0L) {
            attributes.add("name");
         }

         if ((this.initBits & 2L) != 0L) {
            attributes.add("userAccountId");
         }

         if ((this.initBits & 4L) != 0L) {
            attributes.add("s3Key");
         }

         if ((this.initBits & 8L) != 0L) {
            attributes.add("createdOn");
         }

         if ((this.initBits & 16L) != 0L) {
            attributes.add("mimeType");
         }

         if ((this.initBits & 32L) != 0L) {
            attributes.add("size");
         }

         return "Cannot build AttachmentMetadataInput, some of required attributes are not set " + attributes;
      }
   }
}
