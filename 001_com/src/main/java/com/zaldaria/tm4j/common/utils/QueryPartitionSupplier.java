/*
 * Returns the fixed Integer 1000 on every call, as a Spring service bean.
 */
package com.zaldaria.tm4j.common.utils;

import org.springframework.stereotype.Service;

@Service
public class QueryPartitionSupplier {
    public Integer get() {
        return Integer.valueOf(1000);
    }
}
