/*
 * Swaps the source user key for the target in the owner, createdBy and updatedBy columns of
 * TEST_PLAN. Three batches are built on one update clause and sent by one execute inside a single
 * database run. Any RuntimeException is logged and turned into one error message, and an empty
 * returned collection means success.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestPlanHandler {

  private static final Logger log = LoggerFactory.getLogger(TestPlanHandler.class);

  public static ErrorCollection execute(
      DatabaseAccessor databaseAccessor,
      PropertyChangeParameter propertyChangeParameter) {
    ErrorCollection errorCollection = new SimpleErrorCollection();
    try {
      // Each where matches the column exactly against the source, so a row that holds the source
      // in two of these columns is changed by two of the batches.
      databaseAccessor.run(
          databaseConnection ->
              databaseConnection.update(TQLTables.TEST_PLAN)
                  .set(TQLTables.TEST_PLAN.owner(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_PLAN.owner().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .set(TQLTables.TEST_PLAN.createdBy(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_PLAN.createdBy().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .set(TQLTables.TEST_PLAN.updatedBy(), propertyChangeParameter.getTarget())
                  .where(TQLTables.TEST_PLAN.updatedBy().eq(propertyChangeParameter.getSource()))
                  .addBatch()
                  .execute()
      );
    } catch (RuntimeException e) {
      // The exception itself is not logged or passed on, so the caller only gets the fixed
      // message.
      log.warn("Failed to update userKey on TestPlanEntity");
      errorCollection.addErrorMessage("Failed to update Test Plans");
    }
    return errorCollection;
  }
}
