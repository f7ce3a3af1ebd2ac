/*
 * Registers the iteration scorecard as a transactional Spring component. All report logic is
 * inherited; the constructor only forwards the injected query runner, Jira resolver, status DAO
 * and reported-issues DAO. These resolver and DAO types come from the zaldaria packages, unlike
 * the briledex ones the sibling reports inject.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.TestResultsScorecardByIterationReport;
import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.atlassian.activeobjects.tx.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsScorecardByIterationReportImpl extends TestResultsScorecardByIterationReport {

	@Autowired
	public TestResultsScorecardByIterationReportImpl(TQLQueryRunner tqlQueryRunner,
		JiraDependenciesResolver jiraDependenciesResolver,
		StatusReportDAO statusReportDAO,
		IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {
		
		super(tqlQueryRunner, jiraDependenciesResolver, statusReportDAO, issuesReportedDuringTestingReportDAO);
	}
}
