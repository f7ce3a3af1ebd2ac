package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "Progress", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableProgress implements Progress {
  private final long progress;
  private final long total;

  private ImmutableProgress(long progress, long total) {
    this.progress = progress;
    this.total = total;
  }

  @JsonProperty("progress")
  @Override
  public long progress() {
    return progress;
  }

  @JsonProperty("total")
  @Override
  public long total() {
    return total;
  }

  public final ImmutableProgress withProgress(long value) {
    if (this.progress == value) return this;
    return new ImmutableProgress(value, this.total);
  }

  public final ImmutableProgress withTotal(long value) {
    if (this.total == value) return this;
    return new ImmutableProgress(this.progress, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProgress
        && equalTo((ImmutableProgress) another);
  }

  private boolean equalTo(ImmutableProgress another) {
    return progress == another.progress
        && total == another.total;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(progress);
    h += (h << 5) + Longs.hashCode(total);
    return h;
  }

  @Override
  public java.lang.String toString() {
    return MoreObjects.toStringHelper("Progress")
        .omitNullValues()
        .add("progress", progress)
        .add("total", total)
        .toString();
  }

  public static ImmutableProgress copyOf(Progress instance) {
    if (instance instanceof ImmutableProgress) {
      return (ImmutableProgress) instance;
    }
    return ImmutableProgress.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "Progress", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_PROGRESS = 0x1L;
    private static final long INIT_BIT_TOTAL = 0x2L;
    private long initBits = 0x3L;

    private long progress;
    private long total;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.Progress} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Progress instance) {
      Objects.requireNonNull(instance, "instance");
      progress(instance.progress());
      total(instance.total());
      return this;
    }

    @JsonProperty("progress")
    @CanIgnoreReturnValue
    public final Builder progress(long progress) {
      this.progress = progress;
      initBits &= ~INIT_BIT_PROGRESS;
      return this;
    }

    @JsonProperty("total")
    @CanIgnoreReturnValue
    public final Builder total(long total) {
      this.total = total;
      initBits &= ~INIT_BIT_TOTAL;
      return this;
    }

    public ImmutableProgress build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableProgress(progress, total);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROGRESS) != 0) attributes.add("progress");
      if ((initBits & INIT_BIT_TOTAL) != 0) attributes.add("total");
      return "Cannot build Progress, some of required attributes are not set " + attributes;
    }
  }
}
