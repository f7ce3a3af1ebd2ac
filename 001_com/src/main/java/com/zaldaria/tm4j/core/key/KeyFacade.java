/*
 * Produces the next test cycle or test execution key for a project: each method forwards the
 * project id to KeyService and returns its ServiceResult unchanged.
 */
package com.zaldaria.tm4j.core.key;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.key.service.KeyService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class KeyFacade {

    private final KeyService keyService;

    @Inject
    public KeyFacade(KeyService keyService) {
        this.keyService = keyService;
    }

    public ServiceResult<String> getNextTestCycleKey(Long projectId) {
        return keyService.getNextTestCycleKey(projectId);
    }

    public ServiceResult<String> getNextTestExecutionKey(Long projectId) {
        return keyService.getNextTestExecutionKey(projectId);
    }
}
