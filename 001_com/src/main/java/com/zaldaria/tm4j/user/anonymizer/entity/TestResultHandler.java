/*
 * Swaps the source user key for the target in the createdBy, updatedBy, userKey and assignedTo
 * columns of TEST_RESULT. One update clause carries four batches, one per column, and a single
 * execute sends them inside one database run. A RuntimeException from the run is caught, logged,
 * and added as one error message, so callers see an empty collection on success.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestResultHandler {

  private static final Logger log = LoggerFactory.getLogger(TestResultHandler.class);

  public static ErrorCollection execute(
      DatabaseAccessor databaseAccessor,
      PropertyChangeParameter propertyChangeParameter) {
    ErrorCollection errorCollection = new SimpleErrorCollection();
    try {
      // The column order does not matter, since each batch only compares its own column to the
      // source and sets that same column to the target.
      databaseAccessor.run(
          databaseConnection ->
              databaseConnection.update(TQLTables.TEST_RESULT)
                  .set(TQLTables.TEST_RESULT.createdBy(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_RESULT.createdBy().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .set(TQLTables.TEST_RESULT.updatedBy(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_RESULT.updatedBy().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .set(TQLTables.TEST_RESULT.userKey(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_RESULT.userKey().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .set(TQLTables.TEST_RESULT.assignedTo(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_RESULT.assignedTo().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .execute()
      );
    } catch (RuntimeException e) {
      // Only the fixed text is recorded; the exception's details are dropped.
      log.warn("Failed to update userKey on TestResultEntity");
      errorCollection.addErrorMessage("Failed to update Test Results");
    }
    return errorCollection;
  }
}
