/*
 * Orders custom field values by the index of the custom field each value belongs to, so values
 * sort in the same order as their fields.
 */
package com.briledex.testmanager.model.activeobjects;

import java.util.Comparator;

public class CustomFieldValueComparator implements Comparator<CustomFieldValueEntity> {

    private static Integer getIndex(CustomFieldValueEntity o1) {
        Integer index = o1.getCustomField().getIndex();
        // A missing index counts as 0, so such a value sorts before one whose field has index 1
        // and ties with one whose field has index 0.
        if (index == null) {
            return 0;
        }
        return index;
    }

    @Override
    public int compare(CustomFieldValueEntity o1, CustomFieldValueEntity o2) {
        Integer index1 = getIndex(o1);
        Integer index2 = getIndex(o2);
        return Integer.compare(index1, index2);
    }

}
