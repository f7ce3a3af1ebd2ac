/*
 * Creates a single test execution. The incoming DTO is completed with the cycle ID derived from
 * the cycle item, the project ID, a generated key, audit fields and defaults, and is then
 * inserted. Its steps are created next, a created event is published, and the stored ID and key
 * are returned. createTestExecution also refreshes calculated fields on the test case and cycle,
 * while createTestExecutionAsSubStep leaves that to the caller.
 */
package com.zaldaria.tm4j.core.testexecution.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.calculatedfields.CalculatedFieldsFacade;
import com.zaldaria.tm4j.core.key.KeyFacade;
import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;
import com.zaldaria.tm4j.core.testexecution.repository.TestExecutionRepository;
import com.zaldaria.tm4j.core.testexecutionstep.TestExecutionStepFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

import static java.util.Objects.requireNonNull;
import static java.util.Optional.ofNullable;

@Service
public class TestExecutionCreateService {
    private final TestExecutionRepository repository;
    private final KeyFacade keyFacade;
    private final UserFacade userFacade;
    private final EventPublisherFacade eventPublisherFacade;
    private final TestExecutionStepFacade testExecutionStepFacade;
    private final CalculatedFieldsFacade calculatedFieldsFacade;

    @Inject
    public TestExecutionCreateService(TestExecutionRepository repository,
                                      KeyFacade keyFacade,
                                      UserFacade userFacade,
                                      EventPublisherFacade eventPublisherFacade,
                                      TestExecutionStepFacade testExecutionStepFacade,
                                      CalculatedFieldsFacade calculatedFieldsFacade) {
        this.repository = repository;
        this.keyFacade = keyFacade;
        this.userFacade = userFacade;
        this.eventPublisherFacade = eventPublisherFacade;
        this.testExecutionStepFacade = testExecutionStepFacade;
        this.calculatedFieldsFacade = calculatedFieldsFacade;
    }

    public ServiceResult<IdAndKeyDTO> createTestExecution(NewTestExecutionDTO dto) {
        final ServiceResult<IdAndKeyDTO> serviceResult = createTestExecutionAsSubStep(dto);
        // dto.getTestCycleId() is read after the sub-step, so it sees the cycle ID that
        // setTestCycleId derived from the cycle item; it stays null when no item was given.
        updateCalculatedFields(dto.getTestCaseId(), dto.getTestCycleId());
        return serviceResult;
    }

    /**
     * Callers must leave testCycleId and projectId null, because both are derived here and a
     * preset value throws RuntimeException.
     */
    public ServiceResult<IdAndKeyDTO> createTestExecutionAsSubStep(NewTestExecutionDTO dto) {
        // Must run first: the project lookup below reads the cycle ID that this step fills in.
        setTestCycleId(dto);

        Long projectId = getTestExecutionProjectId(dto);
        Integer defaultTestExecutionStatusId = getDefaultTestExecutionStatus(projectId);

        setProjectId(dto, projectId);
        setKey(dto, projectId);
        setAuditableFields(dto);
        setTestExecutionStatus(dto, defaultTestExecutionStatusId);
        setAutomatedTestExecution(dto);
        // Clears the flag on earlier executions of the same cycle item in the database before the
        // new row is inserted with the flag set.
        setLastTestExecutionFlag(dto);
        setEstimatedTime(dto);

        final Integer testExecutionId = repository.createTestExecution(dto);

        // Steps get the project's default status even when the caller supplied a different status
        // for the execution itself.
        testExecutionStepFacade.createTestExecutionStepAsSubStep(dto.getTestCaseId(), testExecutionId, defaultTestExecutionStatusId);

        publishTestExecutionCreatedEvent(testExecutionId);

        // Reads the row back, so the returned key is the one stored for the new ID.
        return buildResultWithIdAndKey(testExecutionId);
    }

    private ServiceResult<IdAndKeyDTO> buildResultWithIdAndKey(Integer testExecutionId) {
        final TestExecutionProjectionDTO testExecutionProjectionDTO = repository.findFlatTestExecutionById(testExecutionId);
        final IdAndKeyDTO idAndKeyDTO = new IdAndKeyDTO();
        idAndKeyDTO.setId(testExecutionProjectionDTO.getId());
        idAndKeyDTO.setKey(testExecutionProjectionDTO.getKey());
        return DefaultServiceResult.build(idAndKeyDTO);

    }

    /**
     * The cycle ID is never taken from the caller; with no cycle item it stays null, which later
     * skips the cycle calculated-field update.
     */
    private void setTestCycleId(NewTestExecutionDTO dto) {
        ofNullable(dto.getTestCycleId()).ifPresent(testCycleId -> {
            throw new RuntimeException("Invalid usage: testCycleId should be retrieved via the testCycleItemId");
        });

        ofNullable(dto.getTestCycleItemId()).ifPresent(testCycleItemId -> {
            dto.setTestCycleId(getTestCycleId(testCycleItemId));
        });
    }

