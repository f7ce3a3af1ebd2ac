/*
 * Supplies 50, which PaginationUtils uses as both default and cap for page size.
 */
package com.zaldaria.tm4j.common.utils;

import org.springframework.stereotype.Service;

@Service
public class PaginationMaxResultsSupplier {
    public Long get() {
        return 50L;
    }
}
