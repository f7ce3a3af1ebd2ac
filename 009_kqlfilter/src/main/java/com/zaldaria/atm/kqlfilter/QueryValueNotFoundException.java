package com.zaldaria.atm.kqlfilter;

/**
 * A value named in a KQL statement (a status, a component, a custom field...) does not exist.
 */
public class QueryValueNotFoundException extends RuntimeException {

    /**
     * KqlQuery.parse collects these instead of stopping at the first one.
     */
    public QueryValueNotFoundException(String message) {
        super(message);
    }
}
