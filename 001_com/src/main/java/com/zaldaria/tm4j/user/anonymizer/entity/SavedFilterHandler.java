/*
 * Transfers saved filters from the source user key to the target key with one update on the owner
 * column.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SavedFilterHandler {

    private static final Logger log = LoggerFactory.getLogger(SavedFilterHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // Only rows whose owner equals the source key exactly are changed. No batch is used
            // because a single column is rewritten.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.SAVED_FILTER)
                            .set(TQLTables.SAVED_FILTER.owner(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.SAVED_FILTER.owner().eq(propertyChangeParameter.getSource())
                            )
                            .execute()
            );
        } catch (RuntimeException re) {
            // A RuntimeException during the update is swallowed here and reaches the caller only
            // as the error message added next.
            log.warn("Failed to update userKey on SavedFilterEntity");
            errorCollection.addErrorMessage("Failed to update Saved Filters");
        }
        return errorCollection;
    }
}
