/*
 * Records and reads the state of bulk execution deletion runs through the repository, so a new run
 * can be refused while another is marked IN_PROGRESS and callers can poll the latest run.
 */
package com.zaldaria.tm4j.core.deletion.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ExecutionDeletionStatusResponseDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatus;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatusUpdateDTO;
import com.zaldaria.tm4j.core.deletion.repository.DeletionStatusRepository;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DeletionStatusService {

    private final DeletionStatusRepository deletionStatusRepository;

    @Inject
    public DeletionStatusService(DeletionStatusRepository deletionStatusRepository) {
        this.deletionStatusRepository = deletionStatusRepository;
    }

    /**
     * True when the repository finds an id for a status row in IN_PROGRESS; a null id means no run
     * is marked as running.
     */
    public boolean isDeleteProcessInProgress() {
        Integer id = deletionStatusRepository.getDeleteStatusIdByStatus(DeletionStatus.IN_PROGRESS);
        return id != null;
    }

    /**
     * Every new row starts as IN_PROGRESS, which is what the check above looks for; the returned
     * id is the handle that later progress and final-state updates use.
     */
    public Integer createDeletionStatus(String userKey, int testResultRecords) {
        return deletionStatusRepository.createDeletionStatus(DeletionStatus.IN_PROGRESS, userKey, testResultRecords);
    }

    public void updateDeletionStatus(int deletionStatusId, DeletionStatusUpdateDTO deletionStatusUpdateDTO) {
        deletionStatusRepository.updateDeletionStatus(deletionStatusId, deletionStatusUpdateDTO);
    }

    public ServiceResult<ExecutionDeletionStatusResponseDTO> getLastStatus() {
        return DefaultServiceResult.build(deletionStatusRepository.getLastStatus());
    }


}
