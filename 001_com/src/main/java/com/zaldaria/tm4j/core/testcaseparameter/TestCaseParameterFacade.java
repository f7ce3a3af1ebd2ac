/*
 * Exposes deletion of test case parameters by their owning test case IDs as a Spring service. Each
 * call goes unchanged to the injected delete service, which hands it on to the repository.
 */
package com.zaldaria.tm4j.core.testcaseparameter;

import com.zaldaria.tm4j.core.testcaseparameter.service.TestCaseParameterDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseParameterFacade {

    private final TestCaseParameterDeleteService testCaseParameterDeleteService;

    @Inject
    public TestCaseParameterFacade(TestCaseParameterDeleteService testCaseParameterDeleteService) {
        this.testCaseParameterDeleteService = testCaseParameterDeleteService;
    }

    public void deleteDeleteTestCaseParametersByTestCaseIds(List<Integer> testCaseIds) {
        testCaseParameterDeleteService.deleteDeleteTestCaseParametersByTestCaseIds(testCaseIds);
    }
}
