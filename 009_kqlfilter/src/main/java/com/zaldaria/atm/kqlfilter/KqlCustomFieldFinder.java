package com.zaldaria.atm.kqlfilter;

import java.util.List;

/**
 * Looks up the ids of the custom fields a KQL field name stands for.
 */
public interface KqlCustomFieldFinder {

    /**
     * KqlQuery.parse calls this before any findCustomFieldIds call of the same parse.
     */
    void setProjectKeyFilter(String projectKey);

    /**
     * An empty list means no custom field has that name.
     */
    List<Integer> findCustomFieldIds(String customFieldName);
}
