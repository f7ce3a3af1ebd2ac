/*
 * Maps the columns of the table behind TraceLinkSettingsEntity as Querydsl paths, so query code
 * written against the TQLTraceLinkSettings interface can build typed selects and filters on it.
 * Each field binds one column name when an instance is constructed. Each interface method returns
 * that same field, so a query built through the interface and one built on the fields refer to
 * identical paths. The alias passed to the constructor qualifies these paths in generated SQL, and
 * the column names must match the entity's table.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkSettings;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TraceLinkSettingsEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTraceLinkSettings extends EnhancedRelationalPathBase<TraceLinkSettingsEntity>
	implements TQLTraceLinkSettings<TraceLinkSettingsEntity> {
	/**
	 * The only column registered as primary key; the builder call marks it so on the path base.
	 */
	public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
	/**
	 * Declared as a raw NumberPath, so comparisons against it are not type-checked as Integer.
	 */
	public final NumberPath projectId = createInteger("PROJECT_ID");

	public BooleanPath issueTestRunAddTestCases = createBoolean("ISSUE_TEST_RUN_ADD_TEST_CASES");
	public BooleanPath issueTestRunAddTestPlans = createBoolean("ISSUE_TEST_RUN_ADD_TEST_PLANS");
	public BooleanPath issueTestPlanAddTestRuns = createBoolean("ISSUE_TEST_PLAN_ADD_TEST_RUNS");

	public BooleanPath resultAddIssueLink = createBoolean("RESULT_ADD_ISSUE_LINK");
	public StringPath resultAddIssueLinkTypeId = createString("RESULT_ADD_ISSUE_LINK_TYPE_ID");

	public BooleanPath resultAddTestCaseToIssue = createBoolean("RESULT_ADD_TEST_CASE_TO_ISSUE");
	public BooleanPath resultAddTestRunToIssue = createBoolean("RESULT_ADD_TEST_RUN_TO_ISSUE");
	public BooleanPath resultAddTestPlanToIssue = createBoolean("RESULT_ADD_TEST_PLAN_TO_ISSUE");

	public QTraceLinkSettings(String alias) {
		super(TraceLinkSettingsEntity.class, alias);
	}

	@Override
	public NumberPath<Integer> id() {
		return this.id;
	}

	@Override
	public NumberPath projectId() {
		return this.projectId;
	}

	@Override
	public BooleanPath issueTestRunAddTestCases() {
		return this.issueTestRunAddTestCases;
	}

	@Override
	public BooleanPath issueTestRunAddTestPlans() {
		return this.issueTestRunAddTestPlans;
	}

	@Override
	public BooleanPath issueTestPlanAddTestRuns() {
		return this.issueTestPlanAddTestRuns;
	}

	@Override
	public BooleanPath resultAddIssueLink() {
		return this.resultAddIssueLink;
	}

	@Override
	public StringPath resultAddIssueLinkTypeId() {
		return this.resultAddIssueLinkTypeId;
	}

	@Override
	public BooleanPath resultAddTestCaseToIssue() {
		return this.resultAddTestCaseToIssue;
	}

	@Override
	public BooleanPath resultAddTestRunToIssue() {
		return this.resultAddTestRunToIssue;
	}

	@Override
	public BooleanPath resultAddTestPlanToIssue() {
		return this.resultAddTestPlanToIssue;
	}
}
