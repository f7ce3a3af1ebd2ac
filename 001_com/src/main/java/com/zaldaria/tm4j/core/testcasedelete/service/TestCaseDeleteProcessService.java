/*
 * Coordinates bulk deletion of test cases. A request is validated, recorded as one deletion row
 * plus one QUEUED item per test case, and handed to a single background thread that deletes the
 * items in sequence and then stamps the finish time. Callers get the deletion id back at once and
 * use it to poll progress, cancel the items still queued, or read a summary after the finish.
 * Progress and summary are both built from per-status item counts. A separate dependency check
 * splits candidate ids into deletable and blocked ones.
 */
package com.zaldaria.tm4j.core.testcasedelete.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.common.dto.IdResponseDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.testcase.service.TestCaseDependencyService;
import com.zaldaria.tm4j.core.testcase.service.search.TestCaseSearchService;
import com.zaldaria.tm4j.core.testcasedelete.dto.BlockedEntityDeleteDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionDependencyCheckingDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionStatusDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionSummaryDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.ProgressDTO;
import com.zaldaria.tm4j.core.testcasedelete.exception.TestCaseDeleteValidationException;
import com.zaldaria.tm4j.core.testcasedelete.repository.TestCaseDeleteRepository;
import com.zaldaria.tm4j.core.testcasedeleteitem.service.TestCaseDeleteItemService;
import com.zaldaria.tm4j.core.user.service.LoggedInUserService;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;
import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;
import com.welvitro.tm4j.model.enums.TestCaseDeleteStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
public class TestCaseDeleteProcessService {

  private static final Logger.Log logger = LogUtils.getLog(TestCaseDeleteProcessService.class);

  private final TestCaseDeleteItemService testCaseDeleteItemService;
  private final TestCaseDeleteRepository testCaseDeleteRepository;
  /**
   * One worker thread per service instance, so submitted deletions run one after another in
   * submission order.
   */
  private final ExecutorService executorService = Executors.newSingleThreadExecutor();
  private final TestCaseSearchService testCaseSearchService;
  private final LoggedInUserService loggedInUserService;
  private final TestCaseDependencyService testCaseDependencyService;

  @Inject
  public TestCaseDeleteProcessService(
    TestCaseSearchService testCaseSearchService,
    TestCaseDeleteItemService testCaseDeleteItemService,
    TestCaseDeleteRepository testCaseDeleteRepository,
    TestCaseDependencyService testCaseDependencyService,
    LoggedInUserService loggedInUserService) {
    this.testCaseSearchService = testCaseSearchService;
    this.testCaseDeleteItemService = testCaseDeleteItemService;
    this.testCaseDeleteRepository = testCaseDeleteRepository;
    this.testCaseDependencyService = testCaseDependencyService;
    this.loggedInUserService = loggedInUserService;
  }

  /**
   * Call this only after the background task has stamped finishedAt, since the repository read
   * throws while the finish time is missing. Items still QUEUED or IN_PROGRESS are not counted in
   * any field of the summary.
   */
  public ServiceResult<BulkDeletionSummaryDTO> getSummary(Integer testCaseDeleteId) {
    Map<TestCaseDeleteItemStatus, Long> statusToCountMap =
      testCaseDeleteItemService.getTestCaseDeleteItemsCountByStatus(testCaseDeleteId);
    Long canceledItems = statusToCountMap.getOrDefault(TestCaseDeleteItemStatus.CANCELED, 0L);
    Long succeededItems = statusToCountMap.getOrDefault(TestCaseDeleteItemStatus.SUCCESS, 0L);
    List<IdAndKeyDTO> failedTestCases = testCaseDeleteItemService
      .getTestCaseItemsByStatus(testCaseDeleteId, TestCaseDeleteItemStatus.ERROR)
      .getResult();
    Pair<Date, Date> dates = testCaseDeleteRepository.getTestCaseDeleteCreateAtAndFinishedAt(testCaseDeleteId);

    BulkDeletionSummaryDTO summary = new BulkDeletionSummaryDTO();
    summary.setFailed(failedTestCases);
    summary.setCanceled(canceledItems);
    summary.setSucceeded(succeededItems);
    summary.setCreatedAt(dates.getLeft());
    summary.setFinishedAt(dates.getRight());

    return DefaultServiceResult.build(summary);
  }

