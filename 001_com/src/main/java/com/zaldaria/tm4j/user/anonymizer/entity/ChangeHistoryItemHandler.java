/*
 * Replaces a user key held as a plain value inside change-history items. Three kinds of items are
 * treated: items whose custom field type is user list, items whose field name starts with the
 * assigned-to prefix, and items whose field name is exactly OWNER. For each kind the new value and
 * the original value are checked separately, giving six batched updates sent by one execute call.
 * Errors are reported through the returned ErrorCollection rather than thrown.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeHistoryItemHandler {

    private static final Logger log = LoggerFactory.getLogger(ChangeHistoryItemHandler.class);

    /**
     * Matched with startsWith, so a field name made of this prefix plus any suffix is matched too.
     */
    private static final String ASSIGNED_TO_FIELD_NAME_PREFIX = "TC_ITEM_ASSIGNED_TO";

    /**
     * Matched with eq, so only the exact field name OWNER is rewritten.
     */
    private static final String OWNER_FIELD_NAME = "OWNER";

    /**
     * Each batch entry changes a column only when its current value equals the source key exactly;
     * a value holding the key among other text is left as it is. A row that matches several
     * conditions is changed by two entries, one per column. For example, a user-list item with the
     * key in both the new and the original value is handled this way.
     */
    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // Replace the user key in both new and original values of user-list, assignee and owner changes
            databaseAccessor.run(databaseConnection ->
                databaseConnection.update(TQLTables.CHANGE_HISTORY_ITEM)
                    .set(TQLTables.CHANGE_HISTORY_ITEM.newValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.customFieldType().eq(CustomFieldEntity.CustomFieldType.USER_LIST.toString())
                                .and(TQLTables.CHANGE_HISTORY_ITEM.newValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .set(TQLTables.CHANGE_HISTORY_ITEM.originalValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.customFieldType().eq(CustomFieldEntity.CustomFieldType.USER_LIST.toString())
                                .and(TQLTables.CHANGE_HISTORY_ITEM.originalValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .set(TQLTables.CHANGE_HISTORY_ITEM.newValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.fieldName().startsWith(ASSIGNED_TO_FIELD_NAME_PREFIX)
                                .and(TQLTables.CHANGE_HISTORY_ITEM.newValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .set(TQLTables.CHANGE_HISTORY_ITEM.originalValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.fieldName().startsWith(ASSIGNED_TO_FIELD_NAME_PREFIX)
                                .and(TQLTables.CHANGE_HISTORY_ITEM.originalValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .set(TQLTables.CHANGE_HISTORY_ITEM.newValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.fieldName().eq(OWNER_FIELD_NAME)
                                .and(TQLTables.CHANGE_HISTORY_ITEM.newValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .set(TQLTables.CHANGE_HISTORY_ITEM.originalValue(), propertyChangeParameter.getTarget())
                    .where(
                            TQLTables.CHANGE_HISTORY_ITEM.fieldName().eq(OWNER_FIELD_NAME)
                                .and(TQLTables.CHANGE_HISTORY_ITEM.originalValue().eq(propertyChangeParameter.getSource()))
                    )
                    .addBatch()
                    .execute()
            );

        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on ChangeHistoryItemEntity");
            errorCollection.addErrorMessage("Failed to update Change History Items");
        }
        return errorCollection;
    }
}
