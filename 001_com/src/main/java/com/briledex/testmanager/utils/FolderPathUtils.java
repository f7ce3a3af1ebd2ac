/*
 * Builds a folder's slash-separated path by recursing up its parents.
 */
package com.briledex.testmanager.utils;

import com.briledex.testmanager.model.activeobjects.FolderEntity;

public class FolderPathUtils {
    public static String getFullPath(FolderEntity folderEntity) {
        // A null folder ends the recursion with "", so root A with child B yields "/A/B".
        if (folderEntity == null) {
            return "";
        } else {
            return getFullPath(folderEntity.getParent()) + "/" + folderEntity.getName();
        }
    }
}