  /**
   * Reads only item counts and not the deletion row, so it can be polled while the background task
   * is still running.
   */
  public ServiceResult<BulkDeletionStatusDTO> checkProgress(Integer testCaseDeleteId) {
    Map<TestCaseDeleteItemStatus, Long> testCaseDeleteItemsCountByStatus =
      testCaseDeleteItemService.getTestCaseDeleteItemsCountByStatus(testCaseDeleteId);
    return DefaultServiceResult.build(getProgress(testCaseDeleteItemsCountByStatus));
  }

  /**
   * Test cases that the dependency service reports as having dependencies become blocked entries
   * with their id and key. All other requested ids are returned as valid, in input order.
   */
  public ServiceResult<BulkDeletionDependencyCheckingDTO> checkTestCasesDependencies(
    List<Integer> testCaseIds) {
    List<TestCaseProjectionDTO> invalidTestcase = testCaseDependencyService
      .getTestCaseWithDependencies(testCaseIds)
      .getResult();
    List<Integer> validTestCaseIds = getValidTestCases(testCaseIds, invalidTestcase);
    BulkDeletionDependencyCheckingDTO dependencyCheckingDTO = new BulkDeletionDependencyCheckingDTO();
    dependencyCheckingDTO.setValidEntityIds(validTestCaseIds);
    invalidTestcase.forEach(testCase -> dependencyCheckingDTO
      .addInvalidEntities(new BlockedEntityDeleteDTO(testCase.getId(), testCase.getKey())));
    return DefaultServiceResult.build(dependencyCheckingDTO);
  }

  /**
   * Marks the deletion canceled first and fails with NotFoundException when no row has the id. It
   * then moves only QUEUED items to CANCELED, so items already IN_PROGRESS or finished keep their
   * status.
   */
  public void cancelProcess(Integer testCaseDeleteId) {
    Long updatedRecords = testCaseDeleteRepository.updateStatus(testCaseDeleteId, TestCaseDeleteStatus.CANCELED);
    if (updatedRecords == 0) {
      throw new NotFoundException(String.format("id %d not found", testCaseDeleteId));
    }
    testCaseDeleteItemService.updateTestCaseDeleteItemStatus(
      testCaseDeleteId,
      TestCaseDeleteItemStatus.CANCELED,
      Collections.singletonList(TestCaseDeleteItemStatus.QUEUED));
  }

  /**
   * A validation failure is returned as an invalid result and nothing is submitted. Otherwise the
   * row and its items are created synchronously, and the id is returned without waiting for the
   * background deletion.
   */
  public ServiceResult<IdResponseDTO> deleteTestCases(List<Integer> testCaseIds) {
    Integer testCaseDeleteId;
    try {
      testCaseDeleteId = createTestCaseDelete(testCaseIds);
    } catch (TestCaseDeleteValidationException testCaseDeleteValidationException) {
      return DefaultServiceResult.build(
        DefaultValidationResult.invalidMessage(testCaseDeleteValidationException.getMessage()));
    }
    // Deletion runs in the background; callers poll progress by the returned id
    executorService.submit(() -> {
      try {
        testCaseDeleteItemService.seriallyDeleteTestCases(testCaseDeleteId);
      } catch (RuntimeException exception) {
        logger.error("error while deleting test cases of deletion " + testCaseDeleteId, exception);
      } finally {
        // Runs after the serial delete ends, even if it throws, so finishedAt is always set once
        // processing stops.
        testCaseDeleteRepository.setFinishedAt(testCaseDeleteId);
      }
    });
    return DefaultServiceResult.build(new IdResponseDTO(testCaseDeleteId));
  }

