package com.briledex.testmanager.reportsimpl;

import com.zaldaria.tm4j.reports.TestResultsReport;
import com.zaldaria.tm4j.reports.dao.ReportIssueDAO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean that only supplies the dependencies to the shared report logic; all report behaviour
 * lives in the superclass.
 */
@Component
public class TestResultsReportImpl extends TestResultsReport {
    /**
     * Spring fills all three arguments from its context. A change to the superclass constructor's
     * parameters must be repeated here.
     */
    @Autowired
    public TestResultsReportImpl(TQLQueryRunner tqlQueryRunner, ReportIssueDAO reportIssueDAO, JiraDependenciesResolver jiraDependenciesResolver) {
        super(tqlQueryRunner, reportIssueDAO, jiraDependenciesResolver);
    }
}
