/*
 * Loads folders together with every ancestor they need and resolves each folder's slash-separated
 * path from that in-memory set. Either build method runs a first query, by ids or by
 * case-insensitive name match within a folder type and projects. It then keeps querying the parent
 * ids the last batch did not contain until a batch has none outstanding. The rows replace the node
 * list, which the lookups and each FolderNode's path walk search linearly.
 */
package com.briledex.testmanager.model;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.service.utils.FolderUtils;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class FolderTree {
    private final DatabaseAccessor databaseAccessor;

    /**
     * Replaced wholesale by each build; until a build runs, lookups find nothing.
     */
    private List<FolderNode> nodes = new ArrayList<>();

    public FolderTree(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns null when no loaded node has this id, including before any build.
     */
    public FolderNode getFolderById(Integer folderId) {
        Optional<FolderNode> folderNode = nodes.stream().filter(node -> node.id.equals(folderId)).findFirst();
        return folderNode.orElse(null);
    }

    /**
     * Case-insensitive substring match over all loaded nodes, so ancestors pulled in only for
     * paths can match too.
     */
    public List<FolderNode> getFoldersByName(String name) {
        return nodes.stream()
                    .filter(node -> node.name.toUpperCase().contains(name.toUpperCase()))
                    .collect(Collectors.toList());
    }

    public void buildFromLeafToRoot(List<Integer> folderIds) {
        List<Tuple> folders = loadFolderTree(folderIds);
        nodes = folders.stream().map(FolderNode::new).collect(Collectors.toList());
    }

    public void buildFromFolderName(String folderName, FolderEntity.FolderType type, List<Long> projectIds) {
        List<Tuple> folders = loadFolderTree(folderName, type, projectIds);
        nodes = folders.stream().map(FolderNode::new).collect(Collectors.toList());
    }

    private List<Tuple> loadFolderTree(String folderName, FolderEntity.FolderType type, List<Long> projectIds) {
        // The name is wrapped in % on both sides and both sides are upper-cased, giving a
        // case-insensitive contains; a % or _ inside folderName acts as an SQL wildcard.
        List<Tuple> folders = databaseAccessor.run(connection -> connection
                .select(TQLTables.FOLDER.id(), TQLTables.FOLDER.name(), TQLTables.FOLDER.parentId())
                .from(TQLTables.FOLDER)
                .where(TQLTables.FOLDER.name().upper().like(("%" + folderName + "%").toUpperCase())
                          .and(TQLTables.FOLDER.type().eq(type.name())
                                               .and(TQLTables.FOLDER.projectId().in(projectIds))))
                .fetch());

        // Check which parent folders have not been loaded
        List<Integer> folderIds = folders.stream()
                .map(t -> Integer.valueOf(t.get(TQLTables.FOLDER.id()).toString()))
                .collect(Collectors.toList());
        // Parents go through the id-based overload, whose recursion fetches the rest of the chain
        // up to the roots.
        List<Integer> parentIds = extractNotLoadedParentIds(folderIds, folders);
        if (!parentIds.isEmpty()) {
            folders.addAll(loadFolderTree(parentIds));
        }
        return folders;
    }

    private List<Tuple> loadFolderTree(List<Integer> folderIds) {
        List<Tuple> folders = databaseAccessor.run(connection -> connection
                .select(TQLTables.FOLDER.id(), TQLTables.FOLDER.name(), TQLTables.FOLDER.parentId())
                .from(TQLTables.FOLDER)
                .where(TQLTables.FOLDER.id().in(folderIds))
                .fetch());

        // Recursion stops once every parent id of this batch is null or inside this batch; loading
        // {5} whose parent is 2, then {2} whose parent is null, ends after two queries.
        List<Integer> parentIds = extractNotLoadedParentIds(folderIds, folders);

        if (!parentIds.isEmpty()) {
            folders.addAll(loadFolderTree(parentIds));
        }
        return folders;
    }

    /**
     * Only ids of the current batch are removed, so a parent already fetched in an earlier batch
     * is fetched again and appears twice in the result.
     */
    private List<Integer> extractNotLoadedParentIds(List<Integer> folderIds, List<Tuple> folders) {
        List<Integer> parentIds = folders.stream()
                .map(folder -> folder.get(TQLTables.FOLDER.parentId()) != null
                        ? Integer.valueOf(folder.get(TQLTables.FOLDER.parentId()).toString())
                        : null)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Remove parents which were already loaded
        parentIds.removeAll(folderIds);
        return parentIds;
    }

    /**
     * Inner rather than static, so getFullPath searches the nodes list of the owning tree as it
     * currently stands, including after a rebuild.
     */
    public class FolderNode {
        private final Integer parentId;
        private final Integer id;
        private final String name;

        public FolderNode(Tuple t) {
            this.id = t.get(TQLTables.FOLDER.id()) != null ? Integer.valueOf(t.get(TQLTables.FOLDER.id()).toString()) : null;
            this.parentId = t.get(TQLTables.FOLDER.parentId()) != null
                    ? Integer.valueOf(t.get(TQLTables.FOLDER.parentId()).toString())
                    : null;
            this.name = FolderUtils.escapeFolderName(t.get(TQLTables.FOLDER.name()));
        }

        /**
         * Builds the path recursively from the root down; root "A" (id 1) with child "B" (id 2,
         * parent 1) gives "/A/B". The parent must be among the loaded nodes, or Optional.get
         * throws NoSuchElementException.
         */
        public String getFullPath() {
            if (parentId != null) {
                FolderNode parentFolder = FolderTree.this.nodes.stream()
                        .filter(n -> n.id.equals(parentId))
                        .findFirst()
                        .get();
                return parentFolder.getFullPath() + String.format("/%s", name);
            } else {
                return String.format("/%s", name);
            }
        }
    }
}
