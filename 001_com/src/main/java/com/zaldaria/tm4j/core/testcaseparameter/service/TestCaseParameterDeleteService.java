/*
 * Service step for deleting test case parameters. It adds no checks and forwards the test case ID
 * list as given to the repository, which runs the delete in one transaction.
 */
package com.zaldaria.tm4j.core.testcaseparameter.service;

import com.zaldaria.tm4j.core.testcaseparameter.repository.TestCaseParameterRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseParameterDeleteService {
    private final TestCaseParameterRepository testCaseParameterRepository;

    @Inject
    public TestCaseParameterDeleteService(TestCaseParameterRepository testCaseParameterRepository) {
        this.testCaseParameterRepository = testCaseParameterRepository;
    }

    public void deleteDeleteTestCaseParametersByTestCaseIds(List<Integer> testCaseIds) {
        testCaseParameterRepository.deleteDeleteTestCaseParametersByTestCaseIds(testCaseIds);
    }
}
