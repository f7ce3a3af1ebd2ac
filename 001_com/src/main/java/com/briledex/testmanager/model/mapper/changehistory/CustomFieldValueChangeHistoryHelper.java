/*
 * Converts a custom field value entity into the text written to change history, choosing the
 * conversion by the field's type. getChangeHistoryValue is the entry point that the mapper classes
 * call for original values, new values and deletions. Single-choice values are looked up in the
 * option table through the entity's own entity manager, and multi-choice values are handed to
 * CustomFieldValueUtils. The methods are static, so they share no state.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.utils.CustomFieldValueUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;

import net.java.ao.Query;

import org.springframework.stereotype.Component;

/**
 * Helper class to turn custom field values into the text stored in change history.
 */
@Component
class CustomFieldValueChangeHistoryHelper {

    /**
     * Get value for storing in history.
     * It allows to use actual value and not code of option value.
     *
     * @param value the value object
     * @return the string value
     */
    static String getChangeHistoryValue(Object value) {
        // A null argument, or a field type that yields no value, produces null instead of text.
        if (value == null) {
            return null;
        }
        CustomFieldValueEntity customFieldValue = (CustomFieldValueEntity) value;
        // The field type decides which column of the value entity holds the data, so the result
        // depends on the type.
        Object fieldValue = customFieldValue.getCustomField().getType().getValue(customFieldValue);
        if (fieldValue == null) {
            return null;
        }
        // The order of these checks matters only for DATE, SINGLE_CHOICE_SELECT_LIST and
        // MULTI_CHOICE_SELECT_LIST; every other type falls through to plain toString.
        if (customFieldValue.getCustomField().getType().equals(CustomFieldEntity.CustomFieldType.DATE)) {
            return getDateFormated(fieldValue);
        } else if (customFieldValue.getCustomField().getType().equals(CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST)) {
            String selectedListValue = getSelectListValue(customFieldValue);
            // If no matching option row is found, the raw stored value is written instead of an
            // option name.
            return (selectedListValue == null) ? fieldValue.toString() : selectedListValue;
        } else if (customFieldValue.getCustomField().getType().equals(CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST)) {
            return CustomFieldValueUtils.getOptionNames(customFieldValue);
        } else {
            return fieldValue.toString();
        }
    }

    /**
     * SimpleDateFormat.format accepts a Date or a Number and throws IllegalArgumentException for
     * anything else; the pattern gives a four-digit year, two-digit month and two-digit day
     * separated by hyphens.
     */
    static String getDateFormated(Object value) {
        return new SimpleDateFormat("yyyy-MM-dd").format(value);
    }

    private static String getSelectListValue(CustomFieldValueEntity customFieldValue) {
        try {
            // The query matches both the owning field's ID and the option ID stored in the int
            // column, so an option that belongs to a different field is never picked up.
            CustomFieldOptionEntity[] options = customFieldValue.getEntityManager().find(
                    CustomFieldOptionEntity.class, Query.select().where(
                            "CUSTOM_FIELD_ID = ? AND ID = ?",
                            customFieldValue.getCustomField().getID(), customFieldValue.getIntValue()));
            if (options.length == 0) {
                return null;
            } else {
                // If several rows match, the first one returned is used.
                return options[0].getName();
            }
        } catch (SQLException e) {
            // The SQLException is wrapped in an unchecked exception, so getChangeHistoryValue does
            // not need to declare it.
            throw new RuntimeException(e);
        }
    }

}
