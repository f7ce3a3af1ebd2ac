/*
 * Extends the generated Querydsl query type for clients without adding columns. Each constructor
 * passes its arguments straight to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QClient extends com.zaldaria.atm.cloud.querydsl.generated.QClient {

    /**
     * Shared instance with variable CLIENT. Build another instance with a different variable to
     * join the table to itself.
     */
    public static final QClient client = new QClient("CLIENT");

    public QClient(String variable) {
        super(variable);
    }

    public QClient(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QClient(String variable, String schema) {
        super(variable, schema);
    }

    public QClient(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QClient> path) {
        super(path);
    }

    public QClient(PathMetadata metadata) {
        super(metadata);
    }

}
