/*
 * Converts custom field values between the text or JSON values callers supply, the stored value
 * entities, and readable output. Options are looked up by name through ActiveObjects queries. A
 * single choice is stored as the option id in intValue. A multi choice is stored in stringValue as
 * ids wrapped and joined by dashes, such as "-3-7-". Per-type work goes through the private
 * handler enum, which is picked by the field type's enum name, so any type reaching those calls
 * needs a handler constant of the same name or valueOf throws IllegalArgumentException.
 */
package com.briledex.testmanager.service.utils;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.model.UTCDateAdapter;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.DateUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static helpers, and no state is kept between calls.
 */
public class CustomFieldUtil {

    /**
     * Reads the dash-joined ids from stringValue and keeps each one that equals the id of a
     * current option of the field, in stored order. For "-3-7-" the split gives "", "3" and "7".
     * The empty piece matches no id, so the result is [3, 7] when both options exist, and an id
     * whose option no longer exists is dropped. A null stringValue gives an empty list.
     */
    public static List<Integer> getOptionValueIds(CustomFieldValueEntity customFieldValue) {
        List<Integer> values = new ArrayList<>();
        if (customFieldValue.getStringValue() != null) {
            String[] customFieldOptionValues = customFieldValue.getStringValue().split("-");

            for (String customFieldOptionValue : customFieldOptionValues) {
                // only keep ids that still match an option of the custom field
                for (CustomFieldOptionEntity customFieldOption : customFieldValue.getCustomField().getOptions()) {
                    // Ids are compared as text, so a piece such as "03" does not match option 3. A
                    // piece listed twice is added twice.
                    if (new Integer(customFieldOption.getID()).toString().equals(customFieldOptionValue)) {
                        values.add(customFieldOption.getID());
                    }
                }
            }
        }
        return values;
    }

    /**
     * Builds the stored multi choice format from ids, the reverse of getOptionValueIds, so [3, 7]
     * becomes "-3-7-". An empty list gives null rather than a bare dash. The list must not be
     * null.
     */
    public static String getOptionValueIdsAsString(List values) {
        if (values.size() > 0) {
            return "-" + Joiner.on("-").join(values) + "-";
        } else {
            return null;
        }
    }

    /**
     * Maps option names to ids in the "-id-id-" format. For "Red, Blue" the split gives "Red" and
     * " Blue", the lookup trims each, and ids 3 and 7 give "-3-7-". Names with no matching option
     * are skipped. If none match, the result is "-" and not null, unlike
     * getOptionValueIdsAsString.
     */
    public static String convertCommaSeparatedOptionNamesToSaveFormat(String optionNamesWithComma,
                                                                      CustomFieldEntity.CustomFieldCategory category,
                                                                      CustomFieldEntity customField,
                                                                      ActiveObjects activeObjects) {
        String[] values = optionNamesWithComma.split(",");
        String customFieldStringValue = "";
        for (String singleValue : values) {
            CustomFieldOptionEntity option = customFieldOptionWithName(singleValue, category, customField.getID(),
                    activeObjects);
            if (option != null) {
                customFieldStringValue += "-" + option.getID();
            }
        }
        // The closing dash puts every id between two dashes, which is the shape getOptionValueIds
        // and getCustomFieldValueFromType split on.
        return customFieldStringValue + "-";
    }

    /**
     * Returns null when no option of this field has the trimmed name.
     */
    public static Integer getOptionId(CustomFieldEntity customField, String optionName,
                                      CustomFieldEntity.CustomFieldCategory category, ActiveObjects activeObjects) {
        CustomFieldOptionEntity option = customFieldOptionWithName(optionName, category, customField.getID(),
                activeObjects);
        return option != null ? option.getID() : null;
    }

    /**
     * Joins each option to its field and filters on the trimmed name, the field's category and the
     * field id, returning the first row or null. The name must not be null, since trim is called
     * on it. The query sets no order, so if two options share a name, which one is returned is not
     * fixed.
     */
    public static CustomFieldOptionEntity customFieldOptionWithName(String name,
                                                                    CustomFieldEntity.CustomFieldCategory category,
                                                                    int customFieldId, ActiveObjects activeObjects) {
        Query query = Query.select()
                .alias(CustomFieldEntity.class, "customField")
                .alias(CustomFieldOptionEntity.class, "customFieldOption")
                .join(CustomFieldEntity.class, "customField.ID = customFieldOption.CUSTOM_FIELD_ID")
                .where("customFieldOption.NAME = ? AND customField.CATEGORY = ? AND customField.ID = ?",
                        name.trim(), category, customFieldId);
        CustomFieldOptionEntity[] options = (CustomFieldOptionEntity[]) activeObjects.find(CustomFieldOptionEntity.class,
                query);
        return options.length > 0 ? options[0] : null;
    }

