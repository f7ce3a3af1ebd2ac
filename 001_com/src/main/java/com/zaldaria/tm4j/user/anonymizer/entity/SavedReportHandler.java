/*
 * Replaces the source user key with the target key in the createdBy and updatedBy columns of saved
 * reports, using two batched update entries sent in one execute call.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SavedReportHandler {

    private static final Logger log = LoggerFactory.getLogger(SavedReportHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // The entries are independent: the first matches on createdBy and the second on
            // updatedBy. A report where only updatedBy holds the source key is still updated in
            // that column.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.SAVED_REPORT)
                            .set(TQLTables.SAVED_REPORT.createdBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.SAVED_REPORT.createdBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .set(TQLTables.SAVED_REPORT.updatedBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.SAVED_REPORT.updatedBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .execute()
            );
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on SavedReportEntity");
            errorCollection.addErrorMessage("Failed to update Saved Reports");
        }
        // Empty on success, or holding one message if the batch threw a RuntimeException. No row
        // count is returned to the caller.
        return errorCollection;
    }
}
