/*
 * Exposes test cycle item deletion and creation by forwarding each call unchanged to
 * TestCycleItemDeleteService or TestCycleItemCreateService, and holds no state beyond those two
 * services.
 */
package com.zaldaria.tm4j.core.testcycleitem;

import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.zaldaria.tm4j.core.testcycleitem.service.TestCycleItemCreateService;
import com.zaldaria.tm4j.core.testcycleitem.service.TestCycleItemDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleItemFacade {
    private final TestCycleItemDeleteService testCycleItemDeleteService;
    private final TestCycleItemCreateService testCycleItemCreateService;

    @Inject
    public TestCycleItemFacade(TestCycleItemDeleteService testCycleItemDeleteService,
                               TestCycleItemCreateService testCycleItemCreateService) {
        this.testCycleItemDeleteService = testCycleItemDeleteService;
        this.testCycleItemCreateService = testCycleItemCreateService;
    }

    /**
     * Deletes the items that belong to the given test cycles, not items that have these IDs.
     */
    public void deleteTestCycleItemByTestCycleIdsAsSubStep(List<Integer> testCycleIds) {
        testCycleItemDeleteService.deleteTestCycleItemByTestCycleIdsAsSubStep(testCycleIds);
    }

    /**
     * Takes the IDs of the items themselves and hands them to the service method
     * deleteTestCycleItemByIdsAsSubStep.
     */
    public void deleteTestCycleItemByTestCycleItemIdsAsSubStep(List<Integer> testCycleItemIds) {
        testCycleItemDeleteService.deleteTestCycleItemByIdsAsSubStep(testCycleItemIds);
    }

    public void createTestCycleItemsAsSubStep(List<AddedTestCycleItemDTO> addedTestCycleItemsDTO) {
        testCycleItemCreateService.createTestCycleItemsAsSubStep(addedTestCycleItemsDTO);
    }
}
