/*
 * Removes the test execution steps that belong to a set of test executions, together with the data
 * attached to those steps. The step ids are resolved once from the repository, and the same list
 * is passed to the attachment, trace-link and custom-field cleanups before the step rows
 * themselves are deleted.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.core.testexecutionstep.repository.TestExecutionStepRepository;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionStepDeleteService {

    private final TestExecutionStepRepository testExecutionStepRepository;
    private final AttachmentFacade attachmentFacade;
    private final CustomFieldService customFieldService;
    private final TraceLinkFacade traceLinkFacade;

    @Inject
    public TestExecutionStepDeleteService(TestExecutionStepRepository testExecutionStepRepository,
                                          AttachmentFacade attachmentFacade,
                                          CustomFieldService customFieldService,
                                          TraceLinkFacade traceLinkFacade) {
        this.testExecutionStepRepository = testExecutionStepRepository;
        this.attachmentFacade = attachmentFacade;
        this.customFieldService = customFieldService;
        this.traceLinkFacade = traceLinkFacade;
    }

    /**
     * Keeps only the ids from the projections. Collecting a parallel stream into a list still
     * keeps the repository's order.
     */
    public ServiceResult deleteTestExecutionStepByTestExecutionIds(List<Integer> testExecutionIds) {
        List<Integer> testExecutionStepIds = testExecutionStepRepository
            .findTestExecutionStepByTestExecutionIds(testExecutionIds)
            .parallelStream()
            .map(TestExecutionStepProjectionDTO::getId)
            .collect(Collectors.toList());
        return delete(testExecutionStepIds);
    }

    /**
     * Records keyed by step id are removed before the steps, so nothing is left pointing at a
     * deleted step. The result is the default built result whatever the calls did, and failures
     * surface only as exceptions.
     */
    private ServiceResult delete(List<Integer> testExecutionStepIds) {
        attachmentFacade.deleteAttachmentByTestExecutionStepIds(testExecutionStepIds);
        traceLinkFacade.deleteTraceLinkByTestExecutionStepIds(testExecutionStepIds);
        customFieldService.deleteCustomFieldValueByTestExecutionStepIds(testExecutionStepIds);
        testExecutionStepRepository.deleteTestExecutionStepByIds(testExecutionStepIds);
        return DefaultServiceResult.build();
    }
}
