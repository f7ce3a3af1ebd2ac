package com.briledex.testmanager.reportsimpl;

import com.zaldaria.tm4j.reports.TraceabilityTreeReport;
import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.TestResultStatusDAO;
import com.zaldaria.tm4j.reports.dao.TraceLinkReportDAO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.TQLHelperHacks;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.briledex.testmanager.dao.ProjectDAO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean that supplies the dependencies to the shared traceability report logic and the
 * project ids its queries are restricted to.
 */
@Component
public class TraceabilityTreeReportImpl extends TraceabilityTreeReport {
    /**
     * Used here only to turn the project keys found in the TQL into ids.
     */
    private final ProjectDAO projectDAO;

    @Autowired
    public TraceabilityTreeReportImpl(TQLQueryRunner tqlQueryRunner, TestResultStatusDAO testResultStatusDAO,
                                      IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                      JiraDependenciesResolver jiraDependenciesResolver, TraceLinkReportDAO traceLinkReportDAO,
                                      ProjectDAO projectDAO) {
        super(tqlQueryRunner, testResultStatusDAO, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver, traceLinkReportDAO);
        this.projectDAO = projectDAO;
    }

    /**
     * Projects named by key in the TQL, resolved to ids, together with the ids written in it; each
     * project once.
     */
    @Override
    protected List<Long> getProjectIds(String tql) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeys(TQLHelperHacks.extractProjectKeys(tql));
        // The list returned by the DAO is extended in place, so it has to be a modifiable list.
        projectIds.addAll(TQLHelperHacks.extractProjectIds(tql));
        // Ids from keys come before the written ids, and the first appearance is kept. For
        // example, keys giving [10, 12] and ids [12, 15] give [10, 12, 15].
        return projectIds.stream().distinct().collect(Collectors.toList());
    }
}
