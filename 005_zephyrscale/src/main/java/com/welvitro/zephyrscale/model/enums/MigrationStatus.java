package com.welvitro.zephyrscale.model.enums;

/**
 * Possible status of a migration or the migration of an entity.
 */
public enum MigrationStatus {
    /**
     * The migration was completed successfully in the case of migrating an entity or the whole migration.
     */
    SUCCESS,
    /**
     * The migration is yet to start or in progress.
     */
    IN_PROGRESS,
    /**
     * The whole migration or migration of an entity failed.
     */
    FAILED,
    /**
     * The entity was not migrated entirely, but some parts of it did migrate successfully.
     */
    INCOMPLETE,
    /**
     * The entity type is not being imported yet.
     */
    NOTIMPLEMENTED
}
