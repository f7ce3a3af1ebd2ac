package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.FolderType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "FolderRepresentation", generator = "Immutables")
@Immutable
public final class ImmutableFolderRepresentation implements FolderRepresentation {
    private final Long id;
    private final long projectId;
    private final String name;
    private final Long index;
    private final FolderType type;
    private final ImmutableList<FolderRepresentation> children;
    @Nullable private final Long testCaseCount;
    @Nullable private final Long itemsCount;
    @Nullable private final Long parentId;
    @Nullable private final String fullName;

    private ImmutableFolderRepresentation(
            Long id,
            long projectId,
            String name,
            Long index,
            FolderType type,
            ImmutableList<FolderRepresentation> children,
            @Nullable Long testCaseCount,
            @Nullable Long itemsCount,
            @Nullable Long parentId,
            @Nullable String fullName) {
        this.id = id;
        this.projectId = projectId;
        this.name = name;
        this.index = index;
        this.type = type;
        this.children = children;
        this.testCaseCount = testCaseCount;
        this.itemsCount = itemsCount;
        this.parentId = parentId;
        this.fullName = fullName;
    }

    @JsonProperty("id")
    @Override
    public Long id() {
        return id;
    }

    @JsonProperty("projectId")
    @Override
    public long projectId() {
        return projectId;
    }

    @JsonProperty("name")
    @Override
    public String name() {
        return name;
    }

    @JsonProperty("index")
    @Override
    public Long index() {
        return index;
    }

    @JsonProperty("type")
    @Override
    public FolderType type() {
        return type;
    }

    @JsonProperty("children")
    @Override
    public ImmutableList<FolderRepresentation> children() {
        return children;
    }

    @JsonProperty("testCaseCount")
    @Override
    public Optional<Long> testCaseCount() {
        return Optional.ofNullable(testCaseCount);
    }

    @JsonProperty("itemsCount")
    @Override
    public Optional<Long> itemsCount() {
        return Optional.ofNullable(itemsCount);
    }

    @JsonProperty("parentId")
    @Override
    public Optional<Long> parentId() {
        return Optional.ofNullable(parentId);
    }

    @JsonProperty("fullName")
    @Override
    public Optional<String> fullName() {
        return Optional.ofNullable(fullName);
    }

