package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * The field holds the full path of an existing folder of the given type in the project, such as
 * "/Parent/Child"; it is turned into the folder id under fieldName + "Id". A field sent as null or
 * empty takes the entity out of its folder.
 */
public class FolderFieldValidator extends StringFieldValidator {
    /**
     * Used only for the message that names the project when the folder path is not found.
     */
    private final CommonServices commonServices;
    private final FolderRules folderRules;
    private final Integer projectId;
    private final FolderEntity.FolderType folderType;
    /**
     * Set by validate and read by transformValue, so transformValue relies on validate having run
     * first on the same model.
     */
    private FolderEntity folder;

    public FolderFieldValidator(CommonServices commonServices, FolderRules folderRules, String fieldName,
                                Integer projectId, FolderEntity.FolderType folderType) {
        super(fieldName);
        this.commonServices = commonServices;
        this.folderRules = folderRules;
        this.projectId = projectId;
        this.folderType = folderType;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        if (value == null || "".equals(value)) {
            return validationResult;
        }
        // The cast holds because super.validate already rejected values that are not strings. The
        // path is trimmed, so " /Parent/Child " finds "/Parent/Child".
        folder = folderRules.findFolder(((String) value).trim(), projectId, folderType);
        if (folder == null) {
            // The message quotes the value as sent, untrimmed.
            validationResult.addInexistentValueMessage(fieldName, (String) value, commonServices.getProjectKey(projectId));
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        // A field not sent writes no Id field, so the entity's folder is left unchanged.
        if (!model.hasField(fieldName)) {
            return;
        }
        // For a field named "folder", this writes "folderId".
        model.transformField(fieldName, fieldName + "Id", folder == null ? null : folder.getID());
    }
}
