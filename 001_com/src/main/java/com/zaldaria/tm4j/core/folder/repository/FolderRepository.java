/*
 * Database access for folders through Querydsl on a DatabaseAccessor. It pages folders by project,
 * reads a folder's parent, locks folder rows, updates folder fields, and moves test cases, plans
 * or cycles out of a set of folders. Most write methods take a DatabaseConnection from the caller,
 * so several steps can share one transaction opened with runInTransaction. A typical sequence is:
 * resolve subfolders, lock their rows, then move content.
 */
package com.zaldaria.tm4j.core.folder.repository;

import com.zaldaria.tm4j.common.dto.mapping.FolderProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.FolderProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryHelper;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.folder.dto.FolderDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.FOLDER;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.briledex.testmanager.model.activeobjects.FolderEntity.FolderType.SAVED_REPORT;

@Repository
public class FolderRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public FolderRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public void initializeFolderForNewProject(Integer jiraProjectId) {
        InitializeFolderForNewProject.run(databaseAccessor, jiraProjectId);
    }

    /**
     * Pages folders of the given projects, leaving out SAVED_REPORT folders; no page size is
     * passed, so the helper's own default applies.
     */
    public Iterator<FolderProjectionDTO> getIteratorFoldersByProjectIds(List<Integer> projectIds) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                FolderProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        connection.select(FolderProjectionDTOMapping.mapping)
                                .from(FOLDER)
                                .where(
                                        FOLDER.projectId().in(projectIdsPartition),
                                        FOLDER.type().ne(SAVED_REPORT.name())
                                ),
                FOLDER.id(),
                projectIds
        );
    }

    /**
     * Same query as the overload above, with the page size given by the caller.
     */
    public Iterator<FolderProjectionDTO> getIteratorFoldersByProjectIds(List<Integer> projectIds, Integer pageSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                FolderProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        connection.select(FolderProjectionDTOMapping.mapping)
                                .from(FOLDER)
                                .where(
                                        FOLDER.projectId().in(projectIdsPartition),
                                        FOLDER.type().ne(SAVED_REPORT.name())
                                ),
                FOLDER.id(),
                projectIds,
                pageSize
        );
    }

    /**
     * Returns the folder id with its parent id; a null parent comes back as an empty Optional. A
     * missing folder raises NotFoundException naming the id.
     */
    public Pair<Integer, Optional<Integer>> getFolderIdParentFolderIdPair(
            DatabaseConnection connection, Integer folderId
    ) {
        return Optional
                .ofNullable(connection.select(
                        FOLDER.id(),
                        FOLDER.parentId())
                        .from(FOLDER)
                        .where(FOLDER.id().eq(folderId))
                        .fetchOne())
                .map(folderIdParentIdPair -> ImmutablePair.of(
                        (Integer) folderIdParentIdPair.get(FOLDER.id()),
                        Optional.ofNullable((Integer) folderIdParentIdPair.get(FOLDER.parentId()))
                ))
                .orElseThrow(() -> new NotFoundException(String.format("Folder with id %d was not found", folderId)));
    }

    /**
     * Issues SELECT ... FOR UPDATE and throws away the result; the call exists only to take row
     * locks, which last until the surrounding transaction ends, so it belongs inside
     * runInTransaction.
     */
    public void acquireExclusiveLock(List<Integer> folderIds, DatabaseConnection connection) {
        connection.select((Expression<Integer>) FOLDER.id())
                .from(FOLDER)
                .where(FOLDER.id().in(folderIds))
                .forUpdate()
                .fetch();
    }

    /***
     * Runs the callback in a transaction.
     * see DatabaseAccessor#runInTransaction
     */
    public <T> T runInTransaction(Function<DatabaseConnection, T> callback) {
        return databaseAccessor.runInTransaction(callback);
    }

    /**
     * Returns the number of rows updated, so 0 means no folder has that id.
     */
    public long updateFolder(DatabaseConnection conn, FolderDTO folderDTO) {
        SQLUpdateClause folderUpdate = conn.update(FOLDER);
        // updatedBy and updatedOn are written on every call, so null values here overwrite the
        // stored ones.
        folderUpdate.set(FOLDER.updatedBy(), folderDTO.getUpdatedBy());
        folderUpdate.set(FOLDER.updatedOn(), folderDTO.getUpdatedOn());
        // index, parentId and name go through QueryHelper, which receives each field's wrapper; a
        // field the DTO never set stays missing.
        QueryHelper.setValueIfProvided(folderDTO.getIndex(), folderUpdate, FOLDER.index());
        QueryHelper.setValueIfProvided(folderDTO.getParentId(), folderUpdate, FOLDER.parentId());
        QueryHelper.setValueIfProvided(folderDTO.getName(), folderUpdate, FOLDER.name());
        return folderUpdate.where(FOLDER.id().eq(folderDTO.getId())).execute();
    }

    /**
     * An empty target stores null as folderId, which leaves the moved test cases outside any
     * folder; rows in any of the listed source folders are moved.
     */
    public long moveAllTestCasesFromOneFolderToAnother(DatabaseConnection conn, List<Integer> sourceFolderId, Optional<Integer> targetFolderId) {
        return conn.update(TEST_CASE)
                .set(TEST_CASE.folderId(), targetFolderId.orElse(null))
                .where(TEST_CASE.folderId().in(sourceFolderId))
                .execute();
    }

    /**
     * Same pattern as the test case move, applied to the TEST_PLAN table.
     */
    public long moveAllTestPlansFromOneFolderToAnother(DatabaseConnection conn, List<Integer> sourceFolderId, Optional<Integer> targetFolderId) {
        return conn.update(TEST_PLAN)
                .set(TEST_PLAN.folderId(), targetFolderId.orElse(null))
                .where(TEST_PLAN.folderId().in(sourceFolderId))
                .execute();
    }

    /**
     * Same pattern again, for the TEST_RUN table.
     */
    public long moveAllTestCyclesFromOneFolderToAnother(DatabaseConnection conn, List<Integer> sourceFolderId, Optional<Integer> targetFolderId) {
        return conn.update(TEST_RUN)
                .set(TEST_RUN.folderId(), targetFolderId.orElse(null))
                .where(TEST_RUN.folderId().in(sourceFolderId))
                .execute();
    }

    /**
     * Collects all descendants, level by level, without the starting ids; each level costs one
     * query. Example: 1 has children 2 and 3, and 2 has child 4. Starting from [1] gives [2,3],
     * then [4], then an empty level, so the result is [2,3,4].
     */
    public List<Integer> getAllSubFolderIds(DatabaseConnection conn, List<Integer> folderIds) {
        SQLQuery<Integer> query = conn.select((Expression<Integer>) FOLDER.id())
                .from(FOLDER)
                .where(FOLDER.parentId().in(folderIds));
        List<Integer> subFolderIds = query.fetch();
        if (!subFolderIds.isEmpty()) {
            List<Integer> subSubSubFolderIds = getAllSubFolderIds(conn, subFolderIds);
            return Stream.concat(
                    subFolderIds.stream(),
                    subSubSubFolderIds.stream()
            ).collect(Collectors.toList());
        } else {
            // An empty level ends the recursion, and that empty list is the base case.
            return subFolderIds;
        }
    }
}
