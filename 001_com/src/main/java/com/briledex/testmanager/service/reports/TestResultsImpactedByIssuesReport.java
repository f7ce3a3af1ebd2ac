/*
 * Spring-managed report that adds no logic of its own. The injected TQL query runner,
 * issues-reported DAO and Jira dependencies resolver go straight to the inherited report, which
 * does all the work.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component that only passes its dependencies to the inherited impacted-by-issues report.
 */
@Component
public class TestResultsImpactedByIssuesReport extends com.zaldaria.tm4j.reports.TestResultsImpactedByIssuesReport {

	/**
	 * Constructor injection lets Spring supply all three collaborators when it creates the bean.
	 */
	@Autowired
	public TestResultsImpactedByIssuesReport(TQLQueryRunner tqlQueryRunner,
		IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
		JiraDependenciesResolver jiraDependenciesResolver) {
		super(tqlQueryRunner, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver);
	}
}
