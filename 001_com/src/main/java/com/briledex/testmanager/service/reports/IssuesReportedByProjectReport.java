/*
 * Counts reported issues per test-case project. The DAO groups result tuples by project id, and
 * each id becomes a ProjectReportDTO whose key and name are filled in by JiraDependenciesResolver.
 * Each group's quantity is its number of distinct trace-link issue ids, and the groups are sorted
 * largest first.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.briledex.testmanager.service.reports.dto.IssuesReportedByGroupReportDTO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.Tuple;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Builds report for issues reported in test execution by project
 */
@Component
public class IssuesReportedByProjectReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public IssuesReportedByProjectReport(IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                         JiraDependenciesResolver jiraDependenciesResolver) {
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Counts the distinct issues reported per project of the test case, most reported first.
     */
    public List<IssuesReportedByGroupReportDTO> build(String tql) {
        Map<Long, List<Tuple>> grouped = issuesReportedDuringTestingReportDAO.groupedByProject(tql);
        // Each DTO starts with only its id; the key and name are added by addProjectNames.
        List<ProjectReportDTO> projects = grouped.keySet().stream().map(projectId -> {
            ProjectReportDTO project = new ProjectReportDTO();
            project.setId(projectId);
            return project;
        }).collect(Collectors.toList());
        // Must run before the mapping below, which reads key and name from these same objects.
        jiraDependenciesResolver.addProjectNames(projects);

        // The project id links each DTO back to its group of tuples, so the resolver must leave
        // ids unchanged. For example, a project whose tuples hold issues 4, 4 and 5 gets quantity
        // 2.
        return projects.stream()
                .map(project -> new IssuesReportedByGroupReportDTO(project.getKey(), project.getName(),
                        (int) grouped.get(project.getId()).stream().map(t -> t.get(TRACE_LINK.issueId())).distinct().count()))
                .sorted(Comparator.comparingInt(IssuesReportedByGroupReportDTO::getQuantity).reversed())
                .collect(Collectors.toList());
    }
}
