package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * Represents a Custom Field Migration Mapping object, pairing a custom field id with its custom field type.
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldMigrationMapping.Builder.class)
public interface CustomFieldMigrationMapping {

    /**
     * Boxed Long, yet Immutables still rejects a null id at build time unless the accessor is
     * marked nullable.
     */
    Long customFieldId();

    CustomFieldType customFieldType();

}
