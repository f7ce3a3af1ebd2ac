package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
        from = "CustomFieldRepresentation",
        generator = "Immutables"
)
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableCustomFieldRepresentation implements CustomFieldRepresentation {
    private final Long id;
    private final Long projectId;
    private final String type;
    @Nullable
    private final String description;
    private final Long index;
    private final String name;
    private final Boolean required;
    private final Boolean archived;
    @Nullable
    private final List<CustomFieldOptionRepresentation> options;

    private ImmutableCustomFieldRepresentation(
            Long id,
            Long projectId,
            String type,
            @Nullable String description,
            Long index,
            String name,
            Boolean required,
            Boolean archived,
            @Nullable List<CustomFieldOptionRepresentation> options) {
        this.id = id;
        this.projectId = projectId;
        this.type = type;
        this.description = description;
        this.index = index;
        this.name = name;
        this.required = required;
        this.archived = archived;
        this.options = options;
    }

    /**
     * @return The value of the {@code id} attribute
     */
    @JsonProperty("id")
    @Override
    public Long id() {
        return id;
    }

    /**
     * @return The value of the {@code projectId} attribute
     */
    @JsonProperty("projectId")
    @Override
    public Long projectId() {
        return projectId;
    }

    /**
     * @return The value of the {@code type} attribute
     */
    @JsonProperty("type")
    @Override
    public String type() {
        return type;
    }

    /**
     * @return The value of the {@code description} attribute
     */
    @JsonProperty("description")
    @Override
    public Optional<String> description() {
        return Optional.ofNullable(description);
    }

    /**
     * @return The value of the {@code index} attribute
     */
    @JsonProperty("index")
    @Override
    public Long index() {
        return index;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @JsonProperty("name")
    @Override
    public String name() {
        return name;
    }

    /**
     * @return The value of the {@code required} attribute
     */
    @JsonProperty("required")
    @Override
    public Boolean required() {
        return required;
    }

    /**
     * @return The value of the {@code archived} attribute
     */
    @JsonProperty("archived")
    @Override
    public Boolean archived() {
        return archived;
    }

    /**
     * @return The value of the {@code options} attribute
     */
    @JsonProperty("options")
    @Override
    public Optional<List<CustomFieldOptionRepresentation>> options() {
        return Optional.ofNullable(options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#id() id} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withId(Long value) {
        Long newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                newValue,
                this.projectId,
                this.type,
                this.description,
                this.index,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#projectId() projectId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for projectId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withProjectId(Long value) {
        Long newValue = Objects.requireNonNull(value, "projectId");
        if (this.projectId.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                newValue,
                this.type,
                this.description,
                this.index,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#type() type} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withType(String value) {
        String newValue = Objects.requireNonNull(value, "type");
        if (this.type.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                newValue,
                this.description,
                this.index,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link CustomFieldRepresentation#description() description} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withDescription(String value) {
        String newValue = Objects.requireNonNull(value, "description");
        if (Objects.equals(this.description, newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                newValue,
                this.index,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldRepresentation#description() description} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withDescription(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                value,
                this.index,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#index() index} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for index
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withIndex(Long value) {
        Long newValue = Objects.requireNonNull(value, "index");
        if (this.index.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                newValue,
                this.name,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#name() name} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                this.index,
                newValue,
                this.required,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#required() required} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for required
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withRequired(Boolean value) {
        Boolean newValue = Objects.requireNonNull(value, "required");
        if (this.required.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                this.index,
                this.name,
                newValue,
                this.archived,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomFieldRepresentation#archived() archived} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for archived
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withArchived(Boolean value) {
        Boolean newValue = Objects.requireNonNull(value, "archived");
        if (this.archived.equals(newValue)) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                this.index,
                this.name,
                this.required,
                newValue,
                this.options);
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link CustomFieldRepresentation#options() options} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param value The value for options
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withOptions(List<CustomFieldOptionRepresentation> value) {
        List<CustomFieldOptionRepresentation> newValue = Objects.requireNonNull(value, "options");
        if (this.options == newValue) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                this.index,
                this.name,
                this.required,
                this.archived,
                newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link CustomFieldRepresentation#options() options} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for options
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCustomFieldRepresentation withOptions(Optional<? extends List<CustomFieldOptionRepresentation>> optional) {
        List<CustomFieldOptionRepresentation> value = optional.orElse(null);
        if (this.options == value) return this;
        return new ImmutableCustomFieldRepresentation(
                this.id,
                this.projectId,
                this.type,
                this.description,
                this.index,
                this.name,
                this.required,
                this.archived,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCustomFieldRepresentation} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCustomFieldRepresentation
                && equalTo((ImmutableCustomFieldRepresentation) another);
    }

    private boolean equalTo(ImmutableCustomFieldRepresentation another) {
        return id.equals(another.id)
                && projectId.equals(another.projectId)
                && type.equals(another.type)
                && Objects.equals(description, another.description)
                && index.equals(another.index)
                && name.equals(another.name)
                && required.equals(another.required)
                && archived.equals(another.archived)
                && Objects.equals(options, another.options);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code projectId}, {@code type}, {@code description}, {@code index}, {@code name}, {@code required}, {@code archived}, {@code options}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + projectId.hashCode();
        h += (h << 5) + type.hashCode();
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + index.hashCode();
        h += (h << 5) + name.hashCode();
        h += (h << 5) + required.hashCode();
        h += (h << 5) + archived.hashCode();
        h += (h << 5) + Objects.hashCode(options);
        return h;
    }

    /**
     * Prints the immutable value {@code CustomFieldRepresentation} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("CustomFieldRepresentation")
                .omitNullValues()
                .add("id", id)
                .add("projectId", projectId)
                .add("type", type)
                .add("description", description)
                .add("index", index)
                .add("name", name)
                .add("required", required)
                .add("archived", archived)
                .add("options", options)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "CustomFieldRepresentation", generator = "Immutables")
    static final class Json implements CustomFieldRepresentation {
        @Nullable Long id;
        @Nullable Long projectId;
        @Nullable String type;
        @Nullable Optional<String> description = Optional.empty();
        @Nullable Long index;
        @Nullable String name;
        @Nullable Boolean required;
        @Nullable Boolean archived;
        @Nullable Optional<List<CustomFieldOptionRepresentation>> options = Optional.empty();
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }
        @JsonProperty("projectId")
        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }
        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }
        @JsonProperty("description")
        public void setDescription(Optional<String> description) {
            this.description = description;
        }
        @JsonProperty("index")
        public void setIndex(Long index) {
            this.index = index;
        }
        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }
        @JsonProperty("required")
        public void setRequired(Boolean required) {
            this.required = required;
        }
        @JsonProperty("archived")
        public void setArchived(Boolean archived) {
            this.archived = archived;
        }
        @JsonProperty("options")
        public void setOptions(Optional<List<CustomFieldOptionRepresentation>> options) {
            this.options = options;
        }
        @Override
        public Long id() { throw new UnsupportedOperationException(); }
        @Override
        public Long projectId() { throw new UnsupportedOperationException(); }
        @Override
        public String type() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> description() { throw new UnsupportedOperationException(); }
        @Override
        public Long index() { throw new UnsupportedOperationException(); }
        @Override
        public String name() { throw new UnsupportedOperationException(); }
        @Override
        public Boolean required() { throw new UnsupportedOperationException(); }
        @Override
        public Boolean archived() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<CustomFieldOptionRepresentation>> options() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableCustomFieldRepresentation fromJson(Json json) {
        Builder builder = ImmutableCustomFieldRepresentation.builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.projectId != null) {
            builder.projectId(json.projectId);
        }
        if (json.type != null) {
            builder.type(json.type);
        }
        if (json.description != null) {
            builder.description(json.description);
        }
        if (json.index != null) {
            builder.index(json.index);
        }
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.required != null) {
            builder.required(json.required);
        }
        if (json.archived != null) {
            builder.archived(json.archived);
        }
        if (json.options != null) {
            builder.options(json.options);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link CustomFieldRepresentation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable CustomFieldRepresentation instance
     */
    public static ImmutableCustomFieldRepresentation copyOf(CustomFieldRepresentation instance) {
        if (instance instanceof ImmutableCustomFieldRepresentation) {
            return (ImmutableCustomFieldRepresentation) instance;
        }
        return ImmutableCustomFieldRepresentation.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableCustomFieldRepresentation ImmutableCustomFieldRepresentation}.
     * <pre>
     * ImmutableCustomFieldRepresentation.builder()
     *    .id(Long) // required {@link CustomFieldRepresentation#id() id}
     *    .projectId(Long) // required {@link CustomFieldRepresentation#projectId() projectId}
     *    .type(String) // required {@link CustomFieldRepresentation#type() type}
     *    .description(String) // optional {@link CustomFieldRepresentation#description() description}
     *    .index(Long) // required {@link CustomFieldRepresentation#index() index}
     *    .name(String) // required {@link CustomFieldRepresentation#name() name}
     *    .required(Boolean) // required {@link CustomFieldRepresentation#required() required}
     *    .archived(Boolean) // required {@link CustomFieldRepresentation#archived() archived}
     *    .options(List&amp;lt;com.zaldaria.cloud.model.tm4j.CustomFieldOptionRepresentation&amp;gt;) // optional {@link CustomFieldRepresentation#options() options}
     *    .build();
     * </pre>
     * @return A new ImmutableCustomFieldRepresentation builder
     */
    public static ImmutableCustomFieldRepresentation.Builder builder() {
        return new ImmutableCustomFieldRepresentation.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableCustomFieldRepresentation ImmutableCustomFieldRepresentation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "CustomFieldRepresentation", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_PROJECT_ID = 0x2L;
        private static final long INIT_BIT_TYPE = 0x4L;
        private static final long INIT_BIT_INDEX = 0x8L;
        private static final long INIT_BIT_NAME = 0x10L;
        private static final long INIT_BIT_REQUIRED = 0x20L;
        private static final long INIT_BIT_ARCHIVED = 0x40L;
        private long initBits = 0x7f;

        private @Nullable Long id;
        private @Nullable Long projectId;
        private @Nullable String type;
        private @Nullable String description;
        private @Nullable Long index;
        private @Nullable String name;
        private @Nullable Boolean required;
        private @Nullable Boolean archived;
        private @Nullable List<CustomFieldOptionRepresentation> options;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CustomFieldRepresentation} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(CustomFieldRepresentation instance) {
            Objects.requireNonNull(instance, "instance");
            id(instance.id());
            projectId(instance.projectId());
            type(instance.type());
            Optional<String> descriptionOptional = instance.description();
            if (descriptionOptional.isPresent()) {
                description(descriptionOptional);
            }
            index(instance.index());
            name(instance.name());
            required(instance.required());
            archived(instance.archived());
            Optional<List<CustomFieldOptionRepresentation>> optionsOptional = instance.options();
            if (optionsOptional.isPresent()) {
                options(optionsOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue 
        public final Builder id(Long id) {
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#projectId() projectId} attribute.
         * @param projectId The value for projectId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectId")
        @CanIgnoreReturnValue 
        public final Builder projectId(Long projectId) {
            this.projectId = Objects.requireNonNull(projectId, "projectId");
            initBits &= ~INIT_BIT_PROJECT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#type() type} attribute.
         * @param type The value for type 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("type")
        @CanIgnoreReturnValue 
        public final Builder type(String type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldRepresentation#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder description(String description) {
            this.description = Objects.requireNonNull(description, "description");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldRepresentation#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("description")
        @CanIgnoreReturnValue 
        public final Builder description(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#index() index} attribute.
         * @param index The value for index 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("index")
        @CanIgnoreReturnValue 
        public final Builder index(Long index) {
            this.index = Objects.requireNonNull(index, "index");
            initBits &= ~INIT_BIT_INDEX;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue 
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#required() required} attribute.
         * @param required The value for required 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("required")
        @CanIgnoreReturnValue 
        public final Builder required(Boolean required) {
            this.required = Objects.requireNonNull(required, "required");
            initBits &= ~INIT_BIT_REQUIRED;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomFieldRepresentation#archived() archived} attribute.
         * @param archived The value for archived 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("archived")
        @CanIgnoreReturnValue 
        public final Builder archived(Boolean archived) {
            this.archived = Objects.requireNonNull(archived, "archived");
            initBits &= ~INIT_BIT_ARCHIVED;
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldRepresentation#options() options} to options.
         * @param options The value for options
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder options(List<CustomFieldOptionRepresentation> options) {
            this.options = Objects.requireNonNull(options, "options");
            return this;
        }

        /**
         * Initializes the optional value {@link CustomFieldRepresentation#options() options} to options.
         * @param options The value for options
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("options")
        @CanIgnoreReturnValue 
        public final Builder options(Optional<? extends List<CustomFieldOptionRepresentation>> options) {
            this.options = options.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableCustomFieldRepresentation ImmutableCustomFieldRepresentation}.
         * @return An immutable instance of CustomFieldRepresentation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableCustomFieldRepresentation build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCustomFieldRepresentation(id, projectId, type, description, index, name, required, archived, options);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_REQUIRED) != 0) attributes.add("required");
            if ((initBits & INIT_BIT_ARCHIVED) != 0) attributes.add("archived");
            return "Cannot build CustomFieldRepresentation, some of required attributes are not set " + attributes;
        }
    }
}
