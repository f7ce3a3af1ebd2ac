/*
 * Moves attachments from one user key to another. A single SQL update sets the userKey column to
 * the target key on every attachment row whose value equals the source key.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentHandler {

    private static final Logger log = LoggerFactory.getLogger(AttachmentHandler.class);

    /**
     * Returns an empty ErrorCollection on success. A RuntimeException from the update is caught,
     * logged without its stack trace and turned into one error message, so callers must check the
     * collection rather than expect an exception.
     */
    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.ATTACHMENT)
                            .set(TQLTables.ATTACHMENT.userKey(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.ATTACHMENT.userKey().eq(propertyChangeParameter.getSource())
                            )
                            .execute()
            );
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on AttachmentEntity");
            errorCollection.addErrorMessage("Failed to update Attachments");
        }
        return errorCollection;
    }
}
