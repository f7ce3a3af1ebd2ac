/*
 * Extends the generated Querydsl query type for filters without adding columns. Every constructor
 * forwards its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QFilter extends com.zaldaria.atm.cloud.querydsl.generated.QFilter {

    /**
     * Shared instance with variable FILTER. Joining the table to itself needs a second,
     * differently named instance.
     */
    public static final QFilter filter = new QFilter("FILTER");

    public QFilter(String variable) {
        super(variable);
    }

    public QFilter(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QFilter(String variable, String schema) {
        super(variable, schema);
    }

    public QFilter(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QFilter> path) {
        super(path);
    }

    public QFilter(PathMetadata metadata) {
        super(metadata);
    }

}
