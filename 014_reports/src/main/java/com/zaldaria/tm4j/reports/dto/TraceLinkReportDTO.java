/*
 * Holds one trace-link row of a report, which can carry an issue, test case, test run, test plan,
 * web link, Confluence page, a test result id and a list of test results. Each static factory
 * reads one entity's key and name from a Querydsl tuple and passes the new DTO through that
 * entity's key-checking setter.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With FIELD access, JAXB reads and writes the fields directly, so the key checks in the setters
 * below do not run when an instance is unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceLinkReportDTO {
  private IssueReportDTO issue;
  private TestCaseReportDTO testCase;
  private TestRunReportDTO testRun;
  private TestPlanReportDTO testPlan;
  private WebLinkReportDTO webLink;
  private ConfluencePageReportDTO confluencePage;
  private Number testResultId;
  private List<TestResultReportDTO> testResults;

  public TraceLinkReportDTO() {
  }

  /**
   * Assigns without the key check that setTestCase applies, so a test case with a null key can be
   * stored through this constructor.
   */
  public TraceLinkReportDTO(TestCaseReportDTO testCase) {
    this.testCase = testCase;
  }

  public Number getTestResultId() {
    return testResultId;
  }

  public void setTestResultId(Number testResultId) {
    this.testResultId = testResultId;
  }

  public TestCaseReportDTO getTestCase() {
    return testCase;
  }

  // Test cases without a key are ignored
  public void setTestCase(TestCaseReportDTO testCase) {
    // A null or keyless argument leaves the current value in place, so this setter cannot clear
    // the field; setTestRun and setTestPlan behave the same way.
    if (testCase != null && testCase.getKey() != null) {
      this.testCase = testCase;
    }
  }

  public TestRunReportDTO getTestRun() {
    return testRun;
  }

  // Test runs without a key are ignored
  public void setTestRun(TestRunReportDTO testRun) {
    if (testRun != null && testRun.getKey() != null) {
      this.testRun = testRun;
    }
  }

  public TestPlanReportDTO getTestPlan() {
    return testPlan;
  }

  // Test plans without a key are ignored
  public void setTestPlan(TestPlanReportDTO testPlan) {
    if (testPlan != null && testPlan.getKey() != null) {
      this.testPlan = testPlan;
    }
  }

  public IssueReportDTO getIssue() {
    return issue;
  }

  /**
   * Unlike the test case, run and plan setters, this stores any value, including null.
   */
  public void setIssue(IssueReportDTO issue) {
    this.issue = issue;
  }

  public List<TestResultReportDTO> getTestResults() {
    return testResults;
  }

  public void setTestResults(List<TestResultReportDTO> testResults) {
    this.testResults = testResults;
  }

  /**
   * Creates the list on first use, so getTestResults returns null until a result is added or a
   * list is set; after setTestResults, results are appended to the caller's own list.
   */
  public void addResult(TestResultReportDTO testResultReportDTO) {
    if (testResults == null) {
      testResults = new ArrayList<>();
    }

    testResults.add(testResultReportDTO);
  }

  public ConfluencePageReportDTO getConfluencePage() {
    return confluencePage;
  }

  public void setConfluencePage(ConfluencePageReportDTO confluencePage) {
    this.confluencePage = confluencePage;
  }

  public WebLinkReportDTO getWebLink() {
    return webLink;
  }

  public void setWebLink(WebLinkReportDTO webLink) {
    this.webLink = webLink;
  }

  /**
   * If the tuple's test run key column is null, setTestRun drops the DTO and the returned instance
   * has every field null; the test plan and test case factories behave the same way.
   */
  public static TraceLinkReportDTO createForTupleWithTestRun(Tuple tuple) {
    TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();

    TestRunReportDTO testRunReportDTO = new TestRunReportDTO();
    testRunReportDTO.setKey((String) tuple.get((Expression) TQLTables.TEST_RUN.key()));
    testRunReportDTO.setName((String) tuple.get((Expression) TQLTables.TEST_RUN.name()));
    traceLinkReportDTO.setTestRun(testRunReportDTO);

    return traceLinkReportDTO;
  }

  public static TraceLinkReportDTO createForTupleWithTestPlan(Tuple tuple) {
    TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();

    TestPlanReportDTO testPlanReportDTO = new TestPlanReportDTO();
    testPlanReportDTO.setKey((String) tuple.get((Expression) TQLTables.TEST_PLAN.key()));
    testPlanReportDTO.setName((String) tuple.get((Expression) TQLTables.TEST_PLAN.name()));
    traceLinkReportDTO.setTestPlan(testPlanReportDTO);

    return traceLinkReportDTO;
  }

  public static TraceLinkReportDTO createForTupleWithTestCase(Tuple tuple, List<StatusReportDTO> defaultStatusesByProject) {
    TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();

    TestCaseReportDTO testCaseReportDTO = new TestCaseReportDTO();
    testCaseReportDTO.setKey((String) tuple.get((Expression) TQLTables.TEST_CASE.key()));
    testCaseReportDTO.setName((String) tuple.get((Expression) TQLTables.TEST_CASE.name()));
    // Besides key and name, fills the test case's own status and its last test result status, the
    // latter using the default statuses passed in.
    testCaseReportDTO.addStatusFromTuple(tuple);
    testCaseReportDTO.addLastTestResultStatusFromTuple(tuple, defaultStatusesByProject);
    traceLinkReportDTO.setTestCase(testCaseReportDTO);

    return traceLinkReportDTO;
  }
}
