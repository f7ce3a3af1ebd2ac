/*
 * Adapts the label table's query type to TQLLabel, so code written against that interface can
 * filter labels by id, name and project id. Each accessor returns the matching column path from
 * the superclass, and the constructors only forward to it.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLLabel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Written fully qualified because the superclass shares the simple name QLabel with this class.
 */
public class QLabel extends com.zaldaria.atm.cloud.querydsl.generated.QLabel implements TQLLabel<com.zaldaria.atm.cloud.querydsl.generated.QLabel> {


    /**
     * QLabel a static instance of the Label QDSL
     */
     public static final QLabel label = new QLabel("LABEL");

   public QLabel(String variable) {
        super(variable);
    }

    public QLabel(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QLabel(String variable, String schema) {
        super(variable, schema);
    }

    public QLabel(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QLabel> path) {
        super(path);
    }

    public QLabel(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }

}
