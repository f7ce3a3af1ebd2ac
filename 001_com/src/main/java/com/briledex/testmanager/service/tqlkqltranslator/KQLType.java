package com.briledex.testmanager.service.tqlkqltranslator;

/**
 * The kind of entity a KQL query searches.
 */
public enum KQLType {
    /**
     * A query searches only one kind of entity.
     */
    TEST_CASE,
    TEST_PLAN
}
