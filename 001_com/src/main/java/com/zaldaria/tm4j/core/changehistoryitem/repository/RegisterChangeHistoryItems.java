/*
 * Inserts change-history items one row at a time into CHANGE_HISTORY_ITEM, writing the
 * change-history id, field name, original value and new value. Each item gets its own
 * databaseAccessor.run call, and no transaction is opened here to group them, unlike the delete
 * helper. An empty list performs no inserts.
 */
package com.zaldaria.tm4j.core.changehistoryitem.repository;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class RegisterChangeHistoryItems {
    protected static void run(DatabaseAccessor databaseAccessor, List<ChangeHistoryItemProjectionDTO> changeHistoryItems) {
        // The generated id from executeWithKey is not written back to the DTO or returned, so
        // callers cannot learn the new row ids. An item built without a change-history id is
        // inserted with whatever getChangeHistoryId returns.
        changeHistoryItems.forEach(changeHistoryItem ->
                databaseAccessor.run(databaseConnection ->
                        databaseConnection
                                .insert(TQLTables.CHANGE_HISTORY_ITEM)
                                .columns(
                                        TQLTables.CHANGE_HISTORY_ITEM.changeHistoryId(),
                                        TQLTables.CHANGE_HISTORY_ITEM.fieldName(),
                                        TQLTables.CHANGE_HISTORY_ITEM.originalValue(),
                                        TQLTables.CHANGE_HISTORY_ITEM.newValue()
                                )
                                .values(
                                        changeHistoryItem.getChangeHistoryId(),
                                        changeHistoryItem.getFieldName(),
                                        changeHistoryItem.getOriginalValue(),
                                        changeHistoryItem.getNewValue()
                                )
                                .executeWithKey(TQLTables.CHANGE_HISTORY_ITEM.id())
                )
        );
    }
}
