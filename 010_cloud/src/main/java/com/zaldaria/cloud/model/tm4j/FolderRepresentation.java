/*
 * Immutable JSON-bound folder node of a project tree; children nests further folders recursively,
 * while the counts, parent id and full name may be absent.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.FolderType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableFolderRepresentation.Builder.class)
public interface FolderRepresentation {

    Long id();

    /**
     * A primitive long, so unlike the boxed id it can never be null.
     */
    long projectId();

    String name();

    Long index();

    FolderType type();

    List<FolderRepresentation> children();

    Optional<Long> testCaseCount();

    Optional<Long> itemsCount();

    Optional<Long> parentId();

    Optional<String> fullName();

}
