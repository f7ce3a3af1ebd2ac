/*
 * Service layer for deleting test data entries. It passes the test data id list straight through
 * to the entry repository, with no checks or changes on the way.
 */
package com.zaldaria.tm4j.core.testdataentry.service;

import com.zaldaria.tm4j.core.testdataentry.repository.TestDataEntryRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DeleteTestDataEntryService {

    private final TestDataEntryRepository testDataEntryRepository ;

    @Inject
    public DeleteTestDataEntryService(TestDataEntryRepository testDataEntryRepository) {
        this.testDataEntryRepository = testDataEntryRepository;
    }

    public void deleteTestDataEntryByTestDataIds(List<Integer> tesDataIds) {
        testDataEntryRepository.deleteTestDataEntryByTestDataIds(tesDataIds);
    }

}
