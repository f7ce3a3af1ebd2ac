package com.briledex.testmanager.service;

import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.dao.CustomFieldDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

/**
 * Deletes a custom field together with the values given to it and its options, values first so
 * nothing is left pointing at a deleted row.
 */
public class CustomFieldDelete {

    private final int customFieldId;
    private final CustomFieldDAO customFieldDAO;

    public CustomFieldDelete(int customFieldId, CustomFieldDAO customFieldDAO) {
        this.customFieldId = customFieldId;
        this.customFieldDAO = customFieldDAO;
    }

    public void delete() {
        // The lookup comes first, so a missing field throws before anything is deleted.
        CustomFieldEntity customField = customFieldDAO.getCustomField(customFieldId);
        if (customField == null) {
            throw new NotFoundException("Custom field not found with id " + customFieldId);
        }
        customFieldDAO.delete(customFieldDAO.getCustomFieldValues(customFieldId));
        customFieldDAO.delete(customField.getOptions());
        // The field row goes last, after every row that refers to it.
        customFieldDAO.delete(customField);
    }
}
