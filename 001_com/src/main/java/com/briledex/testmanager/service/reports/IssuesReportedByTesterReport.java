package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.briledex.testmanager.service.reports.dto.IssuesReportedByGroupReportDTO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds report for issues reported in test execution by tester
 */
@Component
public class IssuesReportedByTesterReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public IssuesReportedByTesterReport(IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                        JiraDependenciesResolver jiraDependenciesResolver) {
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Counts the distinct issues reported per user who executed the results, most reported first.
     * Issues no longer found in Jira are not counted.
     */
    public List<IssuesReportedByGroupReportDTO> build(String tql) {
        Map<UserReportDTO, List<Issue>> grouped = issuesReportedDuringTestingReportDAO.groupedByUser(tql, TQLTables.TEST_RESULT.userKey());
        // Results without an executing user keep a null key and are not looked up.
        jiraDependenciesResolver.addUserNames(grouped.keySet().stream().filter(user -> user.getKey() != null).collect(Collectors.toList()));

        return grouped.entrySet().stream()
                .map(entry -> new IssuesReportedByGroupReportDTO(entry.getKey().getKey(), entry.getKey().getName(), entry.getValue().size()))
                .sorted(Comparator.comparingInt(IssuesReportedByGroupReportDTO::getQuantity).reversed())
                .collect(Collectors.toList());
    }
}
