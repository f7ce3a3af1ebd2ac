/*
 * Finds issues linked to non-archived test cases that have at least one test result of any status.
 * getValues builds an ActiveObjects query over trace links joined to their test case and to that
 * case's results. JqlUtils streams the rows and turns the distinct issue ids into literals. No
 * arguments are accepted.
 */
package com.briledex.testmanager.jql;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.JiraDataType;
import com.atlassian.jira.JiraDataTypes;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.plugin.jql.function.AbstractJqlFunction;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.List;

import javax.annotation.Nonnull;

import net.java.ao.Query;

public class HasTestResult extends AbstractJqlFunction {

	private final ActiveObjects activeObjects;

	public HasTestResult(ActiveObjects activeObjects) {
		this.activeObjects = activeObjects;
	}

	@Nonnull
	@Override
	public MessageSet validate(ApplicationUser searcher, @Nonnull FunctionOperand operand,
							   @Nonnull TerminalClause terminalClause) {
		return validate(operand);
	}

	@Nonnull
	@Override
	public List<QueryLiteral> getValues(@Nonnull QueryCreationContext queryCreationContext,
								  @Nonnull FunctionOperand operand,
								  @Nonnull TerminalClause terminalClause) {
		// The inner join to results drops a case that has no results and repeats a link once per
		// result; e.g. a case with three results yields the same issue three times, and JqlUtils
		// collapses them.
		Query query = Query.select("ID,ISSUE_ID")
						.alias(TraceLinkEntity.class, "traceLink")
						.alias(TestCaseEntity.class, "testCase")
						.alias(TestResultEntity.class, "testResult")
						.join(TestCaseEntity.class, "traceLink.TEST_CASE_ID = testCase.ID")
						.join(TestResultEntity.class, "traceLink.TEST_CASE_ID = testResult.TEST_CASE_ID")
						.where("(testCase.ARCHIVED IS NULL OR testCase.ARCHIVED = ?) " +
								"AND traceLink.ISSUE_ID IS NOT NULL " +
								"AND traceLink.TEST_CASE_ID IS NOT NULL", false);

		return JqlUtils.findIssueIds(activeObjects, query, operand);
	}

	@Override
	public int getMinimumNumberOfExpectedArguments() {
		return 0;
	}

	@Nonnull
	@Override
	public JiraDataType getDataType() {
		return JiraDataTypes.ISSUE;
	}

	private MessageSet validate(@Nonnull FunctionOperand operand) {
		// Exactly zero arguments are accepted.
		return validateNumberOfArgs(operand, 0);
	}

	@Nonnull
	public MessageSet validate(final User searcher, @Nonnull FunctionOperand operand,
							   @Nonnull TerminalClause terminalClause) {
		return validate(operand);
	}
}
