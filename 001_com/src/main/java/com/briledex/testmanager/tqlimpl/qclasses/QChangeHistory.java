/*
 * Maps the change-history table, where each row records a source name with a source id, a change
 * type, the date of the change and the acting user's key. Accessors return the column paths built
 * during field initialization. Only id is final and marked as the primary key; the other paths are
 * public non-final fields.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLChangeHistory;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QChangeHistory extends EnhancedRelationalPathBase<ChangeHistoryEntity>
        implements TQLChangeHistory<ChangeHistoryEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public StringPath source = createString("SOURCE");
    /**
     * A plain Integer column with no ForeignKey; sourceId() widens it to NumberPath<? extends
     * Number>.
     */
    public NumberPath<Integer> sourceId = createInteger("SOURCE_ID");
    public StringPath type = createString("TYPE");
    /**
     * The history date uses java.util.Date rather than LocalDateTime.
     */
    public DatePath<Date> historyDate = createDate("HISTORY_DATE", Date.class);
    public StringPath userKey = createString("USER_KEY");

    public QChangeHistory(String table) {
        super(ChangeHistoryEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath userKey() {
        return userKey;
    }

    @Override
    public StringPath source() {
        return source;
    }

    @Override
    public NumberPath<? extends Number> sourceId() {
        return sourceId;
    }

    @Override
    public StringPath type() {
        return type;
    }

    @Override
    public DatePath<Date> historyDate() {
        return historyDate;
    }
}
