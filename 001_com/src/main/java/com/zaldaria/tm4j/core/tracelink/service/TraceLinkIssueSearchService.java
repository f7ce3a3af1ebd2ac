/*
 * Answers issue-centred questions about trace links: how many test case links point to one issue,
 * and which issues have coverage links whose last test results fall among given statuses. The
 * count path rejects a null issue id with a validation result before touching the repository. The
 * status search resolves the coverage link type through the type service and passes its id to the
 * repository query.
 */
package com.zaldaria.tm4j.core.tracelink.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.zaldaria.tm4j.core.tracelinktype.service.TraceLinkTypeService;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TraceLinkIssueSearchService {
    private final TraceLinkRepository traceLinkRepository;
    private final TraceLinkTypeService traceLinkTypeService;

    @Inject
    public TraceLinkIssueSearchService(TraceLinkRepository traceLinkRepository, TraceLinkTypeService traceLinkTypeService) {

        this.traceLinkRepository = traceLinkRepository;
        this.traceLinkTypeService = traceLinkTypeService;
    }

    /**
     * Used by the count method so that a null id yields a result with the "Invalid issueId"
     * message and no count.
     */
    private static ServiceResult<Long> buildInvalidResult() {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage("Invalid issueId");
        return DefaultServiceResult.build(validationResult);
    }

    public ServiceResult<Long> getTestCaseTraceLinkCountByIssueId(Long issueId) {
        if (issueId == null) {
            return buildInvalidResult();
        }
        Long countByIssueId = getCountByIssueId(issueId);
        return DefaultServiceResult.build(countByIssueId);
    }

    public List<Long> getIssueIdsWithLastTestResults(List<Integer> testResultStatusIds) {
        // The coverage type is looked up on each call, and its id narrows the repository query to
        // coverage links only.
        TraceLinkTypeProjectionDTO coverageTraceLinkType = traceLinkTypeService.getTypeBySystemKey(TraceLinkTypeEntity.SystemKey.COVERAGE);
        return traceLinkRepository.getIssueIdsWithLastTestResults(testResultStatusIds, coverageTraceLinkType.getId());
    }

    private Long getCountByIssueId(Long issueId) {
        return traceLinkRepository.getTestCaseTraceLinkCountByIssueId(issueId);
    }
}
