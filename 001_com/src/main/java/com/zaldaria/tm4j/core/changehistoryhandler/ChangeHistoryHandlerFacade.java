/*
 * Entry point for preparing test cycle update histories: it forwards the cycle ids to the handler
 * test cycle service and returns that service's result unchanged.
 */
package com.zaldaria.tm4j.core.changehistoryhandler;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.changehistoryhandler.service.ChangeHistoryHandlerTestCycleService;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryHandlerFacade {

    private final ChangeHistoryHandlerTestCycleService changeHistoryHandlerTestCycleService;

    @Inject
    public ChangeHistoryHandlerFacade(ChangeHistoryHandlerTestCycleService changeHistoryHandlerTestCycleService) {
        this.changeHistoryHandlerTestCycleService = changeHistoryHandlerTestCycleService;
    }

    public Optional<CallbackFunction> prepareChangeHistoryForTestCycleUpdate(List<Integer> testCycleIds) {
        // An empty Optional from the service is passed through without change, so callers must
        // handle the case where no callback is returned.
        return changeHistoryHandlerTestCycleService.prepareChangeHistoryForTestCycleUpdate(testCycleIds);
    }

}
