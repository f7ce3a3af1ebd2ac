/*
 * Declares the folder operations: creating a folder of a given folder type, updating one or many,
 * deleting and reading folders by id, and building a project's folder tree for a folder type as a
 * FolderDTO.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.service.model.FolderDTO;

import java.util.List;
import java.util.Map;

public interface FolderService {
	Map<String, Object> createFolder(Map<String, Object> folder, FolderEntity.FolderType folderType);
	void updateFolders(List<Map<String, Object>> foldersFields);
	void deleteFolder(int id);
	void updateFolder(Map<String, Object> folderFields);
	Map<String, Object> getFolder(int id, String fields);
	FolderDTO getFolderTreeAccumulated(int projectId, FolderEntity.FolderType folderType);
}
