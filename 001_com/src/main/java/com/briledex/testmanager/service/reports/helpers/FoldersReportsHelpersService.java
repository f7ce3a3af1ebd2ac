/*
 * Returns the full paths of folders whose name matches a term, within the given projects and
 * folder type. Unlike the other report helpers, it takes numeric project ids directly rather than
 * project keys. It builds a new FolderTree from the database accessor on each call.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.FolderTree;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class FoldersReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public FoldersReportsHelpersService(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public List<String> filter(FolderEntity.FolderType type,
                               String term,
                               String projectIdsAsString) {
        // The string is split on commas with no trimming, so "10,20" gives [10, 20], while "10,
        // 20" or an empty string makes Long.valueOf throw NumberFormatException.
        List<Long> projectIds = Arrays.stream(projectIdsAsString.split(","))
                .map(Long::valueOf)
                .collect(Collectors.toList());
        return getFoldersByProjectIds(term, type, projectIds);
    }

    private List<String> getFoldersByProjectIds(String term, FolderEntity.FolderType type, List<Long> projectIds) {
        FolderTree folderTree = new FolderTree(databaseAccessor);
        // The tree must be built before it is searched. distinct below merges nodes that resolve
        // to the same full path.
        folderTree.buildFromFolderName(term, type, projectIds);
        List<FolderTree.FolderNode> folderNodes = folderTree.getFoldersByName(term);
        return folderNodes.stream()
                .map(FolderTree.FolderNode::getFullPath)
                .distinct()
                .collect(Collectors.toList());
    }
}
