/*
 * Finds issues that have test runs containing a result flagged as the last result, with one of the
 * given status names. getValues builds an ActiveObjects query over test runs joined to their
 * results and to the result status options. It streams the matching run rows, collects their issue
 * ids into a set and maps them to literals. Validation requires 1 to 10 arguments.
 */
package com.briledex.testmanager.jql;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.JiraDataType;
import com.atlassian.jira.JiraDataTypes;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.jql.validator.NumberOfArgumentsValidator;
import com.atlassian.jira.plugin.jql.function.AbstractJqlFunction;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

public class HasAnyLinkedTestRunWithAnyLastTestResult extends AbstractJqlFunction {

	private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;
	private final ActiveObjects activeObjects;

	public HasAnyLinkedTestRunWithAnyLastTestResult(ActiveObjects activeObjects) {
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
								  @Nonnull final FunctionOperand operand,
								  @Nonnull TerminalClause terminalClause) {
		List<String> statusNames = operand.getArgs();
		// Parameters bind in placeholder order, one per status name for the IN list and then the
		// value compared with LAST_TEST_RESULT; adding a placeholder before the IN list would
		// shift them all.
		Query query = Query.select("ID,ISSUE_ID")
				.alias(TestRunEntity.class, "testRun")
				.alias(TestResultEntity.class, "testResult")
				.alias(OptionValueEntity.class, "optionValue")
				.join(TestResultEntity.class, "testResult.TEST_RUN_ID = testRun.ID")
				.join(OptionValueEntity.class, "optionValue.ID = testResult.TEST_RESULT_STATUS_ID")
				.where("ISSUE_ID IS NOT NULL AND optionValue.NAME IN ("
						+ QueryUtils.queryPlaceholder(statusNames)
						+ ") AND testResult.LAST_TEST_RESULT = ?",
						QueryUtils.toParameterArray(statusNames, true));
		// A set, because a run with several matching results, or several runs on one issue, yields
		// the same issue id more than once.
		final HashSet<Long> issueIds = new HashSet<>();
		activeObjects.stream(TestRunEntity.class, query, new EntityStreamCallback<TestRunEntity, Integer>() {
			@Override
			public void onRowRead(TestRunEntity testRunEntity) {
				// Long.parseLong throws NumberFormatException if a run's issue id is not numeric;
				// null issue ids are already excluded by the query.
				issueIds.add(Long.parseLong(testRunEntity.getIssueId()));
			}
		});

		// Lists.transform gives a lazy view over the copied list, so a new QueryLiteral is built
		// each time an element is read, in the HashSet's unspecified order.
		return Lists.transform(new ArrayList<>(issueIds), new Function<Long, QueryLiteral>() {
			@Override
			public QueryLiteral apply(@Nullable Long issueId) {
				return new QueryLiteral(operand, issueId);
			}
		});
	}

	@Override
	public int getMinimumNumberOfExpectedArguments() {
		return 1;
	}

	@Nonnull
	@Override
	public JiraDataType getDataType() {
		return JiraDataTypes.ISSUE;
	}

	@Nonnull
	public MessageSet validate(final User searcher, @Nonnull FunctionOperand operand,
							   @Nonnull TerminalClause terminalClause) {
		return validate(operand);
	}

	private MessageSet validate(@Nonnull FunctionOperand operand) {
		return new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
				MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(operand);
	}
}
