package com.briledex.testmanager.service.tqlkqltranslator;

/**
 * Rewrites one KQL condition into another, e.g. one holding ids into one holding names.
 */
public interface KQLConditionTransformer {

    /**
     * Takes one parsed condition and gives the condition that stands in its place.
     */
    KQLCondition transform(KQLCondition condition);
}
