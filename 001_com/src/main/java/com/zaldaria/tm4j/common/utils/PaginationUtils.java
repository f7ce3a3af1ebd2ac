/*
 * Clamps paging parameters to the defaults from the injected suppliers.
 */
package com.zaldaria.tm4j.common.utils;

public class PaginationUtils {
    public static Long normalizedStartAt(final PaginationStartAtSupplier supplier, Long startAt) {
        final Long defaultStartAt = supplier.get();
        // A null or negative offset falls back to the default; with 0 as default, -5 becomes 0 and
        // 10 stays 10.
        if (startAt == null
                || startAt < 0) {
            startAt = defaultStartAt;
        }

        return startAt;
    }

    public static Long normalizedMaxResults(final PaginationMaxResultsSupplier supplier, Long maxResults) {
        final Long defaultMaxResults = supplier.get();
        // Zero passes through unchanged, but anything above the default is capped: with 50 as
        // default, 80 becomes 50 and null becomes 50.
        if (maxResults == null
                || maxResults < 0
                || maxResults > defaultMaxResults) {
            maxResults = defaultMaxResults;
        }

        return maxResults;
    }
}
