/*
 * Exposes three effort-based test result reports through one Spring component, forwarding each
 * call to the matching injected report builder. Its only state is the three final references set
 * once at construction, so methods can be called in any order.
 */
package com.briledex.testmanager.service.reports.gateway;

import com.zaldaria.tm4j.reports.TestResultsByEffortReport;
import com.zaldaria.tm4j.reports.TestResultsEffortByTesterReport;
import com.zaldaria.tm4j.reports.TestResultsEffortOverTimeReport;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResultsEffortReportGateway {

    private final TestResultsByEffortReport testResultsByEffortReport;
    private final TestResultsEffortByTesterReport testResultsEffortByTesterReport;
    private final TestResultsEffortOverTimeReport testResultsEffortOverTimeReport;

    /**
     * Spring supplies all three report beans through this constructor, and a missing bean stops
     * the context from starting rather than leaving a field null.
     */
    @Autowired
    public ResultsEffortReportGateway(final TestResultsByEffortReport testResultsByEffortReport,
                                      final TestResultsEffortByTesterReport testResultsEffortByTesterReport,
                                      final TestResultsEffortOverTimeReport testResultsEffortOverTimeReport) {
        this.testResultsByEffortReport = testResultsByEffortReport;
        this.testResultsEffortByTesterReport = testResultsEffortByTesterReport;
        this.testResultsEffortOverTimeReport = testResultsEffortOverTimeReport;
    }


    public Object buildByEffort(final String tql) {
        return testResultsByEffortReport.build(tql);
    }

    public Object buildEffortByTester(final String tql, final TesterReportParam tester) {
        return testResultsEffortByTesterReport.build(tql, tester);
    }

    /**
     * The period and offset are passed on untouched, with no range check here, so any int offset,
     * negative included, reaches the builder.
     */
    public Object buildEffortOverTime(final String tql, final ReportSettings.Period period, final int offsetInSeconds) {
        return testResultsEffortOverTimeReport.build(tql, period, offsetInSeconds);
    }

}
