/*
 * Declares the unique-key table columns as a QueryDSL RelationalPath, plus an enum that maps each
 * keyed entity kind to a one-letter acronym.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLUniqueKey<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();
    NumberPath<? extends Number> keyNumber();
    NumberPath<? extends Number> projectId();
    StringPath projectKey();
    StringPath type();

    /**
     * Each of the four constants has a distinct one-letter acronym (T, P, C and E), which
     * getAcronym returns unchanged.
     */
    enum KeyType {
        TEST_CASE("T"),
        TEST_PLAN("P"),
        TEST_RUN("C"),
        TEST_EXECUTION("E");

        private final String acronym;

        KeyType(String acronym) {
            this.acronym = acronym;
        }

        public String getAcronym() {
            return acronym;
        }
    }
}
