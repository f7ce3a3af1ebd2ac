/*
 * Writes a counter's new key number back to its row, matched by id; only keyNumber is set, so
 * project and type columns keep their stored values.
 */
package com.zaldaria.tm4j.core.key.repository;

import com.zaldaria.tm4j.common.dto.projections.UniqueKeyProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class UpdateUniqueKey {

    static void run(DatabaseAccessor databaseAccessor, UniqueKeyProjectionDTO lastKey) {
        databaseAccessor.run(connection -> connection
                .update(TQLTables.UNIQUE_KEY)
                .set(TQLTables.UNIQUE_KEY.keyNumber(), lastKey.getKeyNumber())
                .where(TQLTables.UNIQUE_KEY.id().eq(lastKey.getId()))
                .execute()
        );
    }
}
