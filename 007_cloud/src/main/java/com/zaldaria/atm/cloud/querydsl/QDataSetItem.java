/*
 * Extends the generated Querydsl query type for data set items without adding columns. Each
 * constructor forwards its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QDataSetItem extends com.zaldaria.atm.cloud.querydsl.generated.QDataSetItem {

    /**
     * Shared instance with variable DATA_SET_ITEM. A second alias of the table in one query needs
     * its own instance.
     */
    public static final QDataSetItem dataSetItem = new QDataSetItem("DATA_SET_ITEM");

    public QDataSetItem(String variable) {
        super(variable);
    }

    public QDataSetItem(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QDataSetItem(String variable, String schema) {
        super(variable, schema);
    }

    public QDataSetItem(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QDataSetItem> path) {
        super(path);
    }

    public QDataSetItem(PathMetadata metadata) {
        super(metadata);
    }

}