    /**
     * Finds a non-archived field by exact name, category and project, where a null ARCHIVED column
     * also counts as not archived. Only the ID and TYPE columns are selected. Returns the first
     * match or null.
     */
    public static CustomFieldEntity loadCustomField(String name, CustomFieldEntity.CustomFieldCategory category,
                                                    Long projectId, ActiveObjects activeObjects) {
        Query query = Query.select("ID,TYPE").where(
                "NAME = ? AND CATEGORY = ? AND PROJECT_ID = ? AND (ARCHIVED = ? OR ARCHIVED IS NULL)", name, category, projectId, false);
        CustomFieldEntity[] cf = (CustomFieldEntity[]) activeObjects.find(CustomFieldEntity.class, query);
        return cf.length > 0 ? cf[0] : null;
    }

    /**
     * Creates a new value row for the named field and fills it through the type's handler. The row
     * is linked to the field only, not to a test result, and save is not called here, so linking
     * and saving are left to the caller. When no active field matches, nothing is created and null
     * is returned.
     */
    public static CustomFieldValueEntity handleCustomField(String fieldName, String fieldValue,
                                                     CustomFieldEntity.CustomFieldCategory category, Long projectId,
                                                     ActiveObjects activeObjects) {
        CustomFieldEntity customField = CustomFieldUtil.loadCustomField(fieldName, category, projectId, activeObjects);
        if (customField != null) {
            CustomFieldValueEntity customFieldValue = activeObjects.create(CustomFieldValueEntity.class);
            customFieldValue.setCustomField(customField);

            CustomFieldValueHandler handler = CustomFieldValueHandler.valueOf(customField.getType().name());
            handler.setValueOnCustomFieldValue(fieldValue, category, customFieldValue, activeObjects);

            return customFieldValue;
        }
        return null;
    }

    /**
     * Sets the named field's value on a test result. It reuses the result's existing row for that
     * field or creates a new linked row, then saves it. Returns null and changes nothing when no
     * active field with that name, category and project exists.
     */
    public static CustomFieldValueEntity createOrUpdateCustomFieldValueForTestResult(TestResultEntity testResult, String fieldName, String fieldValue,
                                                                                     CustomFieldEntity.CustomFieldCategory category,
                                                                                     Long projectId,
                                                                                     ActiveObjects activeObjects) throws Exception {
        CustomFieldEntity customField = CustomFieldUtil.loadCustomField(fieldName, category, projectId, activeObjects);
        if (customField != null) {
            // The existing row is matched by field name only, not by field id or category, so the
            // first value whose field has the same name is reused.
            Optional<CustomFieldValueEntity> foundCustomFieldValue = Arrays.stream(testResult.getCustomFieldValues())
                    .filter(cfv -> cfv.getCustomField().getName().equals(fieldName))
                    .findFirst();
            CustomFieldValueEntity customFieldValue;
            if (foundCustomFieldValue.isPresent()) {
                customFieldValue = foundCustomFieldValue.get();
            } else {
                customFieldValue = activeObjects.create(CustomFieldValueEntity.class);
                customFieldValue.setCustomField(customField);
                customFieldValue.setTestResult(testResult);
            }

            CustomFieldValueHandler handler = CustomFieldValueHandler.valueOf(customField.getType().name());
            // Unparseable text for a NUMBER or DECIMAL field surfaces here as a
            // NumberFormatException from the handler.
            handler.setValueOnCustomFieldValue(fieldValue, category, customFieldValue, activeObjects);
            // The handler only sets properties. This save writes them, whether the row was reused
            // or newly created.
            customFieldValue.save();

            return customFieldValue;
        }
        return null;
    }

    /**
     * Returns the name of the value column the type uses, such as "intValue" or "stringValue",
     * paired with the value converted for it. Option names become ids, checkbox text is parsed to
     * a Boolean, and the other types pass the value through.
     */
    public static Map.Entry<String, Object> getMapEntryForCustomFieldValue(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) throws Exception {
        CustomFieldValueHandler handler = CustomFieldValueHandler.valueOf(customField.getType().name());
        return handler.getMapEntry(fieldValue, customField, activeObjects);
    }

