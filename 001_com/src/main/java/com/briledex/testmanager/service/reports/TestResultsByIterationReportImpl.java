/*
 * Spring component that passes the TQL query runner to TestResultsByIterationReport and adds no
 * report logic of its own.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.TestResultsByIterationReport;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestResultsByIterationReportImpl extends TestResultsByIterationReport {

	@Autowired
	public TestResultsByIterationReportImpl(TQLQueryRunner tqlQueryRunner) {
		super(tqlQueryRunner);
	}

}
