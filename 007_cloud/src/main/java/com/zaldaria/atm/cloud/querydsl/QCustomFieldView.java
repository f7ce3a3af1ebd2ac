/*
 * Extends the generated Querydsl query type for CUSTOM_FIELD_VIEW without adding columns. Each
 * constructor passes its arguments unchanged to the generated parent, which provides every path.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QCustomFieldView extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldView {

    /**
     * Shared instance with variable CUSTOM_FIELD_VIEW. Create another instance under a different
     * variable to reference the view twice.
     */
    public static final QCustomFieldView customFieldView = new QCustomFieldView("CUSTOM_FIELD_VIEW");

    public QCustomFieldView(String variable) {
        super(variable);
    }

    public QCustomFieldView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QCustomFieldView(String variable, String schema) {
        super(variable, schema);
    }

    public QCustomFieldView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldView> path) {
        super(path);
    }

    public QCustomFieldView(PathMetadata metadata) {
        super(metadata);
    }

}
