/*
 * Answers a paged TQL search for test case ids with two repository queries using the same tql and
 * archived filter: one fetches the requested page of ids, the other counts all matches. Both
 * results and the paging arguments are packed into a PaginatedResultsDTO and wrapped as a
 * ServiceResult.
 */
package com.zaldaria.tm4j.core.testcase.service.search;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class SearchTestCaseIdsByTQLService {

    private final TestCaseRepository testCaseRepository;

    @Inject
    public SearchTestCaseIdsByTQLService(TestCaseRepository testCaseRepository) {
        this.testCaseRepository = testCaseRepository;
    }

    public ServiceResult<PaginatedResultsDTO<Integer>> run(String tql, Long startAt, Long maxResults,
                                                           Boolean archived) {
        PaginatedResultsDTO<Integer> paginatedResultsDTO = getPaginatedResultsDTO(tql, startAt, maxResults, archived);
        return DefaultServiceResult.build(paginatedResultsDTO);
    }

    private PaginatedResultsDTO<Integer> getPaginatedResultsDTO(String tql, Long startAt, Long maxResults,
                                                                Boolean archived) {
        // The id query is limited to the requested page, but the count query below gets no startAt
        // or maxResults, so the total covers every match. For example, 250 matches with startAt
        // 100 and maxResults 50 give 50 ids and a count of 250.
        List<Integer> testCaseIds = getTestCaseIds(tql, startAt, maxResults, archived);
        Long count = getCount(tql, archived);
        // startAt and maxResults are passed through unchanged, so the result echoes the window the
        // caller asked for next to the full count.
        return PaginatedResultsDTO.build(testCaseIds, count, startAt, maxResults);
    }

    private List<Integer> getTestCaseIds(String tql, Long startAt, Long maxResults, Boolean archived) {
        return testCaseRepository.getTestCaseIdsByTQL(tql, startAt, maxResults, archived);
    }

    private Long getCount(String tql, Boolean archived) {
        return testCaseRepository.getTestCaseCountByTQL(tql, archived);
    }
}
