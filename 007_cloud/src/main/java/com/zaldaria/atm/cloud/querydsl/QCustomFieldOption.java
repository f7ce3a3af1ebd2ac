/*
 * Adapts the generated Querydsl query type for custom field options to TQLCustomFieldOption. The
 * accessors return inherited paths unchanged. customFieldId() gives the column that links an
 * option to its field, and customField() returns the foreign key that joins the option to that
 * field.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldOption;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

public class QCustomFieldOption extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldOption implements TQLCustomFieldOption<com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldOption> {

    /**
     * Shared instance with variable CUSTOM_FIELD_OPTION. A query that needs the table twice
     * requires another instance under its own variable.
     */
    public static final QCustomFieldOption customFieldOption = new QCustomFieldOption("CUSTOM_FIELD_OPTION");

    public QCustomFieldOption(String variable) {
        super(variable);
    }

    public QCustomFieldOption(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QCustomFieldOption(String variable, String schema) {
        super(variable, schema);
    }

    public QCustomFieldOption(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldOption> path) {
        super(path);
    }

    public QCustomFieldOption(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    @Override
    public StringPath name() {
        return this.name;
    }

    @Override
    public BooleanPath archived() {
        return this.archived;
    }

    @Override
    public NumberPath<? extends Number> customFieldId() {
        return this.customFieldId;
    }

    @Override
    public ForeignKey customField() {
        // Returns the generated foreign key from option to custom field. Callers can join with it
        // instead of writing out an id equality.
        return super.customFieldOptionCustomFieldCustomFieldIdFK;
    }

    @Override
    public NumberPath<? extends Number> index() {
        return this.index;
    }

}
