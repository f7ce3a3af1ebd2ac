/*
 * Turns results that the DAO has grouped by environment into one count per environment. Each
 * group's tuples are reduced to their distinct trace-link issue ids, and the map key becomes the
 * group name with no id set. The groups are then sorted by count, largest first.
 */
package com.briledex.testmanager.service.reports;

import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.briledex.testmanager.service.reports.dto.IssuesReportedByGroupReportDTO;
import com.querydsl.core.Tuple;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Builds report for issues reported in test execution by environment
 */
@Component
public class IssuesReportedByEnvironmentReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;

    @Autowired
    public IssuesReportedByEnvironmentReport(IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
    }

    /**
     * Counts the distinct issues reported per environment, most reported first. Results without an
     * environment are counted under an empty name.
     */
    public List<IssuesReportedByGroupReportDTO> build(String tql) {
        // Each list holds the tuples of one environment. An issue reported on several results of
        // that environment appears once per result, hence the distinct count below. For example,
        // issue ids 7, 7 and 9 give a quantity of 2.
        Map<String, List<Tuple>> grouped = issuesReportedDuringTestingReportDAO.groupedByEnvironment(tql);
        // The sort is stable, so environments with equal counts keep the order in which the map
        // yields them.
        return grouped.entrySet().stream()
                .map(entry -> new IssuesReportedByGroupReportDTO(null, entry.getKey(),
                        (int) entry.getValue().stream().map(t -> t.get(TRACE_LINK.issueId())).distinct().count()))
                .sorted(Comparator.comparingInt(IssuesReportedByGroupReportDTO::getQuantity).reversed())
                .collect(Collectors.toList());
    }
}
