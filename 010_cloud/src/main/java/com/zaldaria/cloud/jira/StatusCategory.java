package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * id is a primitive long while the other entities here use String ids.
 */
@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableStatusCategory.Builder.class)
public interface StatusCategory extends RemoteEntity, NamedEntity {

    /**
     * Id of status category.
     */
    long id();


    /**
     * Key of status category.
     */
    String key();


    /**
     * ColorName of status category.
     */
    String colorName();



}
