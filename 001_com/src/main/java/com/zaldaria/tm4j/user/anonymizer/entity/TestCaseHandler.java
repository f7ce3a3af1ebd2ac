/*
 * Replaces the source user key with the target key in the owner, createdBy and updatedBy columns
 * of test cases. The three columns are handled by three batched update entries sent in one execute
 * call, and failure is reported through the returned ErrorCollection instead of an exception.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestCaseHandler {

    private static final Logger log = LoggerFactory.getLogger(TestCaseHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // Each entry matches only its own column against the source key. A test case owned by
            // the source user but created by someone else changes its owner alone, while one with
            // the key in all three columns is touched by all three entries.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.TEST_CASE)
                            .set(TQLTables.TEST_CASE.owner(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.TEST_CASE.owner().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .set(TQLTables.TEST_CASE.createdBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.TEST_CASE.createdBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .set(TQLTables.TEST_CASE.updatedBy(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.TEST_CASE.updatedBy().eq(propertyChangeParameter.getSource())
                            )
                            .addBatch()
                            .execute()
            );
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on TestCaseEntity");
            // One message covers a failure in any of the three entries.
            errorCollection.addErrorMessage("Failed to update Test Cases");
        }
        return errorCollection;
    }
}
