/*
 * Maps a link table to typed QueryDSL paths through TQLTraceLink. Each row can point, through
 * nullable-looking id columns, at a result, step result, case, run, plan or link type. Each of
 * those six links is built as a foreign key on ID from the id path declared before it. Unlike the
 * other mappings, no key here carries a QueryDslForeignKey annotation.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTraceLink;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

public class QTraceLink extends EnhancedRelationalPathBase<TraceLinkEntity> implements TQLTraceLink<TraceLinkEntity> {

    /**
     * Uses the given string as the table name with no separate alias.
     */
    public QTraceLink(String table) {
        super(TraceLinkEntity.class, table);
    }

    /**
     * Takes a separate alias, so two instances can refer to the same table in one query without
     * their columns clashing.
     */
    public QTraceLink(String table, String tableAlias) {
        super(TraceLinkEntity.class, table, tableAlias);
    }

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath issueId = createString("ISSUE_ID");
    public final NumberPath<Integer> testResultId = createInteger("TEST_RESULT_ID");
    /**
     * The typed keys bind their entity through the type parameter, but each accessor returns the
     * raw ForeignKey type, so callers lose that type.
     */
    public final ForeignKey<TestResultEntity> testResult = createForeignKey(testResultId, "ID");
    public final NumberPath<Integer> typeId = createInteger("TYPE_ID");
    public final ForeignKey<TraceLinkTypeEntity> type = createForeignKey(typeId, "ID");
    public final NumberPath<Integer> testScriptResultId = createInteger("TEST_SCRIPT_RESULT_ID");
    /**
     * The only key here without an entity type parameter.
     */
    public final ForeignKey testScriptResult = createForeignKey(testScriptResultId, "ID");
    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");

    public final ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");
    public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
    public final ForeignKey<TestRunEntity> testRun = createForeignKey(testRunId, "ID");
    /**
     * Not final, while testPlan on the next line is final and reads this path once at
     * construction. Assigning a new path to testPlanId later leaves testPlan joined through the
     * old one.
     */
    public NumberPath<Integer> testPlanId = createInteger("TEST_PLAN_ID");
    public final ForeignKey<TestPlanEntity> testPlan = createForeignKey(testPlanId, "ID");
    /**
     * The four string fields that follow are non-final plain columns with no keys attached.
     */
    public StringPath url = createString("URL");
    public StringPath urlDescription = createString("URL_DESCRIPTION");
    public StringPath confluenceAppId = createString("CONFLUENCE_APP_ID");
    public StringPath confluencePageId = createString("CONFLUENCE_PAGE_ID");

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath issueId() {
        return issueId;
    }

    @Override
    public NumberPath<Integer> testResultId() {
        return testResultId;
    }

    @Override
    public ForeignKey testResult() {
        return testResult;
    }

    @Override
    public NumberPath<Integer> typeId() {
        return typeId;
    }

    @Override
    public ForeignKey type() {
        return type;
    }

    @Override
    public NumberPath<Integer> testScriptResultId() {
        return testScriptResultId;
    }

    @Override
    public ForeignKey testScriptResult() {
        return testScriptResult;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    @Override
    public ForeignKey testCase() {
        return testCase;
    }

    @Override
    public NumberPath<Integer> testRunId() {
        return testRunId;
    }

    @Override
    public ForeignKey testRun() {
        return testRun;
    }

    @Override
    public NumberPath<Integer> testPlanId() {
        return testPlanId;
    }

    @Override
    public ForeignKey testPlan() {
        return testPlan;
    }

    @Override
    public StringPath url() {
        return url;
    }

    @Override
    public StringPath urlDescription() {
        return urlDescription;
    }

    @Override
    public StringPath confluenceAppId() {
        return confluenceAppId;
    }

    @Override
    public StringPath confluencePageId() {
        return confluencePageId;
    }
}
