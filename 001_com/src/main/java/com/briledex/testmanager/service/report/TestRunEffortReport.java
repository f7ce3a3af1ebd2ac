/*
 * Collects effort figures for a test run: overall estimated and actual totals with a variance
 * string, per-tester totals, and a time series of actual effort. TestRunEffortReportBuilder fills
 * it by adding entries while streaming results and then calling setTotal once at the end. Until
 * setTotal runs, the three total fields stay null.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunEffortReport {
    private Long estimated;
    private Long actual;
    private String variance;
    private final List<TesterEntry> testers = new ArrayList<>();
    private final List<OverTimeEntry> overTime = new ArrayList<>();

    /**
     * Adds one point per call with the formatted date; points that fall on the same date are not
     * merged here.
     */
    public void addStatusEntry(Date date, Long actual) {
        overTime.add(new OverTimeEntry(ReportUtil.formatDate(date), actual));
    }

    public void addTesterEntry(String userKey, Long estimated, Long actual) {
        testers.add(new TesterEntry(userKey, estimated, actual));
    }

    /**
     * variance is derived from actual and estimated through the service ReportUtil, with actual
     * passed first, and the result is turned into a string by fixed.
     */
    public void setTotal(Long estimated, Long actual) {
        this.estimated = estimated;
        this.actual = actual;
        this.variance = com.briledex.testmanager.service.utils.ReportUtil.fixed(com.briledex.testmanager.service.utils.ReportUtil.getPercentage(actual, estimated));
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class TesterEntry {
        private final String userKey;
        private final Long estimated;
        private final Long actual;

        public TesterEntry(String userKey, Long estimated, Long actual) {
            this.userKey = userKey;
            this.estimated = estimated;
            this.actual = actual;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public class OverTimeEntry {
        private final String date;
        private final Long actual;

        public OverTimeEntry(String date, Long actual) {
            this.date = date;
            this.actual = actual;
        }
    }
}
