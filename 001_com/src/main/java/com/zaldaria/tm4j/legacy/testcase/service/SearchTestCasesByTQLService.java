/*
 * Runs a TQL test case search in two stages. First it fetches one page of matching test case IDs
 * together with the total count. Then it loads those entities, maps them to field maps and puts
 * them back in the page's ID order. The total, startAt and maxResults pass into the returned page
 * unchanged, so only the result list comes from this class's own work.
 */
package com.zaldaria.tm4j.legacy.testcase.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.ResultsUtils;
import com.zaldaria.tm4j.core.testcase.service.search.SearchTestCaseIdsByTQLService;
import com.zaldaria.tm4j.legacy.testcase.fieldsresolver.TestCaseFieldsResolver;
import com.zaldaria.tm4j.legacy.testcase.repository.TestCaseRepositoryLegacy;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class SearchTestCasesByTQLService {

    private final TestCaseRepositoryLegacy testCaseRepositoryLegacy;
    private final TestCaseFieldsResolver testCaseFieldsResolver;
    private final SearchTestCaseIdsByTQLService searchTestCaseIdsByTQLService;

    @Inject
    public SearchTestCasesByTQLService(
            TestCaseRepositoryLegacy testCaseRepositoryLegacy,
            TestCaseFieldsResolver testCaseFieldsResolver,
            SearchTestCaseIdsByTQLService searchTestCaseIdsByTQLService
    ) {
        this.testCaseRepositoryLegacy = testCaseRepositoryLegacy;
        this.testCaseFieldsResolver = testCaseFieldsResolver;
        this.searchTestCaseIdsByTQLService = searchTestCaseIdsByTQLService;
    }

    public ServiceResult<PaginatedResultsDTO<Map<String, Object>>> run(String tql, Long startAt, Long maxResults, String fields, Boolean archived) {
        PaginatedResultsDTO<Map<String, Object>> paginatedTestCases = getPaginatedResultsDTO(tql, startAt, maxResults, fields, archived);
        return DefaultServiceResult.build(paginatedTestCases);
    }

    private PaginatedResultsDTO<Map<String, Object>> getPaginatedResultsDTO(String tql, Long startAt, Long maxResults, String fields, Boolean archived) {
        // IDs are fetched first so that only one page of entities is loaded and mapped, not every
        // match.
        PaginatedResultsDTO<Integer> paginatedTestCaseIds = getPaginatedTestCaseIds(tql, startAt, maxResults, archived);

        // The total counts all matches, not just this page: 250 matches with maxResults 50 give a
        // page of at most 50 maps and a total of 250.
        Long count = paginatedTestCaseIds.getTotal();
        List<Integer> testCaseIds = paginatedTestCaseIds.getResults();
        List<Map<String, Object>> orderedTestCasesMap = getOrderedTestCasesMap(testCaseIds, fields);

        return PaginatedResultsDTO.build(orderedTestCasesMap, count, startAt, maxResults);
    }

    private PaginatedResultsDTO<Integer> getPaginatedTestCaseIds(String tql, Long startAt, Long maxResults, Boolean archived) {
        // Unwraps the ServiceResult from the core ID search; archived is used only here, since
        // field selection happens after the IDs are known.
        return searchTestCaseIdsByTQLService.run(tql, startAt, maxResults, archived).getResult();
    }

    private List<Map<String, Object>> getOrderedTestCasesMap(List<Integer> testCaseIds, String fields) {
        TestCaseEntity[] testCaseEntities = getTestCaseEntities(testCaseIds);
        List<Map<String, Object>> testCasesMap = getTestCasesMap(fields, testCaseEntities);
        // The repository returns entities sorted by ID, so this step restores the order of
        // testCaseIds from the search: IDs [7, 3, 5] come back from the database as 3, 5, 7 and
        // are reordered to 7, 3, 5.
        return ResultsUtils.orderResultsById(testCaseIds, testCasesMap);
    }

    private TestCaseEntity[] getTestCaseEntities(List<Integer> testCaseIds) {
        return testCaseRepositoryLegacy.getTestCaseEntitiesByIds(testCaseIds);
    }

    private List<Map<String, Object>> getTestCasesMap(String fields, TestCaseEntity[] testCaseEntities) {
        // A fresh mapper is built for each batch because its rules are constructed with these same
        // entities, and then that same array is mapped.
        return testCaseFieldsResolver.resolveForSearchTestCasesByTQL(testCaseEntities, fields).mapAll(testCaseEntities);
    }
}
