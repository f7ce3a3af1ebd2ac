/*
 * Seeds the trace link type table once per system key in a single database run: it reads the keys
 * already stored, then inserts a row for each SYSTEM_TYPES entry whose key is absent, so running
 * it again adds nothing.
 */
package com.zaldaria.tm4j.core.tracelinksettings.repository;

import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity.SystemKey;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.querydsl.core.types.dsl.Expressions;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;

/**
 * Writes the default trace link types (coverage, related, blocks), which every trace link refers to, for each system
 * key that has none yet.
 */
class InitializeSystemTraceLinkTypes {
    /**
     * Each row is {SystemKey, display name}, and a row's position becomes the stored INDEX, so
     * reordering rows changes the order new rows get.
     */
    private static final Object[][] SYSTEM_TYPES = {
            {SystemKey.COVERAGE, "Coverage"},
            {SystemKey.RELATED, "Related"},
            {SystemKey.BLOCKS, "Blocks"},
    };

    private InitializeSystemTraceLinkTypes() {
    }

    static void run(DatabaseAccessor databaseAccessor) {
        databaseAccessor.run(connection -> {
            // Reads every stored system key once, before any insert, and later compares against
            // the enum's name(), which is the form written to the column.
            List<String> existingSystemKeys = connection.select(TRACE_LINK_TYPE.systemKey()).from(TRACE_LINK_TYPE).fetch();
            for (int index = 0; index < SYSTEM_TYPES.length; index++) {
                SystemKey systemKey = (SystemKey) SYSTEM_TYPES[index][0];
                if (!existingSystemKeys.contains(systemKey.name())) {
                    // The row is marked DEFAULT true and gets its array position as INDEX, e.g.
                    // BLOCKS is stored with INDEX 2 even when COVERAGE and RELATED already exist.
                    connection.insert(TRACE_LINK_TYPE)
                            .columns(TRACE_LINK_TYPE.name(), TRACE_LINK_TYPE.systemKey(),
                                    Expressions.booleanPath(TRACE_LINK_TYPE, "DEFAULT"), Expressions.numberPath(Integer.class, TRACE_LINK_TYPE, "INDEX"))
                            .values(SYSTEM_TYPES[index][1], systemKey.name(), true, index)
                            .execute();
                }
            }
            // The callback has no result to hand back, and OnRollback.NOOP adds no extra work if
            // the run rolls back.
            return null;
        }, OnRollback.NOOP);
    }
}
