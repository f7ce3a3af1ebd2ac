/*
 * Exposes TQL test case search to callers by passing every argument unchanged to
 * TestCaseSearchServiceLegacy and returning its paginated result as it comes back.
 */
package com.zaldaria.tm4j.legacy.testcase;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.legacy.testcase.service.TestCaseSearchServiceLegacy;

import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseFacadeLegacy {

    private final TestCaseSearchServiceLegacy testCaseSearchServiceLegacy;

    @Inject
    public TestCaseFacadeLegacy(
            TestCaseSearchServiceLegacy testCaseSearchServiceLegacy
    ) {
        this.testCaseSearchServiceLegacy = testCaseSearchServiceLegacy;
    }

    /**
     * Returns one page of test cases as maps from field name to value. startAt and maxResults pick
     * the page, fields limits which fields appear, and archived goes on to the ID search.
     */
    public ServiceResult<PaginatedResultsDTO<Map<String, Object>>> searchTestCasesByTQL(String tql, Long startAt, Long maxResults, String fields, Boolean archived) {
        return testCaseSearchServiceLegacy.searchTestCasesByTQL(tql, startAt, maxResults, fields, archived);
    }
}
