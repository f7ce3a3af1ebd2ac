/*
 * Static access point to the TQLClasses implementation. setTqlClasses stores one instance in a
 * static field, and each for* method forwards its alias to the matching TQLClasses method and
 * returns the result unchanged. The setter must run before any for* call, because nothing here
 * creates a default and a missing instance makes every for* call throw NullPointerException.
 * Because the field is static, one instance serves every caller, and a later set replaces it for
 * all later calls.
 */
package com.zaldaria.tm4j.tql.qclasses;

public class TQLClassesFactory {
  /**
   * Starts null and stays so until setTqlClasses runs; no for* method checks it.
   */
  private static TQLClasses tqlClasses;

  /**
   * Accepts null, which puts the factory back into the unset state.
   */
  public static void setTqlClasses(TQLClasses tqlClasses) {
    TQLClassesFactory.tqlClasses = tqlClasses;
  }

  /**
   * Every for* method reads the instance through here, so each call sees whatever was set most
   * recently.
   */
  private static TQLClasses getTqlClasses() {
    return tqlClasses;
  }

  /**
   * Example: forTestCase("tc") returns whatever testCase("tc") returns on the stored instance,
   * with the alias passed on untouched; every for* method below follows the same pattern.
   */
  public static TQLTestCase forTestCase(String alias) {
    return getTqlClasses().testCase(alias);
  }

  public static TQLTestRun forTestRun(String alias) {
    return getTqlClasses().testRun(alias);
  }

  public static TQLTestPlan forTestPlan(String alias) {
    return getTqlClasses().testPlan(alias);
  }

  public static TQLStatus forStatus(String alias) {
    return getTqlClasses().status(alias);
  }

  public static TQLTestData forTestData(String alias) {
    return getTqlClasses().testData(alias);
  }

  public static TQLLabel forLabel(String alias) {
    return getTqlClasses().label(alias);
  }

  public static TQLTestCaseLabel forTestCaseLabel(String alias) {
    return getTqlClasses().testCaseLabel(alias);
  }

  public static TQLTestPlanLabel forTestPlanLabel(String alias) {
    return getTqlClasses().testPlanLabel(alias);
  }

  public static TQLFolder forFolder(String alias) {
    return getTqlClasses().folder(alias);
  }

  public static TQLTestRunItem forTestRunItem(String alias) {
    return getTqlClasses().testRunItem(alias);
  }

  public static TQLTestResult forTestResult(String alias) {
    return getTqlClasses().testResult(alias);
  }

  public static TQLTraceLink forTraceLink(String alias) {
    return getTqlClasses().traceLink(alias);
  }

  public static TQLTraceLinkType forTraceLinkType(String alias) {
    return getTqlClasses().traceLinkType(alias);
  }

  public static TQLTestScriptResult forTestScriptResult(String alias) {
    return getTqlClasses().testScriptResult(alias);
  }

  public static TQLAttachment forAttachment(String alias) {
    return getTqlClasses().attachment(alias);
  }

  public static TQLTraceLinkSettings forTraceLinkSettings(String alias) {
    return getTqlClasses().traceLinkSettings(alias);
  }

  public static TQLCustomField forCustomField(String alias) {
    return getTqlClasses().customField(alias);
  }

  public static TQLCustomFieldOption forCustomFieldOption(String alias) {
    return getTqlClasses().customFieldOption(alias);
  }

  public static TQLCustomFieldValue forCustomFieldValue(String alias) {
    return getTqlClasses().customFieldValue(alias);
  }

  /**
   * Named forBddScript but forwards to bddTestScript, while every other method pairs forX with x.
   */
  public static TQLBDDScript forBddScript(String alias) {
    return getTqlClasses().bddTestScript(alias);
  }

  public static TQLChangeHistory forChangeHistory(String alias) {
    return getTqlClasses().changeHistory(alias);
  }

  public static TQLPermission forPermission(String alias) {
    return getTqlClasses().permission(alias);
  }

  public static TQLComment forComment(String alias) {
    return getTqlClasses().comment(alias);
  }

  public static TQLSavedFilter forSavedFilter(String alias) {
    return getTqlClasses().savedFilter(alias);
  }
  public static TQLSavedReport forSavedReport(String alias) {
    return getTqlClasses().savedReport(alias);
  }
  public static TQLChangeHistoryItem forChangeHistoryItem(String alias) {
    return getTqlClasses().changeHistoryItem(alias);
  }

  public static TQLIssueLink forIssueLink(String alias) {
    return getTqlClasses().issueLink(alias);
  }


  public static TQLAccessRestriction forAccessRestriction(String alias) {
    return getTqlClasses().accessRestriction(alias);
  }

  public static TQLAccessRestrictionRule forAccessRestrictionRule(String alias) {
    return getTqlClasses().accessRestrictionRule(alias);
  }

  public static TQLThresholdConfig forThresholdConfig(String alias) {
    return getTqlClasses().thresholdConfig(alias);
  }

  public static TQLProject forProject(String alias) {
    return getTqlClasses().project(alias);
  }

  public static TQLUniqueKey forUniqueKey(String alias) {
    return getTqlClasses().uniqueKey(alias);
  }

  public static TQLAnalytics forAnalytics(String alias) {
    return getTqlClasses().analytics(alias);
  }

  public static TQLDataset forDataset(String alias) {
    return getTqlClasses().dataset(alias);
  }
}
