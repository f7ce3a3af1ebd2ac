/*
 * Inserts a new key counter row built from a UniqueKeyProjectionDTO; KeyService calls it when a
 * project asks for its first key of a type.
 */
package com.zaldaria.tm4j.core.key.repository;

import com.zaldaria.tm4j.common.dto.projections.UniqueKeyProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class SaveUniqueKey {

    /**
     * The id column is left out of the insert, so the database assigns it and the DTO's id stays
     * unset; later calls read the row back through FindUniqueKey before updating it by id.
     */
    static void run(DatabaseAccessor databaseAccessor, UniqueKeyProjectionDTO uniqueKey) {
        databaseAccessor.run(connection -> connection
                .insert(TQLTables.UNIQUE_KEY)
                .columns(
                        TQLTables.UNIQUE_KEY.keyNumber(),
                        TQLTables.UNIQUE_KEY.projectId(),
                        TQLTables.UNIQUE_KEY.projectKey(),
                        TQLTables.UNIQUE_KEY.type()
                )
                .values(
                        uniqueKey.getKeyNumber(),
                        uniqueKey.getProjectId(),
                        uniqueKey.getProjectKey(),
                        uniqueKey.getType()
                )
                .execute()
        );
    }
}
