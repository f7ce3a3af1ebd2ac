/*
 * Folder-creation input with a project key, folder type, name and parent id, built with Lombok and
 * read by Jackson.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@JsonDeserialize(builder = FolderRestApiInput.FolderRestApiInputBuilder.class)
public class FolderRestApiInput {

    String projectKey;

    String folderType;

    String name;

    /**
     * No field is checked for null, so parentId or any other field may be left null and build()
     * still succeeds.
     */
    Long parentId;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class FolderRestApiInputBuilder { }
}
