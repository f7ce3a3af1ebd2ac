/*
 * Maps a table pairing a user key with a cloud id and an email, each row carrying an integer id.
 * The columns are public final fields also returned by plain accessors, and migrationUserMap is a
 * shared instance bound to MIGRATION_USER_MAP.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.MigrationUserMapEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QMigrationUserMap extends EnhancedRelationalPathBase<MigrationUserMapEntity> {
    public static final QMigrationUserMap migrationUserMap = new QMigrationUserMap("MIGRATION_USER_MAP");
    /**
     * Plain createNumber column, not marked as primary key.
     */
    public final NumberPath<Integer> id = createNumber("ID", Integer.class);
    public final StringPath userKey = createString("USER_KEY");
    public final StringPath cloudId = createString("CLOUD_ID");
    public final StringPath email = createString("EMAIL");

    public QMigrationUserMap(String variable) {
        super(MigrationUserMapEntity.class, variable);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public StringPath userKey() {
        return userKey;
    }

    public StringPath cloudId() {
        return cloudId;
    }

    public StringPath email() {
        return email;
    }
}
