/*
 * Resolves slash-separated folder paths from imported test cases to test-case folder entities,
 * creating any missing folders. These folders sit under either a destination folder or the
 * project's top level. A caller creates the builder with a project id and folder elements, then
 * supplies ActiveObjects and optionally a destination folder. Next, createFolderIndexFromDatabase
 * loads the existing folder tree into a path map, and one of the element-index methods records
 * sibling positions for new folders. Finally, getOrCreateFolder resolves each path, creating and
 * caching parents before children. The CSV variant reads the database path map, so that map must
 * be built first.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseFolderElement;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.java.ao.Query;

public class FoldersBuilder {

    private static final Logger.Log logger = LogUtils.getLog(FoldersBuilder.class);
    private Integer projectId;
    private List<TestCaseFolderElement> folders;
    private ActiveObjects activeObjects;
    /**
     * Maps a full path to the sibling position given to a folder created for that path.
     */
    private Map<String, Integer> folderElementIndex;
    /**
     * Maps a path, relative to the destination folder or the project top level, to its entity;
     * getOrCreateFolder adds each folder it creates.
     */
    private Map<String, FolderEntity> folderIndex;
    private FolderEntity destinationFolder;

    public static FoldersBuilder create(Integer projectId, List<TestCaseFolderElement> folders) {
        FoldersBuilder foldersBuilder = new FoldersBuilder();
        foldersBuilder.projectId = projectId;
        foldersBuilder.folders = folders;
        return foldersBuilder;
    }

    public FoldersBuilder setActiveObject(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
        return this;
    }

    public FoldersBuilder setDestinationFolder(FolderEntity destinationFolder) {
        this.destinationFolder = destinationFolder;
        return this;
    }

    public Map<String, FolderEntity> getFolderIndex() {
        return folderIndex;
    }

    public FoldersBuilder createFolderIndexFromCSV(List<TestCaseElement> testCaseElements) {
        folderElementIndex = new HashMap<>();
        for (TestCaseElement testCaseElement : testCaseElements) {
            // generate indexes
            if (testCaseElement.getFolder() != null) {
                String currentFolder = testCaseElement.getFolder();
                String parentFolder = getParentFolder(currentFolder);
                // Only the first test case naming a path fixes its position; later duplicates keep
                // it.
                if (folderElementIndex.get(currentFolder) == null) {
                    // The position counts keys in both maps that start with the parent path but
                    // differ from it; e.g. parent "A" with "A/x" already known gives "A/y" the
                    // index 1, while for top-level paths the parent is "" and every known key
                    // counts.
                    long index = Stream.concat(folderElementIndex.keySet().stream(), folderIndex.keySet().stream())
                            .filter(key -> key.startsWith(parentFolder) && !key.equals(parentFolder))
                            .count();
                    folderElementIndex.put(currentFolder, (int) index);
                }
            }
        }
        return this;
    }

    public FoldersBuilder createFolderIndexFromXml() {
        folderElementIndex = new HashMap<>();
        for (TestCaseFolderElement folder : folders) {
            // XML elements carry their own position; a repeated full path keeps the last one.
            folderElementIndex.put(folder.fullPath, folder.index);
        }
        return this;
    }

    public FoldersBuilder createFolderIndexFromDatabase() {
        Query query = Query.select();
        // Only immediate children of the root are queried; deeper levels come from the recursion
        // in addFolderToIndex.
        if (destinationFolder == null) {
            query = query.where("PROJECT_ID = ? AND PARENT_ID IS NULL AND FOLDER_TYPE = ?", projectId, FolderEntity.FolderType.TEST_CASE);
        } else {
            query = query.where("PROJECT_ID = ? AND PARENT_ID = ? AND FOLDER_TYPE = ?", projectId, destinationFolder.getID(), FolderEntity.FolderType.TEST_CASE);
        }

        FolderEntity[] projectFolders = activeObjects.find(FolderEntity.class, query);

        folderIndex = addFolderToIndex(projectFolders, "");
        return this;
    }

    public FolderEntity getOrCreateFolder(String path) {
        if (path == null || path.isEmpty()) {
            // A null or empty path resolves to the destination folder, which may itself be null,
            // making a new folder top-level.
            return destinationFolder;
        }

        FolderEntity folderEntity = folderIndex.get(path);
        if (folderEntity == null) {
            // Recursing on the parent path creates ancestors first; e.g. "A/B/C" with nothing
            // indexed creates "A", then "A/B", then "A/B/C".
            FolderEntity parent = getOrCreateFolder(path.contains("/") ? path.substring(0, path.lastIndexOf("/")) : "");
            folderEntity = activeObjects.create(FolderEntity.class);
            folderEntity.setParent(parent);
            folderEntity.setName(path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : path);

            Integer elementIndex = folderElementIndex.get(path);
            // Paths with no recorded position get index 0.
            folderEntity.setIndex(elementIndex == null ? 0 : elementIndex);

            folderEntity.setProjectId(projectId);
            folderEntity.setFolderType(FolderEntity.FolderType.TEST_CASE);
            folderEntity.save();
            // Caching the new entity lets later test cases in the same folder reuse it instead of
            // creating another.
            folderIndex.put(path, folderEntity);
        }

        return folderEntity;
    }

    public void validateFolderName(String name) {
        // A name is a single path segment, so either separator is rejected.
        if (name != null && (name.contains("/") || name.contains("\\"))) {
            throw new ValidationException("Invalid folder name");
        }
    }

    private Map<String, FolderEntity> addFolderToIndex(FolderEntity[] folders, String parentFolder) {
        Map<String, FolderEntity> folderIndex = new HashMap<>();
        Arrays.stream(folders)
                .filter(folder -> folder.getName() != null)
                .forEach(folder -> {
                    log(folder, parentFolder);
                    // Top-level keys have no leading slash, so they match the paths that test
                    // cases give.
                    String path = parentFolder.concat(parentFolder.isEmpty() ? "" : "/")
                            .concat(folder.getName());
                    folderIndex.put(path, folder);
                    folderIndex.putAll(addFolderToIndex(folder.getChildren(), path));
                });
        return folderIndex;
    }

    private String getParentFolder(String folder) {
        // For "A/B/C" this returns "A/B"; for "A" it returns "".
        return folder.contains("/") ? folder.substring(0, folder.lastIndexOf("/")) : "";
    }

    private void log(FolderEntity folder, String parentFolder) {
        logger.debug(String.format("addFolderToIndex: name = '%s', projectId = '%s', folderType = '%s', id = '%s', parentId = '%s', parentFolder = '%s'",
                folder.getName(), folder.getProjectId(), folder.getFolderType(), folder.getID(),
                folder.getParent() != null ? folder.getParent().getID() : "NULL", parentFolder));
    }

}
