/*
 * Reads and writes rows of the test case deletion table through QueryDSL on the shared database
 * accessor. A row is inserted when a bulk deletion starts, its status is changed on cancellation,
 * and its finish time is stamped once processing stops. The creation and finish times read back
 * together both have to be present, so that read only works after the finish stamp. All timestamps
 * come from the current UTC date.
 */
package com.zaldaria.tm4j.core.testcasedelete.repository;

import static com.briledex.testmanager.tqlimpl.QTables.TEST_CASE_DELETE;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.Tuple;
import com.welvitro.tm4j.model.enums.TestCaseDeleteStatus;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Repository;

@Repository
public class TestCaseDeleteRepository {

  private final DatabaseAccessor databaseAccessor;

  @Inject
  public TestCaseDeleteRepository(DatabaseAccessor databaseAccessor) {
    this.databaseAccessor = databaseAccessor;
  }

  /**
   * Runs the insert in a new transaction and returns the generated id; the requesting user key is
   * stored both as the user identifier and as the creator.
   */
  public Integer createTestCaseDelete(Long projectId, String userKey) {
    return databaseAccessor.runInNewTransaction(connection -> connection
      .insert(TEST_CASE_DELETE)
      .set(TEST_CASE_DELETE.projectId, projectId)
      .set(TEST_CASE_DELETE.userIdentifier, userKey)
      .set(TEST_CASE_DELETE.createdOn, DateUtils.getCurrentUTCDate())
      .set(TEST_CASE_DELETE.createdBy, userKey)
      .executeWithKey(TEST_CASE_DELETE.id));
  }

  public Pair<Date, Date> getTestCaseDeleteCreateAtAndFinishedAt(Integer testCaseDeleteId) {
    Tuple result = databaseAccessor.run(connection -> connection
      .select(TEST_CASE_DELETE.createdOn, TEST_CASE_DELETE.finishedAt)
      .from(TEST_CASE_DELETE)
      .where(TEST_CASE_DELETE.id.eq(testCaseDeleteId))
      .fetchOne());
    // Throws NullPointerException naming the column when either time is missing, so this read
    // needs setFinishedAt to have run for the id first.
    Date createdAt = Objects.requireNonNull(result.get(TEST_CASE_DELETE.createdOn), "TEST_CASE_DELETE.createdOn");
    Date finishedAt = Objects.requireNonNull(result.get(TEST_CASE_DELETE.finishedAt), "TEST_CASE_DELETE.finishedAt");
    return Pair.of(createdAt, finishedAt);
  }

  /**
   * Returns the number of rows changed, which is 0 when no deletion has the id; cancelProcess
   * relies on that to report a missing id.
   */
  public Long updateStatus(Integer testCaseDeleteId, TestCaseDeleteStatus newStatus) {
    return databaseAccessor.run(connection -> connection
      .update(TEST_CASE_DELETE)
      .set(TEST_CASE_DELETE.status, newStatus.toString())
      .where(TEST_CASE_DELETE.id.eq(testCaseDeleteId))
      .execute());
  }

  /**
   * The update has no status condition, so a canceled deletion gets a finish time as well.
   */
  public void setFinishedAt(Integer testCaseDeleteId) {
    databaseAccessor.run(connection -> connection
      .update(TEST_CASE_DELETE)
      .set(TEST_CASE_DELETE.finishedAt, DateUtils.getCurrentUTCDate())
      .where(TEST_CASE_DELETE.id.eq(testCaseDeleteId))
      .execute());
  }

}
