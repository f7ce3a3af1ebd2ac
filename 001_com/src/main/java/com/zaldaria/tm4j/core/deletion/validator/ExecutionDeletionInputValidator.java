/*
 * Turns the optional cutoff in the input into the date used for deletion, defaulting to three
 * months before now in UTC and rejecting any cutoff that is not strictly earlier than that.
 */
package com.zaldaria.tm4j.core.deletion.validator;

import com.zaldaria.tm4j.core.deletion.dto.ExecutionDeletionInputDTO;
import com.zaldaria.tm4j.core.deletion.exception.WrongCreatedBeforeDateException;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.springframework.stereotype.Service;

@Service
public class ExecutionDeletionInputValidator {

    public LocalDateTime getAndValidateCreatedBeforeDate(ExecutionDeletionInputDTO input) {

        LocalDateTime threeMonthsAgo = LocalDateTime.now(ZoneOffset.UTC).minusMonths(3);

        if (input.getDeleteExecutionsCreatedBefore() != null) {
            // The supplied instant is read as UTC so it compares on the same clock as the default;
            // a cutoff two months back throws, one four months back is returned unchanged.
            LocalDateTime createdBeforeDate = LocalDateTime.ofInstant(input.getDeleteExecutionsCreatedBefore().toInstant(), ZoneOffset.UTC);

            if (createdBeforeDate.isBefore(threeMonthsAgo)) {
                return createdBeforeDate;
            } else {
                throw new WrongCreatedBeforeDateException("You cannot delete executions created in the last 3 months");
            }
        } else {
            return threeMonthsAgo;
        }
    }
}
