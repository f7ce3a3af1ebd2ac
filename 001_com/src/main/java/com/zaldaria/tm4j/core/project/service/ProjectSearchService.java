/*
 * Reads project records for callers. listProjects returns one page of the stored projects that the
 * given user can see. Visibility comes from the Jira projects the facade returns for that user,
 * which the repository maps to stored ids. The page bounds are normalized through PaginationUtils
 * and the configured suppliers before the repository query runs. The remaining methods pass
 * straight through to the repository.
 */
package com.zaldaria.tm4j.core.project.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.PaginationMaxResultsSupplier;
import com.zaldaria.tm4j.common.utils.PaginationStartAtSupplier;
import com.zaldaria.tm4j.common.utils.PaginationUtils;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.project.repository.ProjectRepository;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectSearchService {
    private final ProjectRepository projectRepository;
    private final JiraProjectFacade jiraProjectFacade;
    private final PaginationStartAtSupplier paginationStartAtSupplier;
    private final PaginationMaxResultsSupplier paginationMaxResultsSupplier;

    @Inject
    public ProjectSearchService(ProjectRepository projectRepository,
                                JiraProjectFacade jiraProjectFacade,
                                PaginationStartAtSupplier paginationStartAtSupplier,
                                PaginationMaxResultsSupplier paginationMaxResultsSupplier) {
        this.projectRepository = projectRepository;
        this.jiraProjectFacade = jiraProjectFacade;
        this.paginationStartAtSupplier = paginationStartAtSupplier;
        this.paginationMaxResultsSupplier = paginationMaxResultsSupplier;
    }

    /**
     * Wraps the repository Optional, which is empty when no record exists for the id.
     */
    public ServiceResult<Optional<ProjectProjectionDTO>> findProjectByJiraProjectId(Integer jiraProjectId) {
        return DefaultServiceResult.build(projectRepository.findProjectByJiraProjectId(jiraProjectId));
    }

    /**
     * total counts every visible stored project, not just those on the page. For example, with 7
     * matching ids, total is 7 while the returned list holds at most the normalized maxResults
     * records.
     */
    public ServiceResult<PaginatedResultsDTO<ProjectProjectionDTO>> listProjects(ApplicationUser user, Long startAt, Long maxResults) {
        List<Integer> projectIds = getProjectIds(user);

        // Both bounds are normalized once and the same values go to the query and to the result
        // DTO, so the reported paging matches the records returned.
        Long normalizedStartAt = PaginationUtils.normalizedStartAt(paginationStartAtSupplier, startAt);
        Long normalizedMaxResults = PaginationUtils.normalizedMaxResults(paginationMaxResultsSupplier, maxResults);
        // Computed from the full id list before paging, so it stays the same whichever page is
        // requested.
        Long total = (long) projectIds.size();

        List<ProjectProjectionDTO> projectProjectionDTOs =
            projectRepository.findPaginatedProjectsByIds(projectIds, normalizedStartAt, normalizedMaxResults);

        return buildPaginatedResults(projectProjectionDTOs, total, normalizedStartAt, normalizedMaxResults);
    }

    private ServiceResult<PaginatedResultsDTO<ProjectProjectionDTO>> buildPaginatedResults(
        List<ProjectProjectionDTO> projectProjectionDTOs,
        Long total,
        Long normalizedStartAt,
        Long normalizedMaxResults
    ) {
        PaginatedResultsDTO<ProjectProjectionDTO> paginatedResultsDTO = PaginatedResultsDTO.build(
            projectProjectionDTOs,
            total,
            normalizedStartAt,
            normalizedMaxResults
        );

        return DefaultServiceResult.build(paginatedResultsDTO);
    }

    /**
     * Jira ids arrive as Long, while the repository returns Integer stored ids. This list is the
     * only basis for both the total and the page query.
     */
    private List<Integer> getProjectIds(ApplicationUser user) {
        List<Long> jiraProjectIds = jiraProjectFacade.getAllProjects(user)
            .getResult()
            .stream()
            .map(Project::getId)
            .collect(Collectors.toList());
        return projectRepository.findIdsByJiraProjectIds(jiraProjectIds);
    }

    public List<ProjectProjectionDTO> findProjectsByJiraProjectIds(List<Integer> jiraProjectIds) {
        return projectRepository.findProjectByJiraProjectIds(jiraProjectIds);
    }

    public boolean existsProjectsByJiraProjectIds(List<Integer> jiraProjectIds) {
        return projectRepository.existsProjectsByJiraProjectIds(jiraProjectIds);
    }
}
