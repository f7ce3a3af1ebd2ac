/*
 * Starts a bulk deletion of test executions created before a cutoff and runs it on a background
 * thread, recording progress through DeletionStatusService. The request path refuses to start
 * while a run is marked IN_PROGRESS, counts the candidates, creates a status row, hands the work
 * to the executor and returns at once with the count. The background path walks candidate ids page
 * by page, deletes each page, writes the running total, and ends by marking the row FINISHED, or
 * FAILED on any exception. That status row is what links the two paths.
 */
package com.zaldaria.tm4j.core.deletion.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.deletion.dto.DeletionResponseDTO;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatus;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatusUpdateDTO;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionDeleteService;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionService;
import com.google.common.annotations.VisibleForTesting;
import com.briledex.testmanager.service.publicservice.CommonServices;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExecutionDeletionProcessService {

    private static final Logger logger = LoggerFactory.getLogger(ExecutionDeletionProcessService.class);

    private final int PAGE_SIZE = 1000;
    /**
     * One worker thread, so submitted deletion runs execute one at a time in submission order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private final DeletionStatusService deletionStatusService;
    private final TestExecutionService testExecutionService;
    private final TestExecutionDeleteService testExecutionDeleteService;
    private final CommonServices commonServices;

    @Inject
    public ExecutionDeletionProcessService(DeletionStatusService deletionStatusService, TestExecutionService testExecutionService, TestExecutionDeleteService testExecutionDeleteService, CommonServices commonServices) {
        this.deletionStatusService = deletionStatusService;
        this.testExecutionService = testExecutionService;
        this.testExecutionDeleteService = testExecutionDeleteService;
        this.commonServices = commonServices;
    }

    public ServiceResult<DeletionResponseDTO> deleteTestExecutions(LocalDateTime createdBeforeDate) {
        if (deletionStatusService.isDeleteProcessInProgress()) {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage("The deletion process is in progress"));
        }

        logger.info("It's going to be deleted executions created before {}", createdBeforeDate);
        // The count is taken now with the same cutoff, but the background run re-queries page by
        // page rather than working from this number.
        int totalExecutionsToBeDeleted = testExecutionService.getNotLastTestResultExecutionsCount(createdBeforeDate).intValue();

        if (totalExecutionsToBeDeleted > 0) {
            String userKey = commonServices.getRemoteUserKey();
            // The row is created before the task is submitted, so the IN_PROGRESS check already
            // sees this run by the time the method returns.
            int deletionStatusId = deletionStatusService.createDeletionStatus(userKey, totalExecutionsToBeDeleted);

            executorService.submit(() -> {
                deleteTestExecutionsInBackground(createdBeforeDate, deletionStatusId, PAGE_SIZE);
            });

            return DefaultServiceResult.build(new DeletionResponseDTO(String.format("Delete process has started. It is going to delete %d executions. Please check the status in delete/executionDeletion/status", totalExecutionsToBeDeleted)));
        } else {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage("There are no records to be deleted"));
        }
    }

    @VisibleForTesting
    void deleteTestExecutionsInBackground(LocalDateTime createdBeforeDate, int deletionStatusId, int limit) {
        // Declared outside the try so the catch can log the page that was being processed.
        List<Integer> executionIds = null;
        try {
            logger.info("delete process has started");
            int lastId = 0;
            int totalExecutionDeleted = 0;
            do {
                executionIds = testExecutionService.getNotLastTestResultExecutionIdsToDelete(createdBeforeDate, lastId, limit);
                if (!executionIds.isEmpty()) {
                    testExecutionDeleteService.deleteTestExecutionByIdsAsSubStep(executionIds);
                    logger.info("deleted {}", executionIds);
                    totalExecutionDeleted += executionIds.size();
                    updateProgress(deletionStatusId, totalExecutionDeleted);
                    lastId = executionIds.get(executionIds.size() - 1);
                }
            } while (!executionIds.isEmpty() && executionIds.size() == limit);
            logger.info("deletion process finished");
            updateDeleteStatusToFinished(deletionStatusId);
        } catch (Exception e) {
            logger.error("Error while deleting {}", executionIds != null ? executionIds.toString() : "", e);
            // A failure while writing FAILED is logged and swallowed so the task still ends; the
            // row may then stay IN_PROGRESS and refuse new runs.
            try {
                updateDeleteStatusToFailed(deletionStatusId);
            } catch (Exception statusException) {
                logger.error("Could not set deletion status {} to FAILED", deletionStatusId, statusException);
            }
        }
    }

    private void updateDeleteStatusToFailed(int deletionStatusId) {
        deletionStatusService.updateDeletionStatus(deletionStatusId, new DeletionStatusUpdateDTO().setStatus(DeletionStatus.FAILED));
    }

    private void updateDeleteStatusToFinished(int deletionStatusId) {
        // Only this update sets the updateFinishedAt flag; the FAILED update does not.
        deletionStatusService.updateDeletionStatus(deletionStatusId, new DeletionStatusUpdateDTO().setStatus(DeletionStatus.FINISHED).setUpdateFinishedAt(true));
    }

    private void updateProgress(int deletionStatusId, int totalExecutionDeleted) {
        // Sends only the progress field, a cumulative count across pages rather than the size of
        // the last page.
        deletionStatusService.updateDeletionStatus(deletionStatusId, new DeletionStatusUpdateDTO().setProgress(totalExecutionDeleted));
    }

}
