/*
 * Creates a test cycle from a caller's DTO and an optional list of custom field values. It fills
 * server-side defaults into the DTO, stores it, and reads the stored row back by the returned id.
 * It then attaches trace links and custom field values, publishes a creation event and records
 * change history. Everything after the insert works from the new id and the re-read row, not from
 * the input.
 */
package com.zaldaria.tm4j.core.testcycle.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.core.key.KeyFacade;
import com.zaldaria.tm4j.core.testcycle.repository.TestCycleRepository;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleCreateService {
    private final TestCycleRepository testCycleRepository;
    private final KeyFacade keyFacade;
    private final EventPublisherFacade eventPublisherFacade;
    private final TraceLinkFacade traceLinkFacade;
    private final UserFacade userFacade;
    private final CustomFieldValueFacade customFieldValueFacade;
    private final ChangeHistoryFacade changeHistoryFacade;


    @Inject
    public TestCycleCreateService(TestCycleRepository testCycleRepository, KeyFacade keyFacade, EventPublisherFacade eventPublisherFacade,
                                  TraceLinkFacade traceLinkFacade, UserFacade userFacade,
                                  CustomFieldValueFacade customFieldValueFacade, ChangeHistoryFacade changeHistoryFacade) {
        this.testCycleRepository = testCycleRepository;
        this.keyFacade = keyFacade;
        this.eventPublisherFacade = eventPublisherFacade;
        this.traceLinkFacade = traceLinkFacade;
        this.userFacade = userFacade;
        this.customFieldValueFacade = customFieldValueFacade;
        this.changeHistoryFacade = changeHistoryFacade;
    }

    /**
     * The passed DTO is changed in place, so the caller's object ends up holding the generated
     * key, creator and zeroed counters. The custom field list may be null, in which case no values
     * are written.
     */
    public ServiceResult<TestCycleProjectionDTO> createTestCycle(TestCycleProjectionDTO testCycleProjectionDTO,
                                                                 List<CustomFieldValueProjectionDTO> customFieldValuesDTO) {
        setDefaultValues(testCycleProjectionDTO);
        Integer testCycleId = testCycleRepository.create(testCycleProjectionDTO);
        // The row is read back so that the trace links, the change-history entry and the returned
        // result all see what was stored, including its id.
        TestCycleProjectionDTO testCycle = testCycleRepository.findTestCycleById(testCycleId);
        traceLinkFacade.createTraceLinksForTestCycle(testCycle);
        createCustomFields(customFieldValuesDTO, testCycleId);
        // The event is prepared for a one-element id list and run at once when a callback comes
        // back; an empty Optional means nothing is published.
        eventPublisherFacade.prepareEventPublishForTestCyclesCreate(Collections.singletonList(testCycleId))
                .ifPresent(CallbackFunction::run);
        changeHistoryFacade.registerTestCycleCreate(testCycle);

        return DefaultServiceResult.build(testCycle);
    }

    /**
     * Overwrites whatever the caller put in these fields, so a new cycle always starts with a
     * fresh key, the current user, zero counts and empty lists.
     */
    private void setDefaultValues(TestCycleProjectionDTO dto) {
        // Keys are drawn per project, so the project id must already be set on the DTO.
        dto.setKey(keyFacade.getNextTestCycleKey(dto.getProjectId()).getResult());
        dto.setCreatedOn(LocalDateTime.now());
        dto.setCreatedBy(userFacade.getLoggedInUserKey().getResult());
        // Environment ids and user keys are held as text, and "[]" writes an empty list in that
        // form.
        dto.setEnvironmentIds("[]");
        dto.setEstimatedTime(0);
        dto.setExecutionTime(0);
        dto.setIssueCount(0);
        dto.setTestCaseCount(0);
        dto.setUserKeys("[]");
    }

    /**
     * Each value is given the new cycle's id before it is created, which also changes the caller's
     * objects. An empty list writes nothing.
     */
    private void createCustomFields(List<CustomFieldValueProjectionDTO> customFieldValuesDTO, Integer testCycleId) {
        if (customFieldValuesDTO != null) {
            customFieldValuesDTO.forEach(customFieldValueProjectionDTO -> {
                customFieldValueProjectionDTO.setTestCycleId(testCycleId);
                customFieldValueFacade.create(customFieldValueProjectionDTO);
            });
        }
    }
}
