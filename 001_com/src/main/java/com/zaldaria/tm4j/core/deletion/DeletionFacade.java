/*
 * Entry point for bulk deletion of test executions and for reading the progress of the latest
 * deletion run. A request is first handed to ExecutionDeletionInputValidator, which turns the
 * submitted cut-off into a LocalDateTime. Only a date that passes validation reaches
 * ExecutionDeletionProcessService, so a bad date never starts a deletion. Status reads go straight
 * to DeletionStatusService.
 */
package com.zaldaria.tm4j.core.deletion;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ExecutionDeletionStatusResponseDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.deletion.dto.DeletionResponseDTO;
import com.zaldaria.tm4j.core.deletion.dto.ExecutionDeletionInputDTO;
import com.zaldaria.tm4j.core.deletion.exception.WrongCreatedBeforeDateException;
import com.zaldaria.tm4j.core.deletion.service.DeletionStatusService;
import com.zaldaria.tm4j.core.deletion.service.ExecutionDeletionProcessService;
import com.zaldaria.tm4j.core.deletion.validator.ExecutionDeletionInputValidator;

import java.time.LocalDateTime;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DeletionFacade {

    private final ExecutionDeletionInputValidator executionDeletionInputValidator;
    private final ExecutionDeletionProcessService executionDeletionProcessService;
    private final DeletionStatusService deletionStatusService;

    @Inject
    public DeletionFacade(final ExecutionDeletionProcessService executionDeletionProcessService,
                          final ExecutionDeletionInputValidator executionDeletionInputValidator,
                          final DeletionStatusService deletionStatusService) {
        this.executionDeletionProcessService = executionDeletionProcessService;
        this.executionDeletionInputValidator = executionDeletionInputValidator;
        this.deletionStatusService = deletionStatusService;
    }

    /**
     * A WrongCreatedBeforeDateException from the validator is caught and returned as an invalid
     * validation result carrying the exception's message, rather than propagating. Any other
     * exception still escapes to the caller.
     */
    public ServiceResult<DeletionResponseDTO> deleteTestExecutions(final ExecutionDeletionInputDTO input) {
        // Declared outside the try so the value assigned inside it can be used after the catch
        // returns early.
        LocalDateTime createdBeforeDate;
        try {
            createdBeforeDate = executionDeletionInputValidator.getAndValidateCreatedBeforeDate(input);
        } catch (WrongCreatedBeforeDateException e) {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(e.getMessage()));
        }

        return executionDeletionProcessService.deleteTestExecutions(createdBeforeDate);
    }

    /**
     * No validation here; the result comes as is from DeletionStatusService.
     */
    public ServiceResult<ExecutionDeletionStatusResponseDTO> getLastStatus() {
        return deletionStatusService.getLastStatus();
    }

}
