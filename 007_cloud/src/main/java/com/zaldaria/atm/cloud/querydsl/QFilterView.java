/*
 * Extends the generated Querydsl query type for FILTER_VIEW without adding columns. Each
 * constructor passes its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QFilterView extends com.zaldaria.atm.cloud.querydsl.generated.QFilterView {

    /**
     * Shared instance with variable FILTER_VIEW. A query that references the view twice must use
     * another instance with its own variable.
     */
    public static final QFilterView filterView = new QFilterView("FILTER_VIEW");

    public QFilterView(String variable) {
        super(variable);
    }

    public QFilterView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QFilterView(String variable, String schema) {
        super(variable, schema);
    }

    public QFilterView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QFilterView> path) {
        super(path);
    }

    public QFilterView(PathMetadata metadata) {
        super(metadata);
    }
}
