/*
 * Two independent helpers for folder report DTOs. addFolderPaths loads the listed folders and
 * their ancestors into a FolderTree and copies each folder's full path back. setFlattenIndexes
 * reads every test case folder of the referenced projects, groups them by parent and numbers them
 * in a depth-first walk. Both change the given DTOs and return nothing, and both skip the database
 * when the list yields no ids.
 */
package com.briledex.testmanager.service.reports.utils;

import com.zaldaria.tm4j.reports.dto.FolderReportDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.FolderTree;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Fills folder report DTOs in place with their full paths and with their position in the folder
 * tree.
 */
@Component
@Transactional
public class ReportFolderUtils {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public ReportFolderUtils(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Folders with a null id (results outside any folder) are skipped.
     */
    public void addFolderPaths(List<FolderReportDTO> folders) {
        // Distinct ids keep the tree load from asking for a folder twice. DTOs that share an id
        // all get the same path afterwards.
        List<Integer> folderIds = folders.stream()
                .map(FolderReportDTO::getId)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        if (folderIds.isEmpty()) {
            return;
        }
        FolderTree folderTree = new FolderTree(databaseAccessor);
        folderTree.buildFromLeafToRoot(folderIds);
        folders.stream()
                .filter(folder -> folder.getId() != null)
                .forEach(folder -> folder.setPath(folderTree.getFolderById(folder.getId()).getFullPath()));
    }

    /**
     * Replaces each folder's index with its position in its project's test case folder tree, walked
     * depth first with siblings in index order, so sorting by index gives the tree order.
     */
    public void setFlattenIndexes(List<FolderReportDTO> folders) {
        List<Long> projectIds = folders.stream()
                .filter(folder -> folder.getProject() != null && folder.getProject().getId() != null)
                .map(folder -> folder.getProject().getId())
                .distinct()
                .collect(Collectors.toList());
        if (projectIds.isEmpty()) {
            return;
        }
        // The whole test case tree of each project is read, not just the listed folders, because a
        // folder's position depends on every folder ordered before it.
        List<Tuple> allFolders = databaseAccessor.run(connection -> connection
                .select(TQLTables.FOLDER.id(), TQLTables.FOLDER.parentId(), TQLTables.FOLDER.index())
                .from(TQLTables.FOLDER)
                .where(TQLTables.FOLDER.projectId().in(projectIds)
                        .and(TQLTables.FOLDER.type().eq(FolderEntity.FolderType.TEST_CASE.name())))
                .fetch());

        // Root folders have a null parent id and are grouped under the null key, which HashMap
        // allows.
        Map<Integer, List<Tuple>> childrenByParentId = new HashMap<>();
        allFolders.forEach(folder -> childrenByParentId
                .computeIfAbsent(toInteger(folder.get(TQLTables.FOLDER.parentId())), k -> new ArrayList<>())
                .add(folder));

        Map<Integer, Integer> flattenIndexes = new HashMap<>();
        addFlattenIndexes(null, childrenByParentId, flattenIndexes);

        folders.stream()
                .filter(folder -> folder.getId() != null)
                .forEach(folder -> folder.setIndex(flattenIndexes.get(folder.getId())));
    }

    private void addFlattenIndexes(Integer parentId, Map<Integer, List<Tuple>> childrenByParentId, Map<Integer, Integer> flattenIndexes) {
        List<Tuple> children = childrenByParentId.getOrDefault(parentId, new ArrayList<>());
        // The sort puts null indexes last and, being stable, keeps fetch order among equal
        // indexes. It reorders the list stored in the map.
        children.sort(Comparator.comparing(folder -> toInteger(folder.get(TQLTables.FOLDER.index())), Comparator.nullsLast(Comparator.naturalOrder())));
        children.forEach(folder -> {
            Integer folderId = toInteger(folder.get(TQLTables.FOLDER.id()));
            // The map size before the put is the next position. Example: roots A (index 0) and B
            // (index 1), with child C under A, give A 0, C 1, B 2.
            flattenIndexes.put(folderId, flattenIndexes.size());
            addFlattenIndexes(folderId, childrenByParentId, flattenIndexes);
        });
    }

    private static Integer toInteger(Object number) {
        // Going through toString accepts any numeric column type. A value outside int range makes
        // Integer.valueOf throw NumberFormatException.
        return number == null ? null : Integer.valueOf(number.toString());
    }
}