    private Integer getTestCycleId(Integer testCycleItemId) {
        return repository.getTestCycleIdByTestCycleItemId(testCycleItemId);
    }

    private void setProjectId(NewTestExecutionDTO dto, Long projectId) {
        ofNullable(dto.getProjectId()).ifPresent(dtoProjectId -> {
            throw new RuntimeException("Invalid usage: projectId should be retrieved via the testCycleId or testCaseId");
        });
        dto.setProjectId(projectId);
    }

    private void setKey(NewTestExecutionDTO dto, Long projectId) {
        String testExecutionKey = getTestExecutionKey(projectId);
        dto.setKey(testExecutionKey);
    }

    private String getTestExecutionKey(Long projectId) {
        String testExecutionKey = keyFacade.getNextTestExecutionKey(projectId).getResult();
        // A null key from KeyFacade fails fast with NullPointerException before anything is
        // inserted.
        return Objects.requireNonNull(testExecutionKey, "TestExecutionKey cannot be null");
    }

    /**
     * Uses the cycle ID set by setTestCycleId, which may be null, together with the test case ID.
     */
    public Long getTestExecutionProjectId(NewTestExecutionDTO testExecutionDTO) {
        Integer testCycleId = testExecutionDTO.getTestCycleId();
        Integer testCaseId = testExecutionDTO.getTestCaseId();
        return repository.getProjectId(testCycleId, testCaseId);
    }

    private void setAuditableFields(NewTestExecutionDTO testExecutionDTO) {
        // One timestamp and one user key fill both the created and updated fields, so they are
        // equal on a new execution; the time is taken in UTC.
        LocalDateTime currentUTCDate = LocalDateTime.now(ZoneOffset.UTC);
        String currentUserKey = getCurrentUserKey();
        testExecutionDTO.setCreatedBy(currentUserKey);
        testExecutionDTO.setUpdatedBy(currentUserKey);
        testExecutionDTO.setCreatedOn(currentUTCDate);
        testExecutionDTO.setUpdatedOn(currentUTCDate);
    }

    private String getCurrentUserKey() {
        return userFacade.getLoggedInUserKey().getResult();
    }

    /**
     * A status given by the caller is kept; only a null status falls back to the project default.
     */
    private void setTestExecutionStatus(NewTestExecutionDTO dto, Integer defaultTestExecutionStatusId) {
        if(dto.getTestExecutionStatusId() == null) {
            dto.setTestExecutionStatusId(defaultTestExecutionStatusId);
        }
    }

    private void updateCalculatedFields(Integer testCaseId, Integer testCycleId) {
        calculatedFieldsFacade.updateTestCaseLastTestExecutionStatus(Collections.singletonList(testCaseId));

        if (testCycleId != null) {
            calculatedFieldsFacade.updateTestCycleCalculatedFields(Collections.singletonList(testCycleId));
        }
    }

    /**
     * Null becomes false; an explicit true or false is kept.
     */
    private void setAutomatedTestExecution(NewTestExecutionDTO dto) {
        if(dto.getAutomated() == null) {
            dto.setAutomated(false);
        }
    }

    private void setLastTestExecutionFlag(NewTestExecutionDTO dto) {
        setLastTestExecutionFlagOfPreviousExecutionsToFalse(dto);
        dto.setLastTestResult(true);
    }

    private void setLastTestExecutionFlagOfPreviousExecutionsToFalse(NewTestExecutionDTO dto) {
        if(dto.getTestCycleItemId() == null) {
            return;
        }

        repository.updateTestCycleItemExecutionsLastExecutionFlagToFalse(dto.getTestCycleItemId());
    }

    /**
     * Always overwrites any caller-supplied estimated time with the test case's value, including
     * null if the repository returns null.
     */
    private void setEstimatedTime(NewTestExecutionDTO testExecutionDTO) {
        Long estimatedTimeFromTestCase = getEstimatedTimeFromTestCase(testExecutionDTO.getTestCaseId());
        testExecutionDTO.setEstimatedTime(estimatedTimeFromTestCase);
    }

    private Integer getDefaultTestExecutionStatus(Long projectId) {
        // A project without a default status stops creation with NullPointerException whose
        // message ends with the project ID, for example "...on project 10".
        return requireNonNull(repository.getDefaultTestExecutionStatus(projectId), "Default test execution status not found on project " + projectId);
    }

    private void publishTestExecutionCreatedEvent(Integer testExecutionId) {
        // The facade returns an optional callback; the event is published only when one is
        // present.
        eventPublisherFacade.prepareEventPublishForTestExecutionsCreate(Collections.singletonList(testExecutionId))
                .ifPresent(CallbackFunction::run);
    }

    private Long getEstimatedTimeFromTestCase(Integer testCaseId) {
        return repository.getTestCaseEstimatedTimeByTestCaseId(testCaseId);
    }


}