    /**
     * Adds messages to validationResult when the value does not fit the field type and returns
     * nothing. The three text types never add a message.
     */
    public static void validateCustomFieldValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
        CustomFieldValueHandler handler = CustomFieldValueHandler.valueOf(customField.getType().name());
        handler.validateValue(validationResult, fieldName, fieldValue, customField, activeObjects);
    }

    /**
     * A checkbox counts as empty unless it is true, so both false and null are empty. Number and
     * single choice check intValue. The text types, multi choice and user list treat null or "" in
     * stringValue as empty. Types without a case count as not empty.
     */
    public static boolean isEmpty(CustomFieldValueEntity customFieldValue) {
        switch (customFieldValue.getCustomField().getType()) {
            case CHECKBOX:
                return !(customFieldValue.getBooleanValue() != null && customFieldValue.getBooleanValue());
            case DATE:
                return customFieldValue.getDateValue() == null;
            case DECIMAL:
                return customFieldValue.getDecimalValue() == null;
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
            case MULTI_CHOICE_SELECT_LIST:
            case USER_LIST:
                return StringUtils.isEmpty(customFieldValue.getStringValue());
            case NUMBER:
                return customFieldValue.getIntValue() == null;
            case SINGLE_CHOICE_SELECT_LIST:
                return customFieldValue.getIntValue() == null;
            default:
                return false;
        }
    }

    /**
     * Turns a stored value into the form shown to users. Dates are formatted by DateUtils, option
     * ids become option names, and other types are returned as stored. Returns null for an unset
     * choice field and for types without a case.
     */
    public static Object getCustomFieldValueFromType(CustomFieldValueEntity customFieldValue) {
        switch (customFieldValue.getCustomField().getType()) {
            case CHECKBOX:
                return customFieldValue.getBooleanValue();
            case DATE:
                return DateUtils.toDefaultFormat(customFieldValue.getDateValue());
            case DECIMAL:
                return customFieldValue.getDecimalValue();
            case NUMBER:
                return customFieldValue.getIntValue();
            case MULTI_CHOICE_SELECT_LIST:
                if (customFieldValue.getStringValue() == null || customFieldValue.getStringValue().isEmpty()) {
                    return null;
                }
                // Builds an id-to-name map of the field's current options, so each stored id can
                // be looked up once.
                HashMap<Integer, String> options = (HashMap<Integer, String>) Arrays.stream(customFieldValue.getCustomField().getOptions())
                        .collect(Collectors.toMap(CustomFieldOptionEntity::getID, CustomFieldOptionEntity::getName));
                // Dropping empty pieces removes those produced by the outer dashes. So "-3-7-"
                // gives "3" and "7", and with options 3 = Red and 7 = Blue the result is "Red,
                // Blue".
                List<String> selected = Arrays.stream(customFieldValue.getStringValue().split("-"))
                        .filter(StringUtils::isNotEmpty)
                        .collect(Collectors.toList());
                return selected.stream()
                        .map(s -> options.get(Integer.valueOf(s)))
                        .collect(Collectors.joining(", "));
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
            case USER_LIST:
                return customFieldValue.getStringValue();
            case SINGLE_CHOICE_SELECT_LIST:
                if (customFieldValue.getIntValue() == null) {
                    return null;
                }
                // Gives null if the stored id matches no current option. The == compares an int
                // with an Integer, which unboxes the Integer.
                return Arrays.stream(customFieldValue.getCustomField().getOptions())
                        .filter(customFieldOptionEntity -> customFieldOptionEntity.getID() == customFieldValue.getIntValue())
                        .findFirst().map(CustomFieldOptionEntity::getName).orElse(null);
            default:
                return null;
        }
    }

    /**
     * Adds each stored value to the model's customFields map under the field's name, using
     * putIfAbsent, so values already in the model win over stored ones. Does nothing when the
     * model has no customFields field. Values that read back as null are not added. The field must
     * hold a HashMap, since it is cast to one.
     */
    public static void mergeAbsentFields(CustomFieldValueEntity[] customFieldValueEntities, JsonModel jsonModel) {
        if (!jsonModel.hasField("customFields")) {
            return;
        }

        Arrays.stream(customFieldValueEntities).forEach(customFieldValue -> {
            String customFieldName = customFieldValue.getCustomField().getName();
            Object value = getCustomFieldValueFromType(customFieldValue);
            if (value != null) {
                ((HashMap) jsonModel.getField("customFields")).putIfAbsent(customFieldName, value);
            }
        });
    }

    /**
     * Has one constant per field type. Each constant defines how to store incoming text on an
     * entity, how to build the column-and-value entry, and how to validate a value.
     */
    private enum CustomFieldValueHandler {

        SINGLE_CHOICE_SELECT_LIST {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Stores the option id, or null when no option has that name, so an unknown name
                // leaves the choice unset.
                customFieldValue.setIntValue(getOptionId(customFieldValue.getCustomField(), fieldValue, category, activeObjects));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // A null value gives a null id instead of failing on toString.
                return new AbstractMap.SimpleEntry<>("intValue", fieldValue == null ? null : getOptionId(customField, fieldValue.toString(), customField.getCategory(), activeObjects));
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // The value must not be null, since toString is called on it. An unknown name is
                // recorded as a message, not thrown.
                CustomFieldOptionEntity option = CustomFieldUtil.customFieldOptionWithName(fieldValue.toString(), customField.getCategory(), customField.getID(), activeObjects);
                if (option == null) {
                    validationResult.addInexistentCustomFieldOptionMessage(fieldName, fieldValue.toString());
                }
            }
        },
        MULTI_CHOICE_SELECT_LIST {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Unknown names are dropped without notice here. validateValue is what reports
                // them.
                customFieldValue.setStringValue(convertCommaSeparatedOptionNamesToSaveFormat(fieldValue, category, customFieldValue.getCustomField(), activeObjects));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("stringValue", convertCommaSeparatedOptionNamesToSaveFormat(fieldValue.toString(), customField.getCategory(), customField, activeObjects));
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // Each comma piece is checked as a single choice, so "Red,Pink" adds one message
                // for "Pink" when only Red exists. The query trims each piece, but the message
                // quotes it as given.
                String[] values = fieldValue.toString().split(",");
                for (String value : values) {
                    SINGLE_CHOICE_SELECT_LIST.validateValue(validationResult, fieldName, value, customField, activeObjects);
                }
            }
        },
        CHECKBOX {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Only "true", in any letter case, gives true. Any other text, including null,
                // gives false.
                customFieldValue.setBooleanValue(Boolean.valueOf(fieldValue));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // Same rule as setValueOnCustomFieldValue, applied to the value's toString text.
                return new AbstractMap.SimpleEntry<>("booleanValue", Boolean.valueOf(fieldValue.toString()));
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // no validation required
            }
        },
        DATE {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Parses with UTCDateAdapter, which throws here on bad text. validateValue runs
                // the same parse to report such text as a message instead.
                customFieldValue.setDateValue(new UTCDateAdapter().unmarshal(fieldValue));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) throws Exception {
                // Passes the date text on unparsed. Only setValueOnCustomFieldValue parses it.
                return new AbstractMap.SimpleEntry<>("dateValue", fieldValue.toString());
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                try {
                    new UTCDateAdapter().unmarshal(fieldValue.toString());
                } catch (Exception e) {
                    validationResult.addInvalidCustomFieldDate(fieldName, fieldValue.toString());
                }
            }
        },
        DECIMAL {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Parses the text as a double. Text that is not a number throws
                // NumberFormatException.
                customFieldValue.setDecimalValue(new Double(fieldValue));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("decimalValue", fieldValue);
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // Accepts any Number, so a whole number is a valid decimal, while a numeric string
                // such as "2.5" is rejected.
                if (!(fieldValue instanceof Number)) {
                    validationResult.addCustomFieldRequiresNumberValueMessage(fieldName, fieldValue.toString());
                }
            }
        },
        NUMBER {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Parses the text as an Integer. Decimal text such as "2.5" or a value beyond the
                // int range throws NumberFormatException.
                customFieldValue.setIntValue(new Integer(fieldValue));
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("intValue", fieldValue);
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                // Requires an Integer instance exactly, so a Long or a Double such as 5.0 is
                // rejected even when whole.
                if (!(fieldValue instanceof Integer)) {
                    validationResult.addCustomFieldRequiresNumberValueMessage(fieldName, fieldValue.toString());
                }
            }
        },
        MULTI_LINE_TEXT {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                // Text is stored exactly as given, without trimming, and any text passes
                // validation.
                customFieldValue.setStringValue(fieldValue);
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("stringValue", fieldValue);
            }
            
            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
            }
        },
        SINGLE_LINE_TEXT {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                customFieldValue.setStringValue(fieldValue);
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("stringValue", fieldValue);
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
            }
        },
        USER_LIST {
            @Override
            void setValueOnCustomFieldValue(String fieldValue,
                                            CustomFieldEntity.CustomFieldCategory category,
                                            CustomFieldValueEntity customFieldValue,
                                            ActiveObjects activeObjects) {
                customFieldValue.setStringValue(fieldValue);
            }

            @Override
            Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
                return new AbstractMap.SimpleEntry<>("stringValue", fieldValue);
            }

            @Override
            public void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) {
            }
        };

        /**
         * Converts incoming text and writes it to this type's column on the value entity. It does
         * not save.
         */
        abstract void setValueOnCustomFieldValue(String fieldValue,
                                                 CustomFieldEntity.CustomFieldCategory category,
                                                 CustomFieldValueEntity customFieldValue,
                                                 ActiveObjects activeObjects);
        /**
         * Returns the entity column name for this type together with the value to put in it.
         */
        abstract Map.Entry<String, Object> getMapEntry(Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects) throws Exception;

        public abstract void validateValue(ValidationResult validationResult, String fieldName, Object fieldValue, CustomFieldEntity customField, ActiveObjects activeObjects);
    }

}
