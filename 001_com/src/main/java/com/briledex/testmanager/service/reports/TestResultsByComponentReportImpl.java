/*
 * Spring component that passes the TQL query runner and Jira dependency resolver to
 * TestResultsByComponentReport. It declares nothing beyond its constructor, so all report behavior
 * is inherited.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.TestResultsByComponentReport;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestResultsByComponentReportImpl extends TestResultsByComponentReport {

    @Autowired
    public TestResultsByComponentReportImpl(
        final TQLQueryRunner tqlQueryRunner,
        final JiraDependenciesResolver jiraDependenciesResolver) {
        super(tqlQueryRunner, jiraDependenciesResolver);
    }
}
