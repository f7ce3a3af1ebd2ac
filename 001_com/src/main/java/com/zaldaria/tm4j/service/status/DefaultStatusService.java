/*
 * Serves status lookups for test cases, test cycles and test executions by passing each status id
 * to the option value facade. Each method returns the facade's ServiceResult unchanged, so success
 * and failure reporting are decided there.
 */
package com.zaldaria.tm4j.service.status;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.status.StatusService;
import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;
import com.zaldaria.tm4j.core.optionvalue.OptionValueFacade;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DefaultStatusService implements StatusService {

    private final OptionValueFacade optionValueFacade;

    @Inject
    public DefaultStatusService(OptionValueFacade optionValueFacade) {
        this.optionValueFacade = optionValueFacade;
    }

    @Override
    public ServiceResult<TestCaseStatusModel> getTestCaseStatusModelById(String userKey, Long statusId) {
        // The three methods differ only in which facade lookup they call; this one resolves test
        // case statuses.
        return optionValueFacade.getTestCaseStatusModelById(statusId);
    }

    @Override
    public ServiceResult<TestCycleStatusModel> getTestCycleStatusModelById(String userKey,
                                                                           Long statusId) {
        // Resolves test cycle statuses through the matching facade lookup.
        return optionValueFacade.getTestCycleStatusModelById(statusId);
    }

    @Override
    public ServiceResult<TestExecutionStatusModel> getTestExecutionStatusModelById(String userKey,
                                                                                   Long statusId) {
        // Resolves test execution statuses the same way.
        return optionValueFacade.getTestExecutionStatusModelById(statusId);
    }
}
