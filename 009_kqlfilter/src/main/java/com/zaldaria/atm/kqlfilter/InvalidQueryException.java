package com.zaldaria.atm.kqlfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A KQL query that cannot be parsed, or whose values could not be found; in the latter case each
 * missing value is reported by one nested exception.
 */
public class InvalidQueryException extends RuntimeException {
    /**
     * Stays empty for a plain parse error; only the two-argument constructor fills it.
     */
    private final List<QueryValueNotFoundException> nestedExceptions = new ArrayList<>();

    public InvalidQueryException(String message) {
        super(message);
    }

    public InvalidQueryException(String message, List<QueryValueNotFoundException> nestedExceptions) {
        super(message);
        // The entries are copied into this list, so later changes to the caller's list do not
        // change what is reported.
        this.nestedExceptions.addAll(nestedExceptions);
    }

    public boolean hasNestedExceptions() {
        return !nestedExceptions.isEmpty();
    }

    public Iterable<QueryValueNotFoundException> getNestedExceptions() {
        return nestedExceptions;
    }
}
