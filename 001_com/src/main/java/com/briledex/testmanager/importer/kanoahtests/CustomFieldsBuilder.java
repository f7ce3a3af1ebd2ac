/*
 * Converts the custom field values of a parsed import element into CustomFieldValueEntity rows for
 * one field category of the configured project. build walks the elements, matches each to a field
 * mapping by name and optional type, and loads the mapped custom field. It then creates a value
 * entity and fills it by the field's type; getCustomFieldValues returns the resulting list. Values
 * that fail to parse are reported to the shared ImportResults instead of being thrown. Select-list
 * values are stored as option IDs, and a new option is created when no existing name matches.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.ErrorMessage;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ImportResults;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.java.ao.DBParam;
import net.java.ao.Query;

public class CustomFieldsBuilder {

    private ActiveObjects activeObjects;
    private ImportConfig importConfig;
    private ImportResults importResults;
    private List<CustomFieldValueEntity> customFieldValueEntities;

    /**
     * The constructor is private, so instances come only from create, which sets all three
     * collaborators.
     */
    private CustomFieldsBuilder() {}

    public static CustomFieldsBuilder create(ActiveObjects activeObjects, ImportConfig importConfig, ImportResults importResults) {
        CustomFieldsBuilder customFieldsBuilder = new CustomFieldsBuilder();
        customFieldsBuilder.activeObjects = activeObjects;
        customFieldsBuilder.importConfig = importConfig;
        customFieldsBuilder.importResults = importResults;

        return customFieldsBuilder;
    }

    /**
     * Returns null until build has run; each later build replaces the list.
     */
    public List<CustomFieldValueEntity> getCustomFieldValues() {
        return customFieldValueEntities;
    }

    /**
     * Elements are skipped silently when their value is null, when no field mapping matches, or
     * when no custom field with the mapped ID exists in this project and category. When several
     * mappings match, only the first one is used.
     */
    public CustomFieldsBuilder build(List<CustomFieldElement> customFields, CustomFieldEntity.CustomFieldCategory customFieldCategory) {
        customFieldValueEntities = new ArrayList<>();
        for(CustomFieldElement customFieldElement : customFields) {
            if(customFieldElement.getValue() == null)
                continue;

            List<FieldMappingElement> filteredFieldMappings = filterCustomFieldByNameAndType(
                    importConfig.fieldMappings, customFieldElement);
            if (filteredFieldMappings.isEmpty())
                continue;
            FieldMappingElement fieldMapping = filteredFieldMappings.get(0);

            // The lookup filters on project, mapped field ID and category together, so a mapping
            // that points to a field of another category finds nothing and the element is skipped.
            CustomFieldEntity[] foundCustomFields = activeObjects.find(CustomFieldEntity.class, Query.select()
                    .where("PROJECT_ID = ? AND ID = ? AND CATEGORY = ?", importConfig.projectId, fieldMapping.matchedCustomFieldId, customFieldCategory));

            if(foundCustomFields.length == 0)
                continue;
            CustomFieldEntity foundCustomField = foundCustomFields[0];

            // The value entity is created before the type dispatch. A parse failure or a type not
            // listed below still adds an entity that carries only its custom field.
            CustomFieldValueEntity customFieldValue = activeObjects.create(CustomFieldValueEntity.class);
            customFieldValue.setCustomField(foundCustomField);

            if(CustomFieldEntity.CustomFieldType.NUMBER.equals(foundCustomField.getType())) {
                setIntValue(importResults, customFieldElement, customFieldValue);
            } else if(CustomFieldEntity.CustomFieldType.DECIMAL.equals(foundCustomField.getType())) {
                setDecimalValue(importResults, customFieldElement, customFieldValue);
            } else if(CustomFieldEntity.CustomFieldType.CHECKBOX.equals(foundCustomField.getType())) {
                setBooleanValue(importResults, customFieldElement, customFieldValue);
            } else if(CustomFieldEntity.CustomFieldType.DATE.equals(foundCustomField.getType())) {
                setDateValue(importResults, customFieldElement, customFieldValue);
            } else if(CustomFieldEntity.CustomFieldType.SINGLE_LINE_TEXT.equals(foundCustomField.getType()) ||
                    CustomFieldEntity.CustomFieldType.MULTI_LINE_TEXT.equals(foundCustomField.getType())) {
                customFieldValue.setStringValue(customFieldElement.getValue());
            } else if (CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.equals(foundCustomField.getType())) {
                // A single-choice value is stored as the ID of the option whose name matches the
                // whole raw value, in the int column.
                CustomFieldOptionEntity customFieldOption = createAndSaveCustomFieldOption(customFieldElement, foundCustomField);
                customFieldValue.setIntValue(customFieldOption.getID());
            } else if (CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.equals(foundCustomField.getType())) {
                // A multi-choice value is stored as a dash-delimited string of option IDs in the
                // string column.
                customFieldValue.setStringValue(buildMultiSelectStringValue(customFieldElement, foundCustomField));
            } else if (CustomFieldEntity.CustomFieldType.USER_LIST.equals(foundCustomField.getType())) {
                customFieldValue.setStringValue(customFieldElement.getValue());
            }

            customFieldValueEntities.add(customFieldValue);
        }
        return this;
    }

    /**
     * Splits the raw value on commas and joins the resolved option IDs between dashes. For
     * example, "Red, Blue" with options Red=4 and Blue=7 gives "-4-7-". A piece whose trimmed name
     * has no option gets a new, unarchived option named with the trimmed text, at an index equal
     * to the field's current option count.
     */
    private String buildMultiSelectStringValue(CustomFieldElement customFieldElement, CustomFieldEntity foundCustomField) {
        String[] values = customFieldElement.getValue().split(",");
        String stringValue = "-";
        for(String value : values) {
            CustomFieldOptionEntity option = getOptionForValue(foundCustomField, value);
            if(option == null) {
                option = activeObjects.create(CustomFieldOptionEntity.class);
                option.setIndex(foundCustomField.getOptions().length);
                option.setName(value.trim());
                option.setCustomField(foundCustomField);
                option.setArchived(false);
                option.save();
            }
            stringValue += option.getID() + "-";
        }
        return stringValue;
    }

    /**
     * Only the incoming value is trimmed, and names are compared exactly and case-sensitively. The
     * first match is returned, or null if none matches.
     */
    private CustomFieldOptionEntity getOptionForValue(CustomFieldEntity customField, String value) {
        for(CustomFieldOptionEntity option : customField.getOptions()) {
            if(option.getName().equals(value.trim())) {
                return option;
            }
        }
        return null;
    }

    /**
     * Each setter below follows the same rule: when the value parses, the typed column is set;
     * otherwise the field name, raw text and error kind are added to ImportResults and the column
     * is left unset.
     */
    private void setDateValue(ImportResults importResults, CustomFieldElement customFieldElement, CustomFieldValueEntity customFieldValue) {
        if(customFieldElement.canParseDate()) {
            customFieldValue.setDateValue(customFieldElement.getUTCDateValue());
        } else {
            importResults.addParsingError(customFieldValue.getCustomField().getName(), customFieldElement.getValue(), ErrorMessage.INVALID_DATE);
        }
    }

    private void setBooleanValue(ImportResults importResults, CustomFieldElement customFieldElement, CustomFieldValueEntity customFieldValue) {
        if(customFieldElement.canParseBoolean()) {
            customFieldValue.setBooleanValue(customFieldElement.getBooleanValue());
        } else {
            importResults.addParsingError(customFieldValue.getCustomField().getName(), customFieldElement.getValue(), ErrorMessage.INVALID_BOOLEAN);
        }
    }

    private void setDecimalValue(ImportResults importResults, CustomFieldElement customFieldElement, CustomFieldValueEntity customFieldValue) {
        if(customFieldElement.canParseNumber()) {
            customFieldValue.setDecimalValue(customFieldElement.getDecimalValue());
        } else {
            importResults.addParsingError(customFieldValue.getCustomField().getName(), customFieldElement.getValue(), ErrorMessage.INVALID_DECIMAL_NUMBER);
        }
    }

    /**
     * NUMBER fields use the integer value and share canParseNumber with DECIMAL fields.
     */
    private void setIntValue(ImportResults importResults, CustomFieldElement customFieldElement, CustomFieldValueEntity customFieldValue) {
        if(customFieldElement.canParseNumber()) {
            customFieldValue.setIntValue(customFieldElement.getIntValue());
        } else {
            importResults.addParsingError(customFieldValue.getCustomField().getName(), customFieldElement.getValue(), ErrorMessage.INVALID_INTEGER_NUMBER);
        }
    }

    /**
     * A mapping matches when its name equals the element's name and its type is either null, which
     * acts as a wildcard, or equal to the element's type. The filtered view is copied into an
     * ArrayList so build can call get(0).
     */
    private List<FieldMappingElement> filterCustomFieldByNameAndType(List<FieldMappingElement> fieldMappings, CustomFieldElement customField) {
        return new ArrayList<>(Collections2.filter(fieldMappings, new Predicate<FieldMappingElement>() {
            @Override
            public boolean apply(FieldMappingElement fieldMappingElement) {
                return fieldMappingElement.name.equals(customField.getName()) && (fieldMappingElement.type == null || fieldMappingElement.type.equals(customField.getType()));
            }
        }));
    }

    /**
     * Unlike the multi-select path, this queries the options from the database and compares the
     * untrimmed whole value. The first match is reused; otherwise a new option is saved at an
     * index equal to the current option count.
     */
    private CustomFieldOptionEntity createAndSaveCustomFieldOption(CustomFieldElement customField, CustomFieldEntity foundCustomField) {
        CustomFieldOptionEntity customFieldOption;

        CustomFieldOptionEntity[] customFieldOptions  = activeObjects.find(CustomFieldOptionEntity.class, Query.select().where("CUSTOM_FIELD_ID = ?", foundCustomField.getID()));
        Collection<CustomFieldOptionEntity> matchedCustomFieldOptionCollection = Collections2.filter(Arrays.asList(customFieldOptions), option -> option.getName().equals(customField.getValue()));

        List<CustomFieldOptionEntity> matchedCustomFieldOptions = new ArrayList<>(matchedCustomFieldOptionCollection);
        if(matchedCustomFieldOptions.isEmpty()) {
            customFieldOption = activeObjects.create(CustomFieldOptionEntity.class);
            customFieldOption.setIndex(foundCustomField.getOptions().length);
            customFieldOption.setName(customField.getValue());
            customFieldOption.setCustomField(foundCustomField);
            customFieldOption.setArchived(false);
            customFieldOption.save();
        } else {
            customFieldOption = matchedCustomFieldOptions.get(0);
        }
        return customFieldOption;
    }
}
