/*
 * Request payload for moving a folder's content; it turns the API's folder type names into entity
 * folder types and an absent target into an empty Optional.
 */
package com.zaldaria.tm4j.core.folder.dto;

import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.util.Optional;

public class MoveFolderContentDTO {

    public Integer sourceFolderId;
    Integer targetFolderId;
    FolderType folderType;

    /**
     * folderType must be set before this call, since the enum's field is read directly.
     */
    public FolderEntity.FolderType getFolderType() {
        return folderType.entityFolderType;
    }

    public Optional<Integer> getTargetFolderId() {
        // A null target comes back as Optional.empty().
        return Optional.ofNullable(targetFolderId);
    }

    /**
     * Maps the API names onto the entity's names: TEST_PLAN becomes TEST_SET and TEST_CYCLE
     * becomes TEST_RUN.
     */
    public static enum FolderType {
        TEST_CASE(FolderEntity.FolderType.TEST_CASE),
        TEST_PLAN(FolderEntity.FolderType.TEST_SET),
        TEST_CYCLE(FolderEntity.FolderType.TEST_RUN);

        private final FolderEntity.FolderType entityFolderType;

        FolderType(FolderEntity.FolderType entityFolderType) {
            this.entityFolderType = entityFolderType;
        }
    }


}
