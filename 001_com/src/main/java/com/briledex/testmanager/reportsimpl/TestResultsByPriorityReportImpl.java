/*
 * Registers the priority test-results report as a Spring component, passing the injected TQL query
 * runner to the inherited constructor; it adds no behaviour of its own.
 */
package com.briledex.testmanager.reportsimpl;

import com.zaldaria.tm4j.reports.TestResultsByPriorityReport;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestResultsByPriorityReportImpl extends TestResultsByPriorityReport {
    @Autowired
    public TestResultsByPriorityReportImpl(TQLQueryRunner tqlQueryRunner) {
        super(tqlQueryRunner);
    }
}
