/*
 * Maps the migration table with an id, a transfer id, a status, details text and a progress
 * number, as public final paths without accessors; siteMigration is a shared instance on
 * MIGRATION.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.MigrationEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QMigration extends EnhancedRelationalPathBase<MigrationEntity> {
    public static final QMigration siteMigration = new QMigration("MIGRATION");
    /**
     * Plain createNumber column, so the path metadata marks no primary key.
     */
    public final NumberPath<Integer> id = createNumber("ID", Integer.class);
    public final StringPath transferId = createString("TRANSFER_ID");
    public final StringPath status = createString("STATUS");
    public final StringPath details = createString("DETAILS");
    public final NumberPath<Integer> progress = createNumber("PROGRESS", Integer.class);

    public QMigration(String variable) {
        super(MigrationEntity.class, variable);
    }
}
