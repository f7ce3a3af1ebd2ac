/*
 * Migrated folder of a Jira project with name, index, folder type and server id, plus an optional
 * parentId; all else is required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.FolderType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationFolderInput.class)
public interface MigrationFolderInput {

  String name();

  Long index();

  Long jiraProjectId();

  Optional<Long> parentId();

  FolderType folderType();

  Long serverId();
}