  /**
   * Rejects an empty list, and any list whose loaded count differs from the requested count, e.g.
   * 5 ids of which only 4 still load. The project id of the first loaded test case is used for the
   * whole deletion. The list is non-empty by then, so orElseThrow fires only when that project id
   * is null.
   */
  private Integer createTestCaseDelete(List<Integer> testCaseIds) throws TestCaseDeleteValidationException {
    if (testCaseIds.isEmpty()) {
      throw new TestCaseDeleteValidationException("At least one test case id must be provided");
    }
    List<TestCaseProjectionDTO> loadedTestCases = testCaseSearchService
      .getTestCaseIdKeysAndProjectId(testCaseIds)
      .getResult();
    if (loadedTestCases.size() != testCaseIds.size()) {
      throw new TestCaseDeleteValidationException("Some test cases were already deleted");
    }
    Long projectId = loadedTestCases
      .stream()
      .findFirst()
      .map(TestCaseProjectionDTO::getProjectId)
      .orElseThrow(() -> new TestCaseDeleteValidationException("ProjectId was not found"));

    // The deletion row is written in its own transaction before the items that reference its id
    // are created.
    Integer testCaseDeleteId = testCaseDeleteRepository.createTestCaseDelete(projectId, getUserKey());
    createTestCaseDeleteItems(loadedTestCases, testCaseDeleteId);
    return testCaseDeleteId;
  }

  /**
   * The id passed in is the deletion id returned by the repository insert; every item is created
   * QUEUED for the current user.
   */
  private void createTestCaseDeleteItems(List<TestCaseProjectionDTO> testCases, Integer testCaseDeleteItemId) {
    testCaseDeleteItemService.createTestCaseDeleteItems(
      testCaseDeleteItemId, testCases, TestCaseDeleteItemStatus.QUEUED, getUserKey());
  }

  /**
   * Throws NullPointerException when the logged-in user service returns no user.
   */
  private String getUserKey() {
    return Objects
      .requireNonNull(loggedInUserService.getLoggedInUser().getResult())
      .getKey();
  }

  private List<Integer> getValidTestCases(
    List<Integer> allTestCaseIds,
    List<TestCaseProjectionDTO> invalidTestCases) {
    List<Integer> invalidTestCaseIds = invalidTestCases
      .stream()
      .map(TestCaseProjectionDTO::getId)
      .collect(Collectors.toList());
    // CollectionUtils.subtract removes one occurrence per invalid id and keeps the input order,
    // e.g. [1, 2, 3] minus [2] gives [1, 3], and [1, 1] minus [1] gives [1].
    return new ArrayList<>(CollectionUtils.subtract(allTestCaseIds, invalidTestCaseIds));
  }

  /**
   * The total sums every count in the map, while done counts only the finished states error,
   * success and canceled. Example: SUCCESS 4, ERROR 1, QUEUED 5 gives total 10, done 5 and status
   * IN_PROGRESS.
   */
  private BulkDeletionStatusDTO getProgress(Map<TestCaseDeleteItemStatus, Long> deleteProgressMap) {
    Long error = deleteProgressMap.getOrDefault(TestCaseDeleteItemStatus.ERROR, 0L);
    Long success = deleteProgressMap.getOrDefault(TestCaseDeleteItemStatus.SUCCESS, 0L);
    Long canceled = deleteProgressMap.getOrDefault(TestCaseDeleteItemStatus.CANCELED, 0L);
    Long inProgress = deleteProgressMap.getOrDefault(TestCaseDeleteItemStatus.IN_PROGRESS, 0L);
    Long queued = deleteProgressMap.getOrDefault(TestCaseDeleteItemStatus.QUEUED, 0L);

    Long total = deleteProgressMap.values().stream().reduce(0L, Long::sum);
    long done = error + success + canceled;

    return new BulkDeletionStatusDTO(getStatus(queued, inProgress, canceled), new ProgressDTO(total, done));
  }

  /**
   * Any queued or in-progress item means IN_PROGRESS. Once none are left, a single canceled item
   * is enough for CANCELED (e.g. 9 success and 1 canceled), and only a run with no canceled items
   * is DONE.
   */
  private BulkDeletionStatusDTO.Status getStatus(Long queued, Long inProgress, Long canceled) {
    if (!(queued > 0 || inProgress > 0)) {
      if (canceled > 0) {
        return BulkDeletionStatusDTO.Status.CANCELED;
      }
      return BulkDeletionStatusDTO.Status.DONE;
    }
    return BulkDeletionStatusDTO.Status.IN_PROGRESS;
  }
}
