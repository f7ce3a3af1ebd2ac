/*
 * Extends the generated Querydsl query type for CLIENT_PROJECT_VIEW without adding columns. Each
 * constructor passes its arguments straight to the generated parent, which defines all the paths
 * queries can use.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QClientProjectView extends com.zaldaria.atm.cloud.querydsl.generated.QClientProjectView {

    /**
     * Shared instance with variable CLIENT_PROJECT_VIEW. Referencing it twice in one query
     * requires a second instance under another variable.
     */
    public static final QClientProjectView clientProjectView = new QClientProjectView("CLIENT_PROJECT_VIEW");

    public QClientProjectView(String variable) {
        super(variable);
    }

    public QClientProjectView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QClientProjectView(String variable, String schema) {
        super(variable, schema);
    }

    public QClientProjectView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QClientProjectView> path) {
        super(path);
    }

    public QClientProjectView(PathMetadata metadata) {
        super(metadata);
    }

}