    public final ImmutableFolderRepresentation withId(Long value) {
        Long newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) return this;
        return new ImmutableFolderRepresentation(newValue, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withProjectId(long value) {
        if (this.projectId == value) return this;
        return new ImmutableFolderRepresentation(this.id, value, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, newValue, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withIndex(Long value) {
        Long newValue = Objects.requireNonNull(value, "index");
        if (this.index.equals(newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, newValue, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withType(FolderType value) {
        if (this.type == value) return this;
        FolderType newValue = Objects.requireNonNull(value, "type");
        if (this.type.equals(newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, newValue, this.children, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withChildren(FolderRepresentation... elements) {
        ImmutableList<FolderRepresentation> newValue = ImmutableList.copyOf(elements);
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, newValue, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withChildren(Iterable<? extends FolderRepresentation> elements) {
        if (this.children == elements) return this;
        ImmutableList<FolderRepresentation> newValue = ImmutableList.copyOf(elements);
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, newValue, this.testCaseCount, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withTestCaseCount(long value) {
        Long newValue = value;
        if (Objects.equals(this.testCaseCount, newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, newValue, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withTestCaseCount(Optional<Long> optional) {
        Long value = optional.orElse(null);
        if (Objects.equals(this.testCaseCount, value)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, value, this.itemsCount, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withItemsCount(long value) {
        Long newValue = value;
        if (Objects.equals(this.itemsCount, newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, newValue, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withItemsCount(Optional<Long> optional) {
        Long value = optional.orElse(null);
        if (Objects.equals(this.itemsCount, value)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, value, this.parentId, this.fullName);
    }

    public final ImmutableFolderRepresentation withParentId(long value) {
        Long newValue = value;
        if (Objects.equals(this.parentId, newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, newValue, this.fullName);
    }

    public final ImmutableFolderRepresentation withParentId(Optional<Long> optional) {
        Long value = optional.orElse(null);
        if (Objects.equals(this.parentId, value)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, value, this.fullName);
    }

    public final ImmutableFolderRepresentation withFullName(String value) {
        String newValue = Objects.requireNonNull(value, "fullName");
        if (Objects.equals(this.fullName, newValue)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, newValue);
    }

    public final ImmutableFolderRepresentation withFullName(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.fullName, value)) return this;
        return new ImmutableFolderRepresentation(this.id, this.projectId, this.name, this.index, this.type, this.children, this.testCaseCount, this.itemsCount, this.parentId, value);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableFolderRepresentation
                && equalTo((ImmutableFolderRepresentation) another);
    }

    private boolean equalTo(ImmutableFolderRepresentation another) {
        return id.equals(another.id)
                && projectId == another.projectId
                && name.equals(another.name)
                && index.equals(another.index)
                && type.equals(another.type)
                && children.equals(another.children)
                && Objects.equals(testCaseCount, another.testCaseCount)
                && Objects.equals(itemsCount, another.itemsCount)
                && Objects.equals(parentId, another.parentId)
                && Objects.equals(fullName, another.fullName);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + Longs.hashCode(projectId);
        h += (h << 5) + name.hashCode();
        h += (h << 5) + index.hashCode();
        h += (h << 5) + type.hashCode();
        h += (h << 5) + children.hashCode();
        h += (h << 5) + Objects.hashCode(testCaseCount);
        h += (h << 5) + Objects.hashCode(itemsCount);
        h += (h << 5) + Objects.hashCode(parentId);
        h += (h << 5) + Objects.hashCode(fullName);
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("FolderRepresentation")
                .omitNullValues()
                .add("id", id)
                .add("projectId", projectId)
                .add("name", name)
                .add("index", index)
                .add("type", type)
                .add("children", children)
                .add("testCaseCount", testCaseCount)
                .add("itemsCount", itemsCount)
                .add("parentId", parentId)
                .add("fullName", fullName)
                .toString();
    }

    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "FolderRepresentation", generator = "Immutables")
    static final class Json implements FolderRepresentation {
        @Nullable Long id;
        long projectId;
        boolean projectIdIsSet;
        @Nullable String name;
        @Nullable Long index;
        @Nullable FolderType type;
        @Nullable
        List<FolderRepresentation> children = ImmutableList.of();
        @Nullable Optional<Long> testCaseCount = Optional.empty();
        @Nullable Optional<Long> itemsCount = Optional.empty();
        @Nullable Optional<Long> parentId = Optional.empty();
        @Nullable Optional<String> fullName = Optional.empty();
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }
        @JsonProperty("projectId")
        public void setProjectId(long projectId) {
            this.projectId = projectId;
            this.projectIdIsSet = true;
        }
        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }
        @JsonProperty("index")
        public void setIndex(Long index) {
            this.index = index;
        }
        @JsonProperty("type")
        public void setType(FolderType type) {
            this.type = type;
        }
        @JsonProperty("children")
        public void setChildren(List<FolderRepresentation> children) {
            this.children = children;
        }
        @JsonProperty("testCaseCount")
        public void setTestCaseCount(Optional<Long> testCaseCount) {
            this.testCaseCount = testCaseCount;
        }
        @JsonProperty("itemsCount")
        public void setItemsCount(Optional<Long> itemsCount) {
            this.itemsCount = itemsCount;
        }
        @JsonProperty("parentId")
        public void setParentId(Optional<Long> parentId) {
            this.parentId = parentId;
        }
        @JsonProperty("fullName")
        public void setFullName(Optional<String> fullName) {
            this.fullName = fullName;
        }
        @Override
        public Long id() { throw new UnsupportedOperationException(); }
        @Override
        public long projectId() { throw new UnsupportedOperationException(); }
        @Override
        public String name() { throw new UnsupportedOperationException(); }
        @Override
        public Long index() { throw new UnsupportedOperationException(); }
        @Override
        public FolderType type() { throw new UnsupportedOperationException(); }
        @Override
        public List<FolderRepresentation> children() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCaseCount() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> itemsCount() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> parentId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> fullName() { throw new UnsupportedOperationException(); }
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableFolderRepresentation fromJson(Json json) {
        Builder builder = new Builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.projectIdIsSet) {
            builder.projectId(json.projectId);
        }
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.index != null) {
            builder.index(json.index);
        }
        if (json.type != null) {
            builder.type(json.type);
        }
        if (json.children != null) {
            builder.addAllChildren(json.children);
        }
        if (json.testCaseCount != null) {
            builder.testCaseCount(json.testCaseCount);
        }
        if (json.itemsCount != null) {
            builder.itemsCount(json.itemsCount);
        }
        if (json.parentId != null) {
            builder.parentId(json.parentId);
        }
        if (json.fullName != null) {
            builder.fullName(json.fullName);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link FolderRepresentation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable FolderRepresentation instance
     */
    public static ImmutableFolderRepresentation copyOf(FolderRepresentation instance) {
        if (instance instanceof ImmutableFolderRepresentation) {
            return (ImmutableFolderRepresentation) instance;
        }
        return ImmutableFolderRepresentation.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableFolderRepresentation ImmutableFolderRepresentation}.
     * <pre>
     * ImmutableFolderRepresentation.builder()
     *    .id(Long) // required {@link FolderRepresentation#id() id}
     *    .projectId(long) // required {@link FolderRepresentation#projectId() projectId}
     *    .name(String) // required {@link FolderRepresentation#name() name}
     *    .index(Long) // required {@link FolderRepresentation#index() index}
     *    .type(com.zaldaria.atm.cloud.database.enums.FolderType) // required {@link FolderRepresentation#type() type}
     *    .addChildren|addAllChildren(com.zaldaria.cloud.model.tm4j.FolderRepresentation) // {@link FolderRepresentation#children() children} elements
     *    .testCaseCount(long) // optional {@link FolderRepresentation#testCaseCount() testCaseCount}
     *    .itemsCount(long) // optional {@link FolderRepresentation#itemsCount() itemsCount}
     *    .parentId(long) // optional {@link FolderRepresentation#parentId() parentId}
     *    .fullName(String) // optional {@link FolderRepresentation#fullName() fullName}
     *    .build();
     * </pre>
     * @return A new ImmutableFolderRepresentation builder
     */
    public static ImmutableFolderRepresentation.Builder builder() {
        return new ImmutableFolderRepresentation.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableFolderRepresentation ImmutableFolderRepresentation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "FolderRepresentation", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_PROJECT_ID = 0x2L;
        private static final long INIT_BIT_NAME = 0x4L;
        private static final long INIT_BIT_INDEX = 0x8L;
        private static final long INIT_BIT_TYPE = 0x10L;
        private long initBits = 0x1f;

        private @Nullable Long id;
        private long projectId;
        private @Nullable String name;
        private @Nullable Long index;
        private @Nullable FolderType type;
        private ImmutableList.Builder<FolderRepresentation> children = ImmutableList.builder();
        private @Nullable Long testCaseCount;
        private @Nullable Long itemsCount;
        private @Nullable Long parentId;
        private @Nullable String fullName;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code FolderRepresentation} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(FolderRepresentation instance) {
            Objects.requireNonNull(instance, "instance");
            id(instance.id());
            projectId(instance.projectId());
            name(instance.name());
            index(instance.index());
            type(instance.type());
            addAllChildren(instance.children());
            Optional<Long> testCaseCountOptional = instance.testCaseCount();
            if (testCaseCountOptional.isPresent()) {
                testCaseCount(testCaseCountOptional);
            }
            Optional<Long> itemsCountOptional = instance.itemsCount();
            if (itemsCountOptional.isPresent()) {
                itemsCount(itemsCountOptional);
            }
            Optional<Long> parentIdOptional = instance.parentId();
            if (parentIdOptional.isPresent()) {
                parentId(parentIdOptional);
            }
            Optional<String> fullNameOptional = instance.fullName();
            if (fullNameOptional.isPresent()) {
                fullName(fullNameOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link FolderRepresentation#id() id} attribute.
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
         * Initializes the value for the {@link FolderRepresentation#projectId() projectId} attribute.
         * @param projectId The value for projectId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectId")
        @CanIgnoreReturnValue 
        public final Builder projectId(long projectId) {
            this.projectId = projectId;
            initBits &= ~INIT_BIT_PROJECT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link FolderRepresentation#name() name} attribute.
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
         * Initializes the value for the {@link FolderRepresentation#index() index} attribute.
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
         * Initializes the value for the {@link FolderRepresentation#type() type} attribute.
         * @param type The value for type 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("type")
        @CanIgnoreReturnValue 
        public final Builder type(FolderType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Adds one element to {@link FolderRepresentation#children() children} list.
         * @param element A children element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addChildren(FolderRepresentation element) {
            this.children.add(element);
            return this;
        }

        /**
         * Adds elements to {@link FolderRepresentation#children() children} list.
         * @param elements An array of children elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addChildren(FolderRepresentation... elements) {
            this.children.add(elements);
            return this;
        }


        /**
         * Sets or replaces all elements for {@link FolderRepresentation#children() children} list.
         * @param elements An iterable of children elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("children")
        @CanIgnoreReturnValue 
        public final Builder children(Iterable<? extends FolderRepresentation> elements) {
            this.children = ImmutableList.builder();
            return addAllChildren(elements);
        }

        /**
         * Adds elements to {@link FolderRepresentation#children() children} list.
         * @param elements An iterable of children elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllChildren(Iterable<? extends FolderRepresentation> elements) {
            this.children.addAll(elements);
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#testCaseCount() testCaseCount} to testCaseCount.
         * @param testCaseCount The value for testCaseCount
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCaseCount(long testCaseCount) {
            this.testCaseCount = testCaseCount;
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#testCaseCount() testCaseCount} to testCaseCount.
         * @param testCaseCount The value for testCaseCount
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testCaseCount")
        @CanIgnoreReturnValue 
        public final Builder testCaseCount(Optional<Long> testCaseCount) {
            this.testCaseCount = testCaseCount.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#itemsCount() itemsCount} to itemsCount.
         * @param itemsCount The value for itemsCount
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder itemsCount(long itemsCount) {
            this.itemsCount = itemsCount;
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#itemsCount() itemsCount} to itemsCount.
         * @param itemsCount The value for itemsCount
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("itemsCount")
        @CanIgnoreReturnValue 
        public final Builder itemsCount(Optional<Long> itemsCount) {
            this.itemsCount = itemsCount.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#parentId() parentId} to parentId.
         * @param parentId The value for parentId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder parentId(long parentId) {
            this.parentId = parentId;
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#parentId() parentId} to parentId.
         * @param parentId The value for parentId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("parentId")
        @CanIgnoreReturnValue 
        public final Builder parentId(Optional<Long> parentId) {
            this.parentId = parentId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#fullName() fullName} to fullName.
         * @param fullName The value for fullName
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder fullName(String fullName) {
            this.fullName = Objects.requireNonNull(fullName, "fullName");
            return this;
        }

        /**
         * Initializes the optional value {@link FolderRepresentation#fullName() fullName} to fullName.
         * @param fullName The value for fullName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("fullName")
        @CanIgnoreReturnValue 
        public final Builder fullName(Optional<String> fullName) {
            this.fullName = fullName.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableFolderRepresentation ImmutableFolderRepresentation}.
         * @return An immutable instance of FolderRepresentation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableFolderRepresentation build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableFolderRepresentation(
                    id,
                    projectId,
                    name,
                    index,
                    type,
                    children.build(),
                    testCaseCount,
                    itemsCount,
                    parentId,
                    fullName);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            return "Cannot build FolderRepresentation, some of required attributes are not set " + attributes;
        }
    }
}
