/*
 * Creates, updates, reads and deletes folders stored as ActiveObjects FolderEntity rows, and
 * delegates folder tree building to FolderTreeDAO. Create and update first truncate the "name"
 * entry to 255 characters, then validate it with FoldersBuilder, before DTOMapper writes the map
 * to an entity. Deletion walks a folder's subtree depth first, detaching test cases and test plans
 * rather than deleting them. Lookups by id throw NotFoundException when no folder exists.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.dao.FolderTreeDAO;
import com.briledex.testmanager.importer.kanoahtests.FoldersBuilder;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.FolderFullNameFieldMappingRule;
import com.briledex.testmanager.service.model.FolderDTO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsFolderService implements FolderService {

    private final ActiveObjects activeObjects;
    private final DTOMapper<FolderEntity, Integer> dtoMapper;
    private final FolderTreeDAO folderTreeDAO;
    /**
     * Upper bound applied by truncateFolderName; a 300-character name is cut to its first 255
     * characters.
     */
    private final int FOLDER_NAME_MAX_LENGTH = 255;

    @Autowired
    public ActiveObjectsFolderService(final ActiveObjects activeObjects,
                                      final DTOMapper<FolderEntity, Integer> dtoMapper,
                                      final FolderTreeDAO folderTreeDAO) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.folderTreeDAO = folderTreeDAO;
    }

    @Override
    public Map<String, Object> createFolder(Map<String, Object> folder, FolderEntity.FolderType folderType) {
        // Truncation runs before validation, so validateFolderName checks the already shortened
        // name; both steps mutate the caller's map.
        truncateFolderName(folder);
        validateFolderName(folder);

        FolderEntity folderEntity = dtoMapper.mapFields(FolderEntity.class, folder);
        // Set after mapping, so the folderType argument wins over any type carried in the map.
        folderEntity.setFolderType(folderType);
        folderEntity.save();

        // Only the new id is returned; callers must fetch the folder again to see its other
        // fields.
        return ImmutableMap.of("id", folderEntity.getID());
    }

    @Override
    public void updateFolders(List<Map<String, Object>> foldersFields) {
        // Folders are updated one at a time in list order; a name that fails validation throws and
        // leaves the later entries unprocessed.
        for (Map<String, Object> folderFields : foldersFields) {
            updateFolder(folderFields);
        }
    }

    @Override
    public void deleteFolder(int id) {
        FolderEntity folderEntity = getFolderEntity(id);
        deleteFolderHierarchy(folderEntity);
    }

    @Override
    public void updateFolder(Map<String, Object> folderFields) {
        truncateFolderName(folderFields);
        validateFolderName(folderFields);

        // The mapped entity is not used here; writing the fields is left to the DTOMapper.
        dtoMapper.mapFields(FolderEntity.class, folderFields);
    }

    @Override
    public Map<String, Object> getFolder(int id, String fields) {
        FolderEntity folderEntity = getFolderEntity(id);
        // A null fields string means no filter, so every mapped field is returned; otherwise
        // FieldMatcher limits the result to the listed fields.
        return new EntityMapper(new FolderFullNameFieldMappingRule(false))
                .filter(fields == null ? null : new FieldMatcher(fields))
                .mapFields(folderEntity);
    }

    @Override
    public FolderDTO getFolderTreeAccumulated(int projectId, FolderEntity.FolderType folderType) {
        // Saved report folders use a separate tree query with no count; every other type gets the
        // tree with counts. The int project id is widened to long for the DAO.
        if (FolderEntity.FolderType.SAVED_REPORT.equals(folderType)) {
            return folderTreeDAO.getReportsFolderTree((long) projectId);
        }
        return folderTreeDAO.getFolderTreeWithCount((long) projectId, folderType);
    }

    private void validateFolderName(Map<String, Object> folder) {
        FoldersBuilder foldersBuilder = new FoldersBuilder();
        foldersBuilder.validateFolderName((String) folder.get("name"));
    }

    private FolderEntity getFolderEntity(int id) {
        FolderEntity folderEntity = activeObjects.get(FolderEntity.class, id);

        // activeObjects.get returns null for an unknown id, which is turned into NotFoundException
        // here.
        if (folderEntity == null) {
            throw new NotFoundException("There is no Folder with id " + id + ".");
        }
        return folderEntity;
    }

    private void deleteFolderHierarchy(final FolderEntity folderEntity) {
        // Children are deleted first, recursively: in a three-level tree the leaf goes first, then
        // its parent, then the root.
        for (FolderEntity child : folderEntity.getChildren()) {
            deleteFolderHierarchy(child);
        }
        // Test cases and test plans are kept and only have their folder link cleared, so no
        // remaining row points at a folder once it is deleted.
        for (TestCaseEntity testCaseEntity : folderEntity.getTestCases()) {
            testCaseEntity.setFolder(null);
            testCaseEntity.save();
        }
        for (TestPlanEntity testPlanEntity : folderEntity.getTestPlans()) {
            testPlanEntity.setFolder(null);
            testPlanEntity.save();
        }
        // Custom field values are removed before the folder row itself for the same reason.
        activeObjects.delete(folderEntity.getCustomFieldValues());
        activeObjects.delete(folderEntity);
    }

    private void truncateFolderName(Map<String, Object> folder) {
        // Map.replace acts only when a "name" key exists, and StringUtils.left returns null for a
        // null name, so a missing or null name reaches validation unchanged.
        folder.replace("name", StringUtils.left((String) folder.get("name"), FOLDER_NAME_MAX_LENGTH));
    }
}
