/*
 * Forwards TQL test case search unchanged to SearchTestCasesByTQLService and returns its result;
 * TestCaseFacadeLegacy calls it.
 */
package com.zaldaria.tm4j.legacy.testcase.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;

import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseSearchServiceLegacy {

    private final SearchTestCasesByTQLService searchTestCasesByTQLService;

    @Inject
    public TestCaseSearchServiceLegacy(
            SearchTestCasesByTQLService searchTestCasesByTQLService
    ) {
        this.searchTestCasesByTQLService = searchTestCasesByTQLService;
    }

    /**
     * Returns the ServiceResult that SearchTestCasesByTQLService builds from one page of field
     * maps and the total match count.
     */
    public ServiceResult<PaginatedResultsDTO<Map<String, Object>>> searchTestCasesByTQL(String tql, Long startAt, Long maxResults, String fields, Boolean archived) {
        return searchTestCasesByTQLService.run(tql, startAt, maxResults, fields, archived);
    }
}
