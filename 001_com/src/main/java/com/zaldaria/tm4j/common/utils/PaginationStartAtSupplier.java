/*
 * Supplies zero, which PaginationUtils uses as the default start offset.
 */
package com.zaldaria.tm4j.common.utils;

import org.springframework.stereotype.Service;

@Service
public class PaginationStartAtSupplier {
    public Long get() {
        return 0L;
    }
}
