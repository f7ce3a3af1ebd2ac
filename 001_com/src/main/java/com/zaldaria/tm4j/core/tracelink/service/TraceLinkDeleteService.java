/*
 * Removes trace links in bulk by the ids of the test executions, execution steps, test cycles or
 * test cases they point to, each method handing its list straight to the repository. The execution
 * and step variants wrap the outcome in a service result built with no arguments, while the cycle
 * and case variants return nothing.
 */
package com.zaldaria.tm4j.core.tracelink.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TraceLinkDeleteService {
    private final TraceLinkRepository traceLinkRepository;

    @Inject
    public TraceLinkDeleteService(TraceLinkRepository traceLinkRepository) {
        this.traceLinkRepository = traceLinkRepository;
    }

    public ServiceResult<Void> deleteTraceLinkByTestExecutionIds(List<Integer> testExecutionIds) {
        traceLinkRepository.deleteTraceLinkByTestExecutionIds(testExecutionIds);
        // The result carries no value of its own, so callers only learn that the repository call
        // returned without throwing.
        return DefaultServiceResult.build();
    }

    public ServiceResult<Void> deleteTraceLinkByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        traceLinkRepository.deleteTraceLinkByTestExecutionStepIds(testExecutionStepIds);
        return DefaultServiceResult.build();
    }

    public void deleteTraceLinkByTestCycleIds(List<Integer> testCycleIds) {
        traceLinkRepository.deleteTraceLinkByTestCycleIds(testCycleIds);
    }

    public void deleteTraceLinksByTestCaseIds(List<Integer> testCaseIds) {
        traceLinkRepository.deleteTraceLinksByTestCaseIds(testCaseIds);
    }
}
