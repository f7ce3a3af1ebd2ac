/*
 * Facade that routes folder operations to one of two folder services: DTO-based updates, project
 * setup and content moves go to the core FolderService, while map-based get, create and delete go
 * to the other FolderService.
 */
package com.zaldaria.tm4j.core.folder;

import com.zaldaria.tm4j.core.folder.dto.FolderDTO;
import com.zaldaria.tm4j.core.folder.service.FolderService;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class FolderFacade {

    private final FolderService folderService;
    /**
     * A second service type, also named FolderService, written out with its full package name; it
     * works with untyped maps instead of DTOs.
     */
    private final com.briledex.testmanager.service.FolderService aoFolderService;

    @Inject
    public FolderFacade(FolderService folderService,
                        com.briledex.testmanager.service.FolderService aoFolderService) {
        this.folderService = folderService;
        this.aoFolderService = aoFolderService;
    }


    public void initializeFolderForNewProject(Integer jiraProjectId) {
        folderService.initializeFolderForNewProject(jiraProjectId);
    }

    public void updateFolder(FolderDTO folderDTO) {
        folderService.update(folderDTO);
    }

    public void updateFolders(List<FolderDTO> folderDTOs) {
        folderService.update(folderDTOs);
    }


    public Map<String, Object> getFolder(int id, String fields) {
        return aoFolderService.getFolder(id, fields);
    }

    public Map<String, Object> createFolder(Map<String, Object> params, FolderEntity.FolderType folderType) {
        return aoFolderService.createFolder(params, folderType);
    }

    public void deleteFolder(int id) {
        aoFolderService.deleteFolder(id);
    }

    /**
     * Whatever folderType the caller passes is forwarded, so the kind of content moved depends on
     * it; an empty target is passed on as is.
     */
    public void moveFolderTestCyclesToAnotherFolder(Integer sourceFolderId, Optional<Integer> targetFolderId, FolderEntity.FolderType folderType) {
        folderService.moveFolderContentToAnotherFolder(sourceFolderId, targetFolderId, folderType);
    }

}
