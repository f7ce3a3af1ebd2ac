/*
 * Converts between slash-separated folder paths and folder names, and resolves a path to the IDs
 * of matching FolderEntity rows through ActiveObjects. getFolderIdsByName matches the first path
 * segment against folders under the given parent, or against root folders when the parent is null.
 * It then passes the remaining segments back to itself once per match through
 * getIdsByFolderEntities, so a path that fits several folders yields all their IDs.
 * createLockedFolderForCustomReport adds a locked saved-report folder to a project only when no
 * such folder exists there yet.
 */
package com.briledex.testmanager.service.utils;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;

public class FolderUtils {

    /**
     * Takes the last slash-separated segment; split drops trailing empty strings, so "a/b/" gives
     * "b", while "/" splits to an empty array and gives an empty string.
     */
    public static String getFolderNameForFullPath(String fullFolderPath) {
        final String[] paths = fullFolderPath.split("/");
        if (paths.length == 0) {
            return "";
        }

        return paths[paths.length - 1];
    }

    /**
     * Splits only on slashes not preceded by a backslash, drops the empty segments left by a
     * leading or doubled slash, then unescapes each name, so "/a\/b/c" becomes ["a/b", "c"].
     */
    public static List<String> folderPathAsList(String folderPath) {
        return Arrays.asList(folderPath.split("(?<!\\\\)/")).stream()
                .filter(folderName -> !folderName.isEmpty())
                .map(folderName -> unescapeFolderName(folderName))
                .collect(Collectors.toList());
    }

    public static String unescapeFolderName(String folderName) {
        return folderName.replaceAll("\\\\/", "/");
    }

    public static String escapeFolderName(String folderName) {
        return folderName.replaceAll("/", "\\\\/");
    }

    /**
     * Expects a path that starts with a slash, because its first character is cut off before
     * splitting; "/" alone maps to the literal string "NULL" rather than to an ID. For "/a/b" it
     * finds the folders named a under the parent, then resolves "/b" under each of them.
     */
    public static List<String> getFolderIdsByName(ActiveObjects activeObjects, String folderName, FolderEntity parent, Long projectId) {
        if (StringUtils.isBlank(folderName)) {
            return Collections.emptyList();
        }
        if ("/".equals(folderName)) {
            return Collections.singletonList("NULL");
        }
        String[] folderNames = getFolderNamesByPath(folderName);
        Query query = filterByNameAndParent(parent, folderNames);
        // Without a project ID the lookup is not limited to one project.
        if (projectId != null){
            QueryUtils.addWhere(query, "PROJECT_ID = ?", projectId);
        }
        FolderEntity[] folderEntities = getFolderEntities(activeObjects, query);
        return getIdsByFolderEntities(activeObjects, projectId, folderNames, folderEntities);
    }

    private static List<String> getIdsByFolderEntities(ActiveObjects activeObjects, Long projectId, String[] folderNames, FolderEntity[] folderEntities) {
        List<String> ids = new ArrayList<>();
        // Holds the segments still to resolve; it is empty when the current segment was the last,
        // and then the IDs of the matched folders themselves are the result.
        List<String> childrenNames = Arrays.asList(folderNames).subList(1, folderNames.length);

        for (FolderEntity folderEntity : folderEntities) {
            if (childrenNames.isEmpty()) {
                ids.add(folderEntity.getID() + "");
            } else {
                List<String> folderIds = getFolderIdsByName(activeObjects, "/" + Joiner.on("/").join(childrenNames), folderEntity, projectId);
                ids.addAll(folderIds);
            }
        }

        return ids;
    }

    private static FolderEntity[] getFolderEntities(ActiveObjects activeObjects, Query query) {
        return activeObjects.find(FolderEntity.class, query);
    }

    private static String[] getFolderNamesByPath(String folderName) {
        return folderName.substring(1).split("/");
    }

    private static Query filterByNameAndParent(FolderEntity parent, String[] folderNames) {
        Query query = Query.select();
        if (parent != null) {
            query = query
                    .where("NAME = ? AND PARENT_ID = ?", folderNames[0], parent.getID());
        } else {
            query = query
                    .where("NAME = ? AND PARENT_ID IS NULL", folderNames[0]);
        }
        return query;
    }

    public static void createLockedFolderForCustomReport(ActiveObjects ao, Integer projectId) {
        if (folderForCustomReportsExists(ao, projectId)){
            return;
        }

        FolderEntity folderEntity = ao.create(FolderEntity.class);
        folderEntity.setProjectId(projectId);
        folderEntity.setFolderType(FolderEntity.FolderType.SAVED_REPORT);
        folderEntity.setLocked(true);
        folderEntity.setIndex(1);
        folderEntity.setName("Custom reports");
        folderEntity.save();
    }

    private static boolean folderForCustomReportsExists(ActiveObjects ao, Integer projectId) {
        Query query = Query.select().where("PROJECT_ID = ? AND FOLDER_TYPE = ? AND LOCKED = ?", projectId, FolderEntity.FolderType.SAVED_REPORT, true);
        return ao.count(FolderEntity.class, query) > 0;
    }

}
