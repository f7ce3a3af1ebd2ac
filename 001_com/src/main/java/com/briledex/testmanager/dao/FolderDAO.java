/*
 * Turns folder paths into folder IDs using QueryDSL queries run through the DatabaseAccessor, and
 * turns folder IDs back into full paths. A path is split into a list of names. The last name is
 * matched on the folder table, and each earlier name becomes an inner join to the parent row,
 * ending at a folder with no parent, so only folders reached through that exact chain match. A
 * trailing wildcard asks for the matched folders' subfolders as well, which are appended from
 * FolderRepository. The path helpers remove names from the list they receive, so that list is used
 * up by the lookup.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryPartitionSupplier;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.folder.repository.FolderRepository;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.qclasses.TQLClassesFactory;
import com.zaldaria.tm4j.tql.qclasses.TQLFolder;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.service.utils.FolderUtils;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class FolderDAO {

    /**
     * Suffix that marks a path whose subfolders are also wanted. It is stripped from the path
     * before the path is resolved.
     */
    public static final String SUB_FOLDER_WILDCARD = "/**";
    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public FolderDAO(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
    }

    /**
     * Each path is resolved on its own and the ID lists are joined in input order. A folder
     * matched by two paths therefore appears twice.
     */
    public List<Integer> getFolderWithWildcard(List<String> folderPaths, List<Long> projectIds, TQLConstants.FolderType folderType) {
        return folderPaths.stream()
                .map(folderPath -> {
                    Boolean addSubFolders = includeSubFolders(folderPath);
                    return getFolderIds(folderPath.replace(SUB_FOLDER_WILDCARD, ""), projectIds, folderType, addSubFolders);
                })
                .flatMap(List::stream)
                .collect(Collectors.toList());
    }

    private Boolean includeSubFolders(String folderPath) {
        return folderPath.endsWith(SUB_FOLDER_WILDCARD);
    }

    public List<Integer> getFolderIds(String folderPath, List<Long> projectIds, TQLConstants.FolderType folderType, Boolean addSubFolders) {
        List<String> folderPathAsList = FolderUtils.folderPathAsList(folderPath);
        // An empty name list is treated as the root path. It is answered without the path query:
        // the result holds a null entry, plus every folder ID when subfolders are requested.
        if (folderPathAsList.isEmpty()) {
            return findFolderIdForRootPath(addSubFolders);
        }
        List<Integer> folderIds = findFolderIdForFullPath(folderPathAsList, projectIds, folderType);
        if (folderIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Subfolder IDs are appended in place to the fetched list, after the directly matched IDs.
        if (addSubFolders) {
            addSubFolderIds(folderIds);
            return folderIds;
        }
        return folderIds;
    }

    private List<Integer> findFolderIdForRootPath(Boolean addSubFolders) {
        List<Integer> folderIds = new ArrayList<>();
        // The root has no folder ID, so it is represented by a null entry.
        folderIds.add(null);
        if (addSubFolders) {
            // allFolderIds applies no project or type filter, so this adds the ID of every row in
            // the folder table.
            folderIds.addAll(allFolderIds());
        }
        return folderIds;
    }

    /**
     * Removes the leaf name from the given list before building the joins. For example, [A, B, C]
     * matches a folder C whose parent is B, whose parent is A, where A has no parent. The caller's
     * list ends up empty.
     */
    public List<Integer> findFolderIdForFullPath(List<String> folderPathAsList, List<Long> projectIds, TQLConstants.FolderType folderType) {
        return databaseAccessor.run(connection -> {
            SQLQuery<Integer> query = connection.select((Expression<Integer>) TQLTables.FOLDER.id()).from(TQLTables.FOLDER);
            String leafFolderName = extractLeafFolderNameFromPath(folderPathAsList);
            // An empty project list applies no project filter at all, rather than matching
            // nothing.
            if (!projectIds.isEmpty()) {
                query = query.where(TQLTables.FOLDER.projectId().in(projectIds));
            }
            query = query.where(TQLTables.FOLDER.type().eq(folderType.toString()));
            // The list is empty here only for a single-name path, because the leaf was just
            // removed. That folder must be at top level, with no parent.
            if (folderPathAsList.isEmpty()) {
                query = query.where(TQLTables.FOLDER.name().eq(leafFolderName).and(TQLTables.FOLDER.parentId().isNull()));
            } else {
                query = addJoinForParentFolder(query, TQLTables.FOLDER, folderPathAsList).where(TQLTables.FOLDER.name().eq(leafFolderName));
            }
            return query.fetch();
        });
    }

    private List<Integer> allFolderIds() {
        return databaseAccessor.run(connection -> connection.select(TQLTables.FOLDER.id()).from(TQLTables.FOLDER).fetch());
    }

    /**
     * Each call removes the last remaining name and joins a parent row under a fresh random
     * 16-letter alias, so repeated joins on the same table do not clash. It then recurses with
     * that alias as the new child. The final join also requires the parent to have no parent,
     * which anchors the chain at top level.
     */
    private SQLQuery<Integer> addJoinForParentFolder(SQLQuery<Integer> query, TQLFolder currentFolderJoin, List<String> folderPathAsList) {

        String folderName = folderPathAsList.remove(folderPathAsList.size() - 1);
        TQLFolder joinToParentFolder = TQLClassesFactory.forFolder(RandomStringUtils.randomAlphabetic(16));

        BooleanExpression parentFolderJoinCondition = currentFolderJoin.parentId().eq(joinToParentFolder.id()).and(joinToParentFolder.name().eq(folderName));

        if (folderPathAsList.isEmpty()) {
            return query.innerJoin(joinToParentFolder).on(parentFolderJoinCondition.and(joinToParentFolder.parentId().isNull()));
        } else {
            return addJoinForParentFolder(query.innerJoin(joinToParentFolder).on(parentFolderJoinCondition), joinToParentFolder, folderPathAsList);
        }
    }

    private String extractLeafFolderNameFromPath(List<String> folderPathAsList) {
        return folderPathAsList.remove(folderPathAsList.size() - 1);
    }

    /**
     * Creates a new FolderRepository on every call and appends the IDs it returns to the given
     * list in place.
     */
    private void addSubFolderIds(List<Integer> folderIds) {
        FolderRepository folderRepository = new FolderRepository(databaseAccessor, new QueryUtils(new QueryPartitionSupplier()));
        List<Integer> subFolderIds = databaseAccessor.run(databaseConnection -> folderRepository.getAllSubFolderIds(databaseConnection, folderIds));
        folderIds.addAll(subFolderIds);
    }

    public List<Integer> getSubfolderIds(List<Integer> parentFolderIds) {
        // The input is copied so the in-place append does not change the caller's list.
        ArrayList<Integer> folderIds = new ArrayList<>(parentFolderIds);
        addSubFolderIds(folderIds);
        return folderIds;
    }

    /**
     * Walks up the parent chain recursively, placing each ancestor's path before its child's. For
     * a folder B under top-level A the result is "/A" + "/B" = "/A/B". One query runs per level.
     */
    public String getFolderFullPath(Integer folderId) {
        Tuple folder = databaseAccessor.run(connection ->
                connection.select(TQLTables.FOLDER.parentId(), TQLTables.FOLDER.name())
                        .from(TQLTables.FOLDER)
                        .where(TQLTables.FOLDER.id().eq(folderId))
                        .fetchOne());

        // Each name is passed through FolderUtils.escapeFolderName before the slash is added in
        // front.
        final String folderPath = String.format("/%s", FolderUtils.escapeFolderName(folder.get(TQLTables.FOLDER.name())));
        return folder.get(TQLTables.FOLDER.parentId()) != null ?
                getFolderFullPath(Integer.valueOf(folder.get(TQLTables.FOLDER.parentId()).toString())) + folderPath
                : folderPath;
    }

    /**
     * Each ID is resolved separately, so the total cost is one query per path level per folder.
     */
    public List<String> getFolderFullPaths(List<Integer> folderIds) {
        return folderIds.stream().map(folderId -> getFolderFullPath(folderId)).collect(Collectors.toList());
    }
}
