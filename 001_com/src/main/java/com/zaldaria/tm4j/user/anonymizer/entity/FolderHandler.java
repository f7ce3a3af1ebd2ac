/*
 * Hands folder authorship from the source user key to the target key by rewriting createdBy and
 * updatedBy on folders. Any failure is reported in the returned ErrorCollection.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FolderHandler {

    private static final Logger log = LoggerFactory.getLogger(FolderHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // Both batched entries run through one execute. Each condition tests only its own
            // column, so a folder created by one user and updated by another has just the matching
            // column changed.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.FOLDER)
                            .set(TQLTables.FOLDER.createdBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.FOLDER.createdBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .set(TQLTables.FOLDER.updatedBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.FOLDER.updatedBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .execute()
            );
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on FolderEntity");
            // Callers get this single message for any RuntimeException from the batch, with
            // nothing kept about which entry failed.
            errorCollection.addErrorMessage("Failed to update Folders");
        }
        return errorCollection;
    }
}
