/*
 * Turns a deletion status row into a response that carries the status enum and a percentage
 * string. map reads the count of processed records and the total of test result records, computes
 * the share done, and formats it with one decimal place.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.ExecutionDeletionStatusResponseDTO;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatus;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.briledex.testmanager.tqlimpl.QTables.DELETION_STATUS;

public final class ExecutionDeletionStatusResponseDTOMapping {
    private ExecutionDeletionStatusResponseDTOMapping() {
    }

    public static MappingProjection<ExecutionDeletionStatusResponseDTO> mapping =
            new MappingProjection<ExecutionDeletionStatusResponseDTO>(
                    ExecutionDeletionStatusResponseDTO.class,
                    DELETION_STATUS.status,
                    DELETION_STATUS.testResultRecords,
                    DELETION_STATUS.progress
            ) {
                @Override
                protected ExecutionDeletionStatusResponseDTO map(Tuple tuple) {
                    Integer total = tuple.get(DELETION_STATUS.testResultRecords);
                    Integer progress = tuple.get(DELETION_STATUS.progress);
                    double finish = 0;
                    // Both counts must be present and positive before dividing; otherwise finish
                    // stays 0, which also rules out dividing by zero. Example: a progress of 25
                    // out of 200 records gives 25 / 200 * 100 = 12.5.
                    if (total != null && total > 0 && progress != null && progress > 0) {
                        finish = ((double) progress / total) * 100;
                    }
                    // The status string must match a DeletionStatus constant name, or valueOf
                    // throws. String.format uses the default locale, so 12.5 renders as "12.5%"
                    // or, in some locales, "12,5%"; the zero case gives "0.0%".
                    return new ExecutionDeletionStatusResponseDTO()
                            .setDeletionStatus(DeletionStatus.valueOf(tuple.get(DELETION_STATUS.status)))
                            .setProgress(String.format("%2.1f%%", finish));
                }
            };
}
