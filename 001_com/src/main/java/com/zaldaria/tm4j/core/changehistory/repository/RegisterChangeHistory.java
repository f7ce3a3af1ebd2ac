/*
 * Inserts one change history row stamped with the current UTC date and returns the
 * database-generated id.
 */
package com.zaldaria.tm4j.core.changehistory.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.utils.DateUtils;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY;

class RegisterChangeHistory {

    protected static Integer run(DatabaseAccessor databaseAccessor, Integer id, String source, String type, String userKey) {
        // Values follow the column order, so userKey is written before type even though run
        // receives type first.
        return databaseAccessor.run(databaseConnection ->
                (Integer) databaseConnection
                        .insert(CHANGE_HISTORY)
                        .columns(CHANGE_HISTORY.sourceId(), CHANGE_HISTORY.source(), CHANGE_HISTORY.userKey(), CHANGE_HISTORY.type(), CHANGE_HISTORY.historyDate())
                        .values(id, source, userKey, type, DateUtils.getCurrentUTCDate())
                        .executeWithKey(CHANGE_HISTORY.id()));
    }
}
