/*
 * Adapts the generated Querydsl query type for custom field definitions to the TQLCustomField
 * interface. Each accessor returns the inherited column path of the same name unchanged, so query
 * code written against the interface can read this table's columns without depending on the
 * generated class.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QCustomField extends com.zaldaria.atm.cloud.querydsl.generated.QCustomField implements TQLCustomField<com.zaldaria.atm.cloud.querydsl.generated.QCustomField> {

    /**
     * Shared instance with variable CUSTOM_FIELD. Self-joins need a second instance built with
     * another variable.
     */
    public static final QCustomField customField = new QCustomField("CUSTOM_FIELD");

    public QCustomField(String variable) {
        super(variable);
    }

    public QCustomField(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QCustomField(String variable, String schema) {
        super(variable, schema);
    }

    public QCustomField(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QCustomField> path) {
        super(path);
    }

    public QCustomField(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    @Override
    public StringPath category() {
        return this.category;
    }

    @Override
    public StringPath name() {
        return this.name;
    }

    @Override
    public StringPath type() {
        return this.type;
    }

    @Override
    public StringPath description() {
        return this.description;
    }

    @Override
    public BooleanPath archived() {
        return this.archived;
    }

    @Override
    public BooleanPath required() {
        return this.required;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        // Exposed with a wildcard Number type, so callers must not assume a specific Number
        // subclass for the project id.
        return this.projectId;
    }

    @Override
    public NumberPath<? extends Number> index() {
        return this.index;
    }

}
