/*
 * Abstract factory for the Querydsl table paths: each method builds the path for one table under
 * the given alias, so a query can use a table more than once under different names.
 * TQLClassesFactory holds one implementation statically and forwards to it. The path interfaces it
 * returns are used raw, without their type argument.
 */
package com.zaldaria.tm4j.tql.qclasses;

public interface TQLClasses {
  TQLTestCase testCase(String alias);

  TQLTestRun testRun(String alias);

  TQLTestPlan testPlan(String alias);

  TQLTestData testData(String alias);

  TQLStatus status(String alias);

  TQLLabel label(String alias);

  TQLTestCaseLabel testCaseLabel(String alias);

  TQLTestPlanLabel testPlanLabel(String alias);

  TQLFolder folder(String alias);

  TQLTestRunItem testRunItem(String alias);

  TQLTestResult testResult(String alias);

  TQLTraceLink traceLink(String alias);

  TQLTraceLinkType traceLinkType(String alias);

  TQLTestScriptResult testScriptResult(String alias);

  TQLAttachment attachment(String alias);

  TQLTraceLinkSettings traceLinkSettings(String alias);

  TQLCustomField customField(String alias);

  TQLCustomFieldValue customFieldValue(String alias);

  TQLCustomFieldOption customFieldOption(String alias);

  /**
   * Returns the BDD script path; the factory's forBddScript forwards here.
   */
  TQLBDDScript bddTestScript(String alias);

  TQLChangeHistory changeHistory(String alias);

  TQLPermission permission(String alias);

  TQLComment comment(String alias);

  TQLSavedFilter savedFilter(String alias);

  TQLSavedReport savedReport(String alias);

  TQLChangeHistoryItem changeHistoryItem(String alias);

  TQLIssueLink issueLink(String alias);

  TQLAccessRestriction accessRestriction(String alias);

  TQLAccessRestrictionRule accessRestrictionRule(String alias);

  TQLThresholdConfig thresholdConfig(String alias);

  TQLProject project(String alias);

  TQLUniqueKey uniqueKey(String alias);

  TQLAnalytics analytics(String alias);

  TQLDataset dataset(String alias);
}
