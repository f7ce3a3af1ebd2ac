/*
 * Rewrites every reference to one user key (the source) as another (the target) across the
 * TEST_RUN table, all inside one database run. Rows whose serialized userKeys text holds the
 * quoted source are selected first, and each one gets its own batched update carrying the list
 * rewritten by replaceUserKeys. Batched updates of the owner, createdBy and updatedBy columns are
 * then added, and one execute sends them all. A RuntimeException becomes a single error message,
 * so an empty returned collection means success.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestCycleHandler {

  private static final Logger log = LoggerFactory.getLogger(TestCycleHandler.class);


  public static ErrorCollection execute(
      DatabaseAccessor databaseAccessor,
      PropertyChangeParameter propertyChangeParameter) {
    ErrorCollection errorCollection = new SimpleErrorCollection();
    try {
      databaseAccessor.run(
          databaseConnection -> {
            // This one clause collects every batch below, so the per-row list rewrites and the
            // column rewrites all go out in the final execute.
            SQLUpdateClause update = databaseConnection.update(TQLTables.TEST_RUN);

            // Wrapping the source in double quotes makes the filter match it only as a quoted
            // token, and fetching the id lets each row be rewritten on its own.
            List<Tuple> testRun = databaseConnection.select(TQLTables.TEST_RUN.id(), TQLTables.TEST_RUN.userKeys())
                    .from(TQLTables.TEST_RUN)
                    .where(TQLTables.TEST_RUN.userKeys()
                            .contains("\"" + propertyChangeParameter.getSource() + "\""))
                    .fetch();

                // Each matching row adds one batch entry that writes its rewritten list back by
                // id, and no rows means no entries here.
                testRun.stream().forEach(tuple -> {
                  update
                      .set(TQLTables.TEST_RUN.userKeys(), replaceUserKeys(tuple.get(TQLTables.TEST_RUN.userKeys()),
                      propertyChangeParameter.getSource(), propertyChangeParameter.getTarget()))
                      .where(TQLTables.TEST_RUN.id().eq(tuple.get(TQLTables.TEST_RUN.id())))
                      .addBatch();
                });

            // Each where compares the whole column to the source, so a row that matches in several
            // columns is updated once by each batch.
            update.set(TQLTables.TEST_RUN.owner(), propertyChangeParameter.getTarget())
                .where(TQLTables.TEST_RUN.owner().eq(propertyChangeParameter.getSource()))
                .addBatch()
                .set(TQLTables.TEST_RUN.createdBy(), propertyChangeParameter.getTarget())
                .where(TQLTables.TEST_RUN.createdBy().eq(propertyChangeParameter.getSource()))
                .addBatch()
                .set(TQLTables.TEST_RUN.updatedBy(), propertyChangeParameter.getTarget())
                .where(TQLTables.TEST_RUN.updatedBy().eq(propertyChangeParameter.getSource()))
                .addBatch();

            // The affected row count is returned through run, but execute discards it.
            return update.execute();
          }
      );
    } catch (RuntimeException e) {
      log.warn("Failed to update userKey on TestCycleEntity");
      errorCollection.addErrorMessage("Failed to update Test Cycles");
    }

    return errorCollection;
  }


  // Replaces the key only where it is a whole quoted element of the serialized key list
  public static String replaceUserKeys(String userKeys, String original, String target) {
    // A null list stays null instead of failing in replaceAll.
    if (userKeys == null) {
      return null;
    }
    // Pattern.quote makes the source literal; for example, source bob and target x turn ["alice",
    // "bob"] into ["alice", "x"], while "bobby" is left alone because it is not followed by ", or
    // "].
    return userKeys.replaceAll("(?<=[\\s\\[]\")" + Pattern.quote(original) + "(?=\",|\"])", target);
  }

}
