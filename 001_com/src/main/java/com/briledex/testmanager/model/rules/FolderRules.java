/*
 * Resolves a slash-separated folder path to a FolderEntity of a given project and folder type. It
 * queries candidates by the last path segment only, then keeps the first whose full path, rebuilt
 * by FolderPathUtils.getFullPath, equals the input exactly. It returns null when nothing matches.
 */
package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.utils.FolderPathUtils;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FolderRules {

    private final ActiveObjects activeObjects;

    @Autowired
    public FolderRules(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public FolderEntity findFolder(String fullFolderName, Integer projectId, FolderEntity.FolderType folderType) {
        // split drops trailing empty strings, so "A/B/" gives [A, B], while "/" gives an empty
        // array. A null path throws NullPointerException here.
        String[] folders = fullFolderName.split("/");
        // An empty array arises only for inputs made wholly of slashes, such as "/" or "//".
        if (folders.length == 0) {
            return null;
        }
        // For "A/B/C" the query looks up name C, and the loop below separates a C under A/B from a
        // C under another parent.
        String folderName = folders[folders.length - 1];
        FolderEntity[] folderEntities = this.activeObjects.find(FolderEntity.class, Query.select()
                .where("NAME = ? AND PROJECT_ID = ? AND FOLDER_TYPE = ?", folderName, projectId, folderType));

        for (FolderEntity folderEntity : folderEntities) {
            if (FolderPathUtils.getFullPath(folderEntity).equals(fullFolderName)) {
                return folderEntity;
            }
        }
        return null;
    }

}
