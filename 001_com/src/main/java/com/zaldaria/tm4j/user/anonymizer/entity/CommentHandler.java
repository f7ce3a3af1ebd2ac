/*
 * Transfers comment authorship from the source user key to the target key by rewriting the
 * createdBy and updatedBy columns of comments.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentHandler {

    private static final Logger log = LoggerFactory.getLogger(CommentHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // Two update entries are batched and sent by one execute. The first rewrites createdBy
            // and the second rewrites updatedBy, each only where that column equals the source
            // key. A comment created and last updated by the same user therefore gets both columns
            // changed.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.COMMENT)
                            .set(TQLTables.COMMENT.createdBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.COMMENT.createdBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .set(TQLTables.COMMENT.updatedBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.COMMENT.updatedBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .execute()
            );
        } catch (RuntimeException re) {
            // A failure in either entry yields the same single message, and the exception detail
            // is dropped.
            log.warn("Failed to update userKey on CommentEntity");
            errorCollection.addErrorMessage("Failed to update Comments");
        }
        return errorCollection;
    }
}
