/*
 * Builds in-memory folder trees for a project with per-folder item counts, and lists a folder's
 * descendants. For count trees, TreeDefinitions maps the folder type to an entity table, its
 * folder and project columns, and extra filters. One grouped query reads the folders with counts
 * of matching entities, and a second query counts matching entities that have no folder.
 * buildFolderTree links each folder to its parent under a synthetic root that carries the second
 * count. Report trees reuse the same builder with a root count of 0. Descendant lookups load a
 * project's whole parent-child map in one query and walk it recursively in memory.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.service.model.FolderDTO;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.RelationalPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FolderTreeDAO {

    private final DatabaseAccessor databaseAccessor;
    private final Logger.Log logger = LogUtils.getLog(FolderTreeDAO.class);

    @Autowired
    public FolderTreeDAO(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
    }

    /**
     * Throws from TreeDefinitions for any folder type other than test case, test set and test run.
     */
    public FolderDTO getFolderTreeWithCount(Long projectId, FolderEntity.FolderType folderType) {
        TreeDefinitions treeDefinitions = TreeDefinitions.getFolderTreeTypeFor(folderType);
        List<FolderDTO> folders = getFolders(projectId, folderType, treeDefinitions);
        Long noFolderItemsCount = getNoFolderItemsCount(projectId, treeDefinitions);
        return buildFolderTree(folders, projectId, noFolderItemsCount);
    }

    public FolderDTO getReportsFolderTree(Long projectId) {
        List<FolderDTO> folders = getReportFolders(projectId);
        return buildFolderTree(folders, projectId, 0L);
    }

    /**
     * One query loads all parent links in the project and the walk runs in memory, so deeper trees
     * do not add queries.
     */
    public List<Integer> getAllChildrenFolderIds(Integer rootFolderId, Long projectId) {
        Map<Integer, List<Integer>> folderIdsByParentId = getFolderIdsByParentId(projectId);
        return getAllChidrenIds(rootFolderId, folderIdsByParentId);
    }

    /**
     * Reads the folder only to learn its project, so the root ID must refer to an existing folder.
     */
    public List<Integer> getAllChildrenFolderIds(Integer rootFolderId) {
        FolderDTO folder = getFolder(rootFolderId);
        return getAllChildrenFolderIds(rootFolderId, folder.getProjectId());
    }

    private List<FolderDTO> getFolders(Long projectId, FolderEntity.FolderType folderType, TreeDefinitions treeDefinitions) {
        // The left join keeps folders that have no matching entities, and counting the entity ID
        // column, which is null on those rows, gives them 0. The join condition carries the tree's
        // entity filter, so only entities passing it are counted. The aliases must match FolderDTO
        // property names for the bean projection. The group-by lists every selected folder column,
        // so the count is per folder.
        return databaseAccessor.run(connection ->
                connection.select(Projections.bean(FolderDTO.class,
                                TQLTables.FOLDER.id().as("id"),
                                TQLTables.FOLDER.projectId().as("projectId"),
                                TQLTables.FOLDER.parentId().as("parentId"),
                                TQLTables.FOLDER.index().as("index"),
                                TQLTables.FOLDER.name().as("name"),
                                TQLTables.FOLDER.createdOn().as("createdOn"),
                                TQLTables.FOLDER.createdBy().as("createdBy"),
                                TQLTables.FOLDER.updatedBy().as("updatedBy"),
                                TQLTables.FOLDER.updatedOn().as("updatedOn"),
                                treeDefinitions.countColumn.count().as("itemsCount")))
                        .from(TQLTables.FOLDER)
                        .leftJoin(treeDefinitions.entityTable).on(treeDefinitions.getEntityFilterCondition(projectId)
                                .and(treeDefinitions.folderIdColumn.eq(TQLTables.FOLDER.id())))
                        .where(TQLTables.FOLDER.projectId().eq(projectId).and(TQLTables.FOLDER.type().eq(folderType.name())))
                        .groupBy(TQLTables.FOLDER.id(),
                                TQLTables.FOLDER.projectId(),
                                TQLTables.FOLDER.parentId(),
                                TQLTables.FOLDER.index(),
                                TQLTables.FOLDER.name(),
                                TQLTables.FOLDER.createdOn(),
                                TQLTables.FOLDER.createdBy(),
                                TQLTables.FOLDER.updatedOn(),
                                TQLTables.FOLDER.updatedBy())
                        .fetch());
    }

    /**
     * Counts the entities that pass the same filter but have a null folder ID. This count becomes
     * the root's own item count.
     */
    private Long getNoFolderItemsCount(Long projectId, TreeDefinitions treeDefinitions) {
        return databaseAccessor.run(connection ->
                connection.select()
                        .from(treeDefinitions.entityTable)
                        .where(treeDefinitions.getEntityFilterCondition(projectId))
                        .where(treeDefinitions.folderIdColumn.isNull())
                        .fetchCount());
    }

    private FolderDTO buildFolderTree(List<FolderDTO> folders, Long projectId, Long noFolderItemsCount) {
        FolderDTO treeRoot = new FolderDTO(projectId, noFolderItemsCount);
        // Collectors.toMap throws IllegalStateException on a duplicate ID. Here the IDs come from
        // a query grouped by folder ID.
        Map<Integer, FolderDTO> folderById = folders.stream().collect(Collectors.toMap(FolderDTO::getId, f -> f));
        for (FolderDTO folder : folders) {
            // Folders without a parent go under the root. Others go under their parent, taken from
            // the same list.
            FolderDTO parentFolder = folder.getParentId() == null ? treeRoot : folderById.get(folder.getParentId());
            // If the parent was not returned by the query, a warning is logged and the folder is
            // attached to the root instead of being dropped.
            if (parentFolder == null) {
                logger.warn(String.format("parentFolder with ID:%s was not found for folder:%s, the folder will be returned as a child for ROOT folder",
                        folder.getParentId(),
                        folder.getId()));
                parentFolder = treeRoot;
            }
            parentFolder.addChild(folder);
        }
        // Called once, after all links are made, so it works on the complete tree.
        treeRoot.sortFoldersAndAccumulateCount();
        return treeRoot;
    }

    private List<FolderDTO> getReportFolders(Long projectId) {
        // Report folders get a constant true locked flag and no count or audit columns.
        return databaseAccessor.run(connection ->
                connection.select(Projections.bean(FolderDTO.class,
                                TQLTables.FOLDER.id().as("id"),
                                TQLTables.FOLDER.projectId().as("projectId"),
                                TQLTables.FOLDER.parentId().as("parentId"),
                                TQLTables.FOLDER.index().as("index"),
                                TQLTables.FOLDER.name().as("name"),
                                Expressions.as(Expressions.constant(true), "locked")
                        ))
                        .from(TQLTables.FOLDER)
                        .where(TQLTables.FOLDER.projectId().eq(projectId).and(TQLTables.FOLDER.type().eq(FolderEntity.FolderType.SAVED_REPORT.name())))
                        .fetch());
    }

    /**
     * Top-level folders are excluded because Collectors.groupingBy throws NullPointerException for
     * a null key. A root still appears in results, because getAllChidrenIds adds the root itself.
     */
    private Map<Integer, List<Integer>> getFolderIdsByParentId(Long projectId) {
        return databaseAccessor.run(connection ->
                connection
                        .select(TQLTables.FOLDER.id(), TQLTables.FOLDER.parentId())
                        .from(TQLTables.FOLDER)
                        .where(TQLTables.FOLDER.projectId().eq(projectId).and(TQLTables.FOLDER.parentId().isNotNull()))
                        .fetch())
                .stream()
                .collect(Collectors.groupingBy(tuple -> (Integer) tuple.get(TQLTables.FOLDER.parentId()),
                        Collectors.mapping(tuple -> (Integer) tuple.get(TQLTables.FOLDER.id()), Collectors.toList())));
    }

    /**
     * Depth-first pre-order: each folder is followed by its whole subtree. With {1: [2, 3], 2:
     * [4]} and root 1 the result is [1, 2, 4, 3]. A folder with no entry in the map is a leaf.
     */
    private List<Integer> getAllChidrenIds(Integer rootFolderId, Map<Integer, List<Integer>> folderIdsByParentId) {
        ArrayList<Integer> childrenIds = new ArrayList<>();
        childrenIds.add(rootFolderId);
        List<Integer> folderIds = folderIdsByParentId.get(rootFolderId);
        if (folderIds == null) {
            return childrenIds;
        }
        for (Integer folderId : folderIds) {
            childrenIds.addAll(getAllChidrenIds(folderId, folderIdsByParentId));
        }
        return childrenIds;
    }

    private FolderDTO getFolder(Integer rootFolderId) {
        return databaseAccessor.run(connection ->
                connection.select(Projections.bean(FolderDTO.class,
                                TQLTables.FOLDER.id().as("id"),
                                TQLTables.FOLDER.projectId().as("projectId"),
                                TQLTables.FOLDER.parentId().as("parentId"),
                                TQLTables.FOLDER.index().as("index"),
                                TQLTables.FOLDER.name().as("name")
                        ))
                        .from(TQLTables.FOLDER)
                        .where(TQLTables.FOLDER.id().eq(rootFolderId))
                        .fetchOne());
    }

    /**
     * Each constant names an entity table, its folder-ID column, the column counted for item
     * totals and its project-ID column. Constants with a body narrow the base filter.
     */
    private enum TreeDefinitions {
        TEST_CASE_TREE(TQLTables.TEST_CASE, TQLTables.TEST_CASE.folderId(), TQLTables.TEST_CASE.id(), TQLTables.TEST_CASE.projectId()) {
            @Override
            BooleanExpression getEntityFilterCondition(Long projectId) {
                // Only the latest version of each non-archived test case is counted, so older
                // versions do not add to folder totals.
                return super.getEntityFilterCondition(projectId)
                        .and(TQLTables.TEST_CASE.latestVersion().isTrue())
                        .and(TQLTables.TEST_CASE.archived().isFalse());
            }
        },
        TEST_PLAN_TREE(TQLTables.TEST_PLAN, TQLTables.TEST_PLAN.folderId(), TQLTables.TEST_PLAN.id(), TQLTables.TEST_PLAN.projectId()) {
            @Override
            BooleanExpression getEntityFilterCondition(Long projectId) {
                // Archived test plans are left out of both folder and no-folder counts.
                return super.getEntityFilterCondition(projectId)
                        .and(TQLTables.TEST_PLAN.archived().isFalse());
            }
        },
        /**
         * Test runs are filtered by project only, through the base condition.
         */
        TEST_CYCLE_TREE(TQLTables.TEST_RUN, TQLTables.TEST_RUN.folderId(), TQLTables.TEST_RUN.id(), TQLTables.TEST_RUN.projectId());

        private final RelationalPath<?> entityTable;
        private final NumberPath folderIdColumn;
        private final NumberPath countColumn;
        private final NumberPath projectIdColumn;

        TreeDefinitions(RelationalPath<?> entityTable, NumberPath folderIdColumn, NumberPath countColumn, NumberPath projectIdColumn) {
            this.entityTable = entityTable;
            this.folderIdColumn = folderIdColumn;
            this.countColumn = countColumn;
            this.projectIdColumn = projectIdColumn;
        }

        /**
         * TEST_SET folders use the test-plan table and TEST_RUN folders use the test-run table.
         * Any other type, such as SAVED_REPORT, reaches the throw.
         */
        static TreeDefinitions getFolderTreeTypeFor(FolderEntity.FolderType folderType) {
            if (FolderEntity.FolderType.TEST_CASE.equals(folderType)) {
                return TEST_CASE_TREE;
            } else if (FolderEntity.FolderType.TEST_SET.equals(folderType)) {
                return TEST_PLAN_TREE;
            } else if (FolderEntity.FolderType.TEST_RUN.equals(folderType)) {
                return TEST_CYCLE_TREE;
            }
            throw new RuntimeException("Folder tree not supported for folder type: " + folderType.name());
        }

        /**
         * This base filter is used both in the left-join condition and in the no-folder count, so
         * folder totals and the root total follow the same rules.
         */
        BooleanExpression getEntityFilterCondition(Long projectId) {
            return projectIdColumn.eq(projectId);
        }
    }
}
