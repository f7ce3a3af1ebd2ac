/*
 * Maps a configuration table to typed QueryDSL paths through TQLThresholdConfig. It holds three
 * Long columns and the created and updated audit fields. It declares no foreign keys, and each
 * accessor returns its field unchanged.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLThresholdConfig;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.ThresholdConfigEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

public class QThresholdConfig extends EnhancedRelationalPathBase<ThresholdConfigEntity> implements TQLThresholdConfig<ThresholdConfigEntity> {

    /**
     * A Long primary key, built with the Long column builder, while the other tables here use
     * Integer ids.
     */
    public final NumberPath<Long> id = createLongCol("ID").asPrimaryKey().build();
    /**
     * The three numeric paths are non-final Long paths. The interface sees them only as
     * NumberPath<? extends Number>.
     */
    public NumberPath<Long> testCaseExport = createLong("TEST_CASE_EXPORT");
    public NumberPath<Long> testExecutionExport = createLong("TEST_EXECUTION_EXPORT");
    public NumberPath<Long> testExecutionDetailedReport = createLong("TEST_EXECUTION_DETAILED_REPORT");
    public StringPath createdBy = createString("CREATED_BY");
    public DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public StringPath updatedBy = createString("UPDATED_BY");
    public DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);

    public QThresholdConfig(String name) {
        super(ThresholdConfigEntity.class, name);
    }

    /**
     * The wildcard return type means callers cannot rely on the Long type without using this class
     * directly.
     */
    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> testCaseExport() {
        return testCaseExport;
    }

    @Override
    public NumberPath<? extends Number> testExecutionExport() {
        return testExecutionExport;
    }

    @Override
    public NumberPath<? extends Number> testExecutionDetailedReport() {
        return testExecutionDetailedReport;
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<Date> createdOn() {
        return createdOn;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    @Override
    public DatePath<Date> updatedOn() {
        return updatedOn;
    }
}
