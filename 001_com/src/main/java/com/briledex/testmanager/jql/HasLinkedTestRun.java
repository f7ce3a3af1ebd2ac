/*
 * Finds issues that have at least one trace link to a test run. getValues streams the trace-link
 * rows that have both an issue id and a test run id. It gathers the issue ids into a set to drop
 * repeats and returns them as literals. The function takes no arguments.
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
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import net.java.ao.Query;

public class HasLinkedTestRun extends AbstractJqlFunction {

	private final ActiveObjects activeObjects;

	public HasLinkedTestRun(ActiveObjects activeObjects) {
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

		final HashSet<Long> issueIds = new HashSet<>();
		Query query = Query.select("ID,ISSUE_ID")
				.where("ISSUE_ID IS NOT NULL AND TEST_RUN_ID IS NOT NULL");
		// Each row adds its parsed issue id; a non-numeric id makes Long.parseLong throw
		// NumberFormatException, which aborts the stream.
		activeObjects.stream(TraceLinkEntity.class, query, traceLink -> issueIds.add(Long.parseLong(traceLink.getIssueId())));

		// Lazy Guava view: the QueryLiteral objects are built on each read, in the set's
		// unspecified order.
		return Lists.transform(new ArrayList<>(issueIds), issueId -> new QueryLiteral(operand, issueId));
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
		// Rejects the operand unless it has exactly zero arguments, in line with
		// getMinimumNumberOfExpectedArguments.
		return validateNumberOfArgs(operand, 0);
	}
}
