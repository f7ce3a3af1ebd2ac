/*
 * Entry point other modules use to delete test data entries. It passes the test data id list
 * unchanged to the delete service, which hands it on to the repository.
 */
package com.zaldaria.tm4j.core.testdataentry;

import com.zaldaria.tm4j.core.testdataentry.service.DeleteTestDataEntryService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestDataEntryFacade {

    private final DeleteTestDataEntryService deleteTestDataEntryService;

    @Inject
    public TestDataEntryFacade(DeleteTestDataEntryService deleteTestDataEntryService) {
        this.deleteTestDataEntryService = deleteTestDataEntryService;
    }

    public void deleteTestDataEntryByTestDataIds(List<Integer> tesDataIds) {
        deleteTestDataEntryService.deleteTestDataEntryByTestDataIds(tesDataIds);
    }

}
