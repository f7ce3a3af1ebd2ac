/*
 * Creates folders from a sequence of folder names, and updates a folder's name and custom fields,
 * in both cases after validating the JSON request. createFolder walks the names from the root,
 * reuses folders that already exist under the current parent and creates the missing ones. It
 * reports an error only when the whole path already exists. updateFolder loads the folder,
 * validates the request against its project's folder custom fields, then passes the transformed
 * data to FolderService. Each public call runs inside an ActiveObjects transaction.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.service.FolderService;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.service.validation.fieldvalidator.AllowedFieldsValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.CustomFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.FolderNameValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.FolderPathFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.FolderTypeValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.ProjectFieldValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.java.ao.Query;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class FolderPublicService {
    private final ActiveObjects ao;
    private final CommonServices commonServices;
    private final FolderService folderService;
    /**
     * Each folder name is cut to its first 255 characters before lookup and creation.
     */
    private final int FOLDER_NAME_MAX_LENGTH = 255;

    @Autowired
    public FolderPublicService(ActiveObjects ao, CommonServices commonServices, FolderService folderService) {
        this.ao = ao;
        this.commonServices = commonServices;
        this.folderService = folderService;
    }

    public ServiceResult createFolder(JsonModel folderJson) {
        // Only name, type and projectKey are accepted, and all validators run before anything is
        // written.
        folderJson.addFieldValidator(new AllowedFieldsValidator("name", "type", "projectKey"));
        folderJson.addFieldValidator(new FolderPathFieldValidator("name"));
        folderJson.addFieldValidator(new FolderTypeValidator("type"));
        folderJson.addFieldValidator(new ProjectFieldValidator(commonServices, "projectKey"));

        ValidationResult validationResult = folderJson.validateFields();
        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }
        // The loop below reads folderNames, folderType and projectId from the model only after
        // this call, so it must follow a successful validation.
        folderJson.transformFields();

        FolderEntity lastFolder = null;
        // Holds the untruncated path for the error message, e.g. /A/B after two names.
        String path = "";
        Iterator<String> folderNames = Arrays.asList((String[]) folderJson.getData().get("folderNames")).iterator();
        // Example: for A, B, C where only A exists at the root, A is reused, B is created under A,
        // C is created under B, and C's ID is returned. Once a folder is created, every later
        // lookup misses because the new folder has no children. So the error branch is reached
        // only when every name already exists and nothing was created.
        while (folderNames.hasNext()) {
            String folderName = folderNames.next();
            path += "/" + folderName;
            folderName = truncateFolderName(folderName);

            FolderEntity folder = loadFolderForParent(folderName, (FolderEntity.FolderType)folderJson.getField("folderType"), (Integer)folderJson.getField("projectId"),
                                    lastFolder);
            if (folder != null) {
                if (folderNames.hasNext()) {
                    lastFolder = folder;
                } else {
                    // The last name already exists under its parent, so the error names the full
                    // path.
                    return returnWithError(validationResult, path);
                }
            } else {
                lastFolder = createNewFolder(folderJson, lastFolder, folderName);
            }
        }
        // Expects at least one folder name; with none, lastFolder stays null here.
        return new ServiceResult<>(validationResult, new IdentityDTO(lastFolder.getID()));
    }

    private FolderEntity createNewFolder(JsonModel folderJson, FolderEntity parentFolder, String folderName) {
        // A null parentFolder makes this a root folder.
        FolderEntity folder = ao.create(FolderEntity.class);
        folder.setName(folderName);
        folder.setFolderType((FolderEntity.FolderType)folderJson.getField("folderType"));
        folder.setProjectId((Integer)folderJson.getField("projectId"));
        folder.setParent(parentFolder);
        folder.save();
        return folder;
    }

    private ServiceResult returnWithError(ValidationResult validationResult, String folderName) {
        validationResult.addCustomMessage("The folder " + folderName + " already exists");
        return new ServiceResult<>(validationResult);
    }

    private FolderEntity loadFolderForParent(String folderName, FolderEntity.FolderType folderType, Integer projectId,
                                             FolderEntity parentFolder) {
        String whereStatement = "NAME = ? AND FOLDER_TYPE = ? AND PROJECT_ID = ? ";
        List<Serializable> params = new ArrayList<>(Arrays.asList(folderName.trim(), folderType, projectId));
        // Root folders need PARENT_ID IS NULL, because an SQL "= ?" comparison with a null
        // parameter matches no rows.
        if (parentFolder != null) {
            whereStatement += "AND PARENT_ID = ?";
            params.add(parentFolder.getID());
        } else {
            whereStatement += "AND PARENT_ID IS NULL";
        }

        FolderEntity[] folders = ao.find(FolderEntity.class, Query.select().where(whereStatement, params.toArray()));
        if (folders.length > 0) {
            return folders[0];
        }
        return null;
    }

    public ServiceResult updateFolder(int folderId, JsonModel folderJson) {
        // An unknown ID throws NotFoundException before any validator is added.
        final FolderEntity folderEntity = findFolder(folderId);

        folderJson.addFieldValidator(new AllowedFieldsValidator("name", "customFields"));
        folderJson.addFieldValidator(new FolderNameValidator("name"));
        folderJson.addFieldValidator(new CustomFieldValidator(ao, "customFields", folderEntity.getProjectId(),
                CustomFieldEntity.CustomFieldCategory.FOLDER));
        // Runs before validateFields, so whatever it merges from the stored values into the
        // request is validated too.
        CustomFieldUtil.mergeAbsentFields(folderEntity.getCustomFieldValues(), folderJson);

        ValidationResult validationResult = folderJson.validateFields();

        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }
        folderJson.transformFields();
        // The ID is added after validation and transformation, so the allowed-fields check never
        // sees it, yet FolderService receives it with the other data.
        folderJson.setFieldValue("id", folderEntity.getID());

        folderService.updateFolder(folderJson.getData());
        // On success the result carries only the validation result, with no data.
        return new ServiceResult<>(validationResult);
    }

    private FolderEntity findFolder(int folderId) {
        final String whereStatement = "ID = ?";

        FolderEntity[] folderEntity = ao.find(FolderEntity.class, whereStatement, folderId);
        if (folderEntity.length == 0)
            throw new NotFoundException("Folder not found with id " + folderId);

        return folderEntity[0];
    }

    private String truncateFolderName(String folderName) {
        // Names of up to 255 characters are returned unchanged; a 300-character name keeps its
        // first 255.
        return StringUtils.left(folderName, FOLDER_NAME_MAX_LENGTH);
    }
}
