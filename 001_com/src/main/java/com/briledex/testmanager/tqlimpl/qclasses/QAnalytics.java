/*
 * Maps the analytics settings table with three columns: a primary-key id, an enabled flag and an
 * application name. Only id is public; the other two paths are private and can be reached only
 * through the TQLAnalytics accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLAnalytics;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.AnalyticsEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QAnalytics extends EnhancedRelationalPathBase<AnalyticsEntity> implements TQLAnalytics<AnalyticsEntity> {
    
    /**
     * Built through the column builder so that ID is flagged as the primary key in the path
     * metadata.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * enabled() reads the column ANALYTIC_ENABLED_FLAG, not a column named ENABLED.
     */
    private final BooleanPath enabled = createBoolean("ANALYTIC_ENABLED_FLAG");
    private final StringPath appName = createString("APP_NAME");

    public QAnalytics(String table) {
        super(AnalyticsEntity.class, table);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public BooleanPath enabled() {
        return enabled;
    }

    @Override
    public StringPath appName() {
        return appName;
    }
}
