/*
 * Upgrade task for model version 96 that finds folders whose parent chain loops back on itself and
 * clears their parent id, which turns them into root folders. upgrade migrates the folder entity
 * and borrows a JDBC connection through the entity manager of any stored folder. It then runs a
 * single update inside one manual transaction that is either committed or rolled back as a whole.
 * Detection loads every folder's id and parent id into a map once and walks each folder's ancestor
 * chain in memory with a visited set. All flagged ids are then cleared in one UPDATE with an IN
 * list.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_96_EliminateFolderCircularReferences implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_96_EliminateFolderCircularReferences.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_96_EliminateFolderCircularReferences(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("96");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        // Migrating first makes the folder table match the entity before it is read through raw
        // queries.
        ao.migrate(FolderEntity.class);

        EntityManager entityManager = loadEntityManager(ao);
        // A null manager means no folder row exists, so nothing can form a cycle and the task only
        // logs start and end.
        if (entityManager != null) {

            // Disable auto commit for a manual commit as 'block'
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // With auto commit off, the update below takes effect only on commit; any
                // exception rolls it back and is rethrown, so the upgrade fails.
                connection.setAutoCommit(false);

                updateAffectedFolders(connection);

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while removing circular references in folders: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            // We have to make sure the connection is closed
            try {
                connection.close();
            } catch (Exception ce) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: possible circular references in folders resolved!");
        }
        log.end();
    }

    private void updateAffectedFolders(DatabaseConnection connection) {
        QFolder FOLDER = new QFolder();
        SQLUpdateClause update = connection.update(FOLDER);

        List<Integer> folderIdsToMakeRootFolders = getFolderIdsToMakeRootFolders(connection, FOLDER);
        if (!folderIdsToMakeRootFolders.isEmpty()) {
            // Casting null to Integer selects the typed set overload, so the column is written as
            // SQL NULL.
            update.set(FOLDER.parentId, (Integer) null).where(FOLDER.id.in(folderIdsToMakeRootFolders)).execute();
        } else {
            log.debug("No circular references in folders found.");
        }
    }

    private Map<Integer, Optional<Integer>> loadFoldersAsMap(DatabaseConnection connection, QFolder FOLDER) {
        List<Tuple> allFolders = connection.select(FOLDER.id, FOLDER.parentId).from(FOLDER).fetch();
        // Absent parents become Optional.empty(); Collectors.toMap throws if the same id appears
        // twice.
        return allFolders.stream().collect(Collectors.toMap(
                t -> t.get(FOLDER.id),
                t -> Optional.ofNullable(t.get(FOLDER.parentId)))
        );
    }

    private List<Integer> getFolderIdsToMakeRootFolders(DatabaseConnection connection, QFolder FOLDER) {
        Map<Integer, Optional<Integer>> foldersMap = loadFoldersAsMap(connection, FOLDER);

        return getCircularReferences(foldersMap);
    }

    private boolean containsCircularReference(Integer folderId, Map<Integer, Optional<Integer>> foldersMap) {
        return containsCircularReference(folderId, foldersMap, new HashSet<>());
    }

    /**
     * Walks up the parent links, adding each id to folderHierarchy. It returns true as soon as an
     * id repeats, and false when a folder has no parent or its parent id is not a key in the map.
     * Example: with 1→2, 2→3 and 3→2, starting at 1 visits 1, 2, 3 and then 2 again, so 1 is
     * flagged too although it is not on the loop. A folder whose parent is itself is flagged on
     * the second step.
     */
    private boolean containsCircularReference(int folderId, Map<Integer, Optional<Integer>> foldersMap, Set<Integer> folderHierarchy) {
        if (!folderHierarchy.add(folderId)) {
            return true;
        }
        Optional<Integer> parentFolderId = foldersMap.getOrDefault(folderId, Optional.empty());
        return parentFolderId.map(it -> containsCircularReference(it, foldersMap, folderHierarchy)).orElse(false);
    }

    /**
     * Each folder gets its own fresh visited set, so every id is checked independently; the result
     * order follows the key set's iteration order.
     */
    private List<Integer> getCircularReferences(Map<Integer, Optional<Integer>> foldersMap) {
        Set<Integer> folderIds = foldersMap.keySet();
        return folderIds.stream().filter(folderId -> containsCircularReference(folderId, foldersMap)).collect(Collectors.toList());
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Only one row is fetched, since any entity is enough to reach the entity manager.
        FolderEntity[] folderEntities = ao.find(FolderEntity.class, Query.select().limit(1));
        if (folderEntities.length > 0) {
            return folderEntities[0].getEntityManager();
        }
        return null;
    }

    /**
     * Minimal QueryDSL path for the folder table that exposes only the ID and PARENT_ID columns
     * used here.
     */
    private static class QFolder extends EnhancedRelationalPathBase<FolderEntity> {

        public final NumberPath<Integer> id = createInteger("ID");
        public final NumberPath<Integer> parentId = createInteger("PARENT_ID");

        public QFolder() {
            super(FolderEntity.class, "AO_4D28DD_FOLDER");
        }
    }
}
