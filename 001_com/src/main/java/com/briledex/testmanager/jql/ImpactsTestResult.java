/*
 * Finds issues linked from a test result or from a test script result; the function takes no
 * arguments. getValues filters trace-link rows, the entity JqlUtils streams, and hands the query
 * to JqlUtils to collect distinct issue ids as literals.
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

import java.util.List;

import javax.annotation.Nonnull;

import net.java.ao.Query;

public class ImpactsTestResult extends AbstractJqlFunction {

	private final ActiveObjects activeObjects;

	public ImpactsTestResult(ActiveObjects activeObjects) {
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
		// No join is made, so only columns of the trace-link row itself decide a match.
		Query query = Query.select("ID,ISSUE_ID")
						.where("ISSUE_ID IS NOT NULL AND (TEST_RESULT_ID IS NOT NULL OR TEST_SCRIPT_RESULT_ID IS NOT NULL)");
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

	@Nonnull
	public MessageSet validate(final User searcher, @Nonnull FunctionOperand operand, @Nonnull TerminalClause terminalClause) {
		return validate(operand);
	}

	private MessageSet validate(@Nonnull FunctionOperand operand) {
		// Any argument makes the operand invalid.
		return validateNumberOfArgs(operand, 0);
	}
}
