/*
 * Extends the generated Querydsl query type for data sets without adding columns. Each constructor
 * forwards its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QDataSet extends com.zaldaria.atm.cloud.querydsl.generated.QDataSet {

    /**
     * Shared instance with variable DATA_SET. Self-joins need a second instance with another
     * variable.
     */
    public static final QDataSet dataSet = new QDataSet("DATA_SET");

    public QDataSet(String variable) {
        super(variable);
    }

    public QDataSet(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QDataSet(String variable, String schema) {
        super(variable, schema);
    }

    public QDataSet(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QDataSet> path) {
        super(path);
    }

    public QDataSet(PathMetadata metadata) {
        super(metadata);
    }

}
