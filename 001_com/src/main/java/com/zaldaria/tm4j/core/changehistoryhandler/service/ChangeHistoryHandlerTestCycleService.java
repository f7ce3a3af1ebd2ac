/*
 * Records test-cycle changes in two steps around an update. A caller first calls
 * prepareChangeHistoryForTestCycleUpdate with the ids about to change, which loads snapshots of
 * those cycles now. It then runs the returned callback after the update, and that callback reloads
 * each cycle and hands the old and new pair to the change-history facade. If the callback runs
 * before the update, each pair compares a cycle with itself.
 */
package com.zaldaria.tm4j.core.changehistoryhandler.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.changehistoryhandler.repository.ChangeHistoryHandlerRepository;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryHandlerTestCycleService {
    private static final Logger.Log logger = LogUtils.getLog(ChangeHistoryHandlerTestCycleService.class);

    private final ChangeHistoryFacade changeHistoryFacade;
    private final ChangeHistoryHandlerRepository changeHistoryHandlerRepository;

    @Inject
    public ChangeHistoryHandlerTestCycleService(ChangeHistoryFacade changeHistoryFacade,
                                                ChangeHistoryHandlerRepository changeHistoryHandlerRepository) {
        this.changeHistoryFacade = changeHistoryFacade;
        this.changeHistoryHandlerRepository = changeHistoryHandlerRepository;
    }

    /**
     * Returns empty when the repository throws NotFoundException, so callers must handle a missing
     * callback; otherwise the snapshots stay captured in the returned lambda until it runs.
     */
    public Optional<CallbackFunction> prepareChangeHistoryForTestCycleUpdate(List<Integer> testCycleIds) {
        List<TestCycleProjectionDTO> originalTestCycles;

        try {
            originalTestCycles = changeHistoryHandlerRepository.findTestCycleByIds(testCycleIds);
        } catch (NotFoundException e) {
            logger.debug(String.format("No testCycles found for ids: %s. Skipping testCycleUpdate changeHistory registration", testCycleIds));
            return Optional.empty();
        }

        // The new state is read by id inside the callback, not here, so it reflects whatever was
        // written between prepare and the callback's execution; it runs one lookup and one
        // registration per snapshot.
        return Optional.of(() -> originalTestCycles.forEach(originalTestCycle -> {
            TestCycleProjectionDTO newTestCycle = changeHistoryHandlerRepository.findTestCycleById(originalTestCycle.getId());

            changeHistoryFacade.registerTestCycleUpdate(originalTestCycle, newTestCycle);
        }));
    }
}
