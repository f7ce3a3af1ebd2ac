/*
 * Adapts the option value table's query type to the TQLStatus interface, so status queries written
 * against that interface run over this table. Every accessor returns the same-named column path
 * held by the superclass, and clientId is the only one declared without @Override.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLStatus;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Implements the status interface although the table is named for option values; the superclass is
 * fully qualified because it shares this class's simple name.
 */
public class QOptionValue extends com.zaldaria.atm.cloud.querydsl.generated.QOptionValue implements TQLStatus<com.zaldaria.atm.cloud.querydsl.generated.QOptionValue> {

    /**
     * QOptionValue is a static instance of the qDSL for OptionValue
     */
    public static final QOptionValue optionValue = new QOptionValue("OPTION_VALUE");

   public QOptionValue(String variable) {
        super(variable);
    }

    public QOptionValue(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QOptionValue(String variable, String schema) {
        super(variable, schema);
    }

    public QOptionValue(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QOptionValue> path) {
        super(path);
    }

    public QOptionValue(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() { return id; }

    @Override
    public StringPath name() { return name; }

    @Override
    public StringPath description() { return description; }

    @Override
    public StringPath color() { return color; }

    @Override
    public StringPath i18nKey() { return i18nKey; }

    @Override
    public StringPath group() { return group; }

    @Override
    public NumberPath<? extends Number> projectId() { return projectId; }

    @Override
    public StringPath iconClass() { return iconClass; }

    @Override
    public NumberPath<? extends Number> index() { return index; }

    @Override
    public BooleanPath isDefault() { return isDefault; }

    @Override
    public BooleanPath isArchived() { return isArchived; }

    public NumberPath<? extends Number> clientId() { return clientId; }

}
