package com.briledex.testmanager.service;

import com.briledex.testmanager.dao.CustomFieldDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * When a custom field is updated with a new option list, the options left out of it are about to
 * be removed; the values that chose them are cleared of them first. A single choice on a removed
 * option becomes empty, and a multiple choice such as "-3-7-" loses the removed ids.
 */
public class CustomValueOptionsUpdate {

    private final int customFieldId;
    private final Map<String, Object> fields;
    private final CustomFieldDAO customFieldDAO;

    public CustomValueOptionsUpdate(int customFieldId, Map<String, Object> fields, CustomFieldDAO customFieldDAO) {
        this.customFieldId = customFieldId;
        this.fields = fields;
        this.customFieldDAO = customFieldDAO;
    }

    public void update() {
        // Without an option list in the request the options stay as they are.
        if (!(fields.get("options") instanceof List)) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> options = (List<Map<String, Object>>) fields.get("options");
        // Options given without an id are new and keep no existing option. An id whose text is not
        // an integer, such as 3.0, throws NumberFormatException.
        Set<Integer> keptOptionIds = options.stream()
                .map(option -> option.get("id"))
                .filter(Objects::nonNull)
                .map(id -> Integer.valueOf(id.toString()))
                .collect(Collectors.toSet());
        CustomFieldEntity customField = customFieldDAO.getCustomField(customFieldId);
        Set<Integer> removedOptionIds = Arrays.stream(customField.getOptions())
                .map(CustomFieldOptionEntity::getID)
                .filter(id -> !keptOptionIds.contains(id))
                .collect(Collectors.toSet());
        // When every existing option is kept, no value is read or saved.
        if (removedOptionIds.isEmpty()) {
            return;
        }

        for (CustomFieldValueEntity customFieldValue : customFieldDAO.getCustomFieldValues(customFieldId)) {
            if (CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.equals(customField.getType())) {
                // A value with no option chosen has a null int value, which is never in the set,
                // so it is left alone.
                if (removedOptionIds.contains(customFieldValue.getIntValue())) {
                    customFieldValue.setIntValue(null);
                    customFieldValue.save();
                }
            } else if (CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.equals(customField.getType())
                    && customFieldValue.getStringValue() != null) {
                String stringValue = customFieldValue.getStringValue();
                for (Integer removedOptionId : removedOptionIds) {
                    // The dashes on both sides stop id 3 from matching inside "-13-". Removing 3
                    // and 7 from "-3-7-" gives "-7-" and then "-".
                    stringValue = stringValue.replace("-" + removedOptionId + "-", "-");
                }
                // Nothing chosen any more is stored as null, not as "-".
                customFieldValue.setStringValue("-".equals(stringValue) ? null : stringValue);
                // Every multi-choice value is saved, even one that held none of the removed ids.
                // Values of other field types are not touched.
                customFieldValue.save();
            }
        }
    }
}
