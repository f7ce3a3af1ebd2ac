/*
 * Maps option value rows as statuses for TQLStatus: id, name, description, color, an i18n key, a
 * group, an icon class, default and archived flags, a project id and an index. The single
 * constructor requires an alias, so each instance has its own query variable and several status
 * paths can appear in one query. Every accessor returns the field it names, so interface callers
 * and direct field users get identical paths.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLStatus;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QStatus extends EnhancedRelationalPathBase<OptionValueEntity> implements TQLStatus<OptionValueEntity> {
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath name = createString("NAME");
    public final StringPath description = createString("DESCRIPTION");
    public final StringPath color = createString("COLOR");
    public final StringPath i18nKey = createString("I18N_KEY");
    /**
     * The column names GROUP and DEFAULT are passed unchanged; the fields are called group and
     * isDefault.
     */
    public final StringPath group = createString("GROUP");
    public final StringPath iconClass = createString("ICON_CLASS");
    public final BooleanPath isDefault = createBoolean("DEFAULT");
    public final BooleanPath isArchived = createBoolean("IS_ARCHIVED");
    /**
     * projectId is a Long column, while id and index are Integer.
     */
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    public NumberPath<Integer> index = createInteger("INDEX");

    /**
     * No constructor without an alias exists, so callers must always supply one.
     */
    public QStatus(String tableName, String alias) {
        super(OptionValueEntity.class, tableName, alias);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public StringPath description() {
        return description;
    }

    @Override
    public StringPath color() {
        return color;
    }

    @Override
    public StringPath i18nKey() {
        return i18nKey;
    }

    @Override
    public StringPath group() {
        return group;
    }

    @Override
    public NumberPath<Long> projectId() {
        return projectId;
    }

    public StringPath iconClass() {
        return iconClass;
    }

    @Override
    public NumberPath<Integer> index() {
        return index;
    }

    @Override
    public BooleanPath isDefault() {
        return isDefault;
    }

    @Override
    public BooleanPath isArchived() {
        return isArchived;
    }
}
