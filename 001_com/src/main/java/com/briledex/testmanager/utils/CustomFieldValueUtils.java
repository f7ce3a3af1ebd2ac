/*
 * Turns a stored multi-option custom field value into a readable, comma-separated list of option
 * names.
 */
package com.briledex.testmanager.utils;

import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldValueUtils {


    /**
     * The string value holds option IDs joined by '-', matched in stored order against the field's
     * option IDs. Example: "3-7" with options 3 Red and 7 Blue gives "Red, Blue"; unmatched parts
     * are dropped, repeated IDs listed twice.
     */
    public static String getOptionNames(CustomFieldValueEntity customFieldValue) {
        String[] customFieldOptionValues = customFieldValue.getStringValue().split("-");
        List<String> values = new ArrayList<>();
        for (String customFieldOptionValue : customFieldOptionValues) {
            CustomFieldOptionEntity[] customFieldOptions = customFieldValue.getCustomField().getOptions();
            for (CustomFieldOptionEntity customFieldOption : customFieldOptions) {
                if (new Integer(customFieldOption.getID()).toString().equals(customFieldOptionValue)) {
                    values.add(customFieldOption.getName());
                }
            }
        }
        return Joiner.on(", ").join(values);
    }
}
