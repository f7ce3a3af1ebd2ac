/*
 * Deletes the test data owned by a list of test cases, along with the entries stored under that
 * test data. The test data ids are looked up once and then drive both deletes.
 */
package com.zaldaria.tm4j.core.testdata.service;

import com.zaldaria.tm4j.core.testdata.repository.TestDataRepository;
import com.zaldaria.tm4j.core.testdataentry.TestDataEntryFacade;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DeleteTestDataService {

    private final TestDataRepository testDataRepository;

    private final TestDataEntryFacade testDataEntryFacade;

    @Inject
    public DeleteTestDataService(TestDataRepository testDataRepository, TestDataEntryFacade testDataEntryFacade) {
        this.testDataRepository = testDataRepository;
        this.testDataEntryFacade = testDataEntryFacade;
    }

    public void deleteTestDataByTestCaseIds(List<Integer> testCaseIds) {
        List<Integer> testDataIds = testDataRepository.getTestDataIdsByTestCaseIds(testCaseIds);
        // An empty lookup skips both calls. Entries are removed before their parent rows, so none
        // are left holding a removed test data id.
        if (!testDataIds.isEmpty()) {
            testDataEntryFacade.deleteTestDataEntryByTestDataIds(testDataIds);
            testDataRepository.deleteTestDataByIds(testDataIds);
        }
    }
}
