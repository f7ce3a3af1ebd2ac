/*
 * One string entry of the dataset given by datasetId, with its server id and position index; every
 * attribute is required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationDatasetItemInput.class)
public interface MigrationDatasetItemInput {

  Long serverId();

  Long datasetId();

  Long index();

  String value();
}
