/*
 * Active Objects mapping for a trace link row. The row ties an issue id and a link type to test
 * artifacts (a test case, run, plan, result or script result), to a Confluence page, or to a URL
 * with a description. AO turns each entity getter/setter pair into a foreign-key column. @Preload
 * makes AO fetch every column up front rather than lazily.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

/**
 * Entity mapped to the "TraceLink" table
 */
@Preload
@Table("TraceLink")
@Indexes(value = {
        @Index(name = "traceLink_typeId_issueId_testCaseId", methodNames = {
                "getType",
                "getIssueId",
                "getTestCase"
        })
})
public interface TraceLinkEntity extends Entity {

    // The composite index leads with this type column, so queries that filter by type, by type
    // plus issue id, or by all three of type, issue id and test case can use it.
    TraceLinkTypeEntity getType();

    void setType(TraceLinkTypeEntity type);

    String getIssueId();

    void setIssueId(String issue);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    TestRunEntity getTestRun();

    void setTestRun(TestRunEntity testRun);

    TestPlanEntity getTestPlan();

    void setTestPlan(TestPlanEntity testPlan);

    TestResultEntity getTestResult();

    void setTestResult(TestResultEntity testResult);

    TestScriptResultEntity getTestScriptResult();

    void setTestScriptResult(TestScriptResultEntity testScriptResult);

    /**
     * @return Confluence Page id
     */
    String getConfluencePageId();

    void setConfluencePageId(String pageId);

    /**
     * @return Confluence Application id
     */
    String getConfluenceAppId();

    void setConfluenceAppId(String appId);

    String getUrl();

    void setUrl(String url);

    String getUrlDescription();

    void setUrlDescription(String urlDescription);

}
