package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Links a test case to a Confluence page of the Confluence application with the given id.
 */
@Table("ConfluencePageLink")
public interface ConfluencePageLinkEntity extends Entity {

    String getAppId();

    void setAppId(String appId);

    /**
     * A string, and only meaningful together with appId, which names the Confluence application.
     */
    String getPageId();

    void setPageId(String pageId);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);
}
