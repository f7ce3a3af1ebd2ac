/*
 * Rewrites the user key on change-history rows, replacing every userKey equal to the source key
 * with the target key in one update statement run through the DatabaseAccessor.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeHistoryHandler {

    private static final Logger log = LoggerFactory.getLogger(ChangeHistoryHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.CHANGE_HISTORY)
                            .set(TQLTables.CHANGE_HISTORY.userKey(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.CHANGE_HISTORY.userKey().eq(propertyChangeParameter.getSource())
                            )
                            .execute()
            );
        } catch (RuntimeException re) {
            // A failure is not rethrown. The exception itself is neither logged nor kept, so the
            // caller learns of it only through the error message added next.
            log.warn("Failed to update userKey on ChangeHistoryEntity");
            errorCollection.addErrorMessage("Failed to update Change History");
        }
        // An empty collection means the update ran without throwing; it says nothing about how
        // many rows matched, which may be zero.
        return errorCollection;
    }
}
