package com.briledex.testmanager.reportsimpl;

import com.zaldaria.tm4j.reports.TestResultsByCoverageReport;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean that only supplies the dependencies to the shared report logic; all report behaviour
 * lives in the superclass.
 */
@Component
public class TestResultsByCoverageReportImpl extends TestResultsByCoverageReport {
    /**
     * Spring fills both arguments from its context. A change to the superclass constructor's
     * parameters must be repeated here.
     */
    @Autowired
    public TestResultsByCoverageReportImpl(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        super(tqlQueryRunner, jiraDependenciesResolver);
    }
}
