/*
 * Thin pass-through to TestExecutionRepository for executions created before a given date that the
 * repository selects as not being the last test result. It offers these as a bounded batch of ids
 * and as a total count.
 */
package com.zaldaria.tm4j.core.testexecution.service;

import com.zaldaria.tm4j.core.testexecution.repository.TestExecutionRepository;

import java.time.LocalDateTime;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionService {
    private final TestExecutionRepository testExecutionRepository;

    @Inject
    public TestExecutionService(TestExecutionRepository testExecutionRepository) {
        this.testExecutionRepository = testExecutionRepository;
    }

    /**
     * All three arguments go to the repository unchanged; this service adds no checks on lastId or
     * limit.
     */
    public List<Integer> getNotLastTestResultExecutionIdsToDelete(LocalDateTime createdBeforeDate, int lastId, int limit) {
        return testExecutionRepository.getNotLastTestResultExecutionIdsToDelete(createdBeforeDate, lastId, limit);
    }

    public Long getNotLastTestResultExecutionsCount(LocalDateTime createdBeforeDate) {
        return testExecutionRepository.getNotLastTestResultExecutionsCount(createdBeforeDate);
    }
}
