/*
 * Maps the table that links test cases to Confluence pages, storing an app id and a page id per
 * row, together with the test case id and a ForeignKey to that case's ID column. Unlike the other
 * classes here, it implements no TQL interface. All its paths are private and can be reached only
 * through its public accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QConfluencePageLink extends EnhancedRelationalPathBase<ConfluencePageLinkEntity> {

    private final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    private final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    private final ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");
    private final StringPath appId = createString("APP_ID");
    /**
     * Page ids and app ids are held as strings, not numbers.
     */
    private final StringPath pageId = createString("PAGE_ID");

    public QConfluencePageLink(String table) {
        super(ConfluencePageLinkEntity.class, table);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    public StringPath appId() {
        return appId;
    }

    public StringPath pageId() {
        return pageId;
    }
}
