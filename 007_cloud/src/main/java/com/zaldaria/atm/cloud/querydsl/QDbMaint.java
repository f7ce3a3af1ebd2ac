/*
 * Extends the generated Querydsl query type for DB_MAINT without adding columns. Every constructor
 * forwards its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QDbMaint extends com.zaldaria.atm.cloud.querydsl.generated.QDbMaint {

    /**
     * Shared instance with variable DB_MAINT. Build another instance with a different variable for
     * self-joins.
     */
    public static final QDbMaint dbMaint = new QDbMaint("DB_MAINT");

    public QDbMaint(String variable) {
        super(variable);
    }

    public QDbMaint(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QDbMaint(String variable, String schema) {
        super(variable, schema);
    }

    public QDbMaint(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QDbMaint> path) {
        super(path);
    }

    public QDbMaint(PathMetadata metadata) {
        super(metadata);
    }

}
