/*
 * Maps "ID", "CREATED_BY" and "UPDATED_BY" of the table named in the constructor. Only the two
 * user columns are handed to TQL through overridden accessors; id can be reached only as the
 * public field.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLSavedReport;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.SavedReportEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Querydsl table model for saved reports; the user columns hold user keys.
 */
public class QSavedReport extends EnhancedRelationalPathBase<SavedReportEntity> implements TQLSavedReport<SavedReportEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * A string path, so filtering by creator or updater compares user keys as text.
     */
    public final StringPath createdBy = createString("CREATED_BY");
    public final StringPath updatedBy = createString("UPDATED_BY");

    public QSavedReport(String table) {
        super(SavedReportEntity.class, table);
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }
}
