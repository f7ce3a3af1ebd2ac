/*
 * Finds Jira issues linked to non-archived test cases whose most recent test result has one of the
 * status names given as arguments, for use as a JQL function that returns issues. getValues passes
 * the arguments to getIssueIds. getIssueIds runs a grouped-subquery join for cases that have
 * results. When "Not Executed" is among the names, it also runs a left-join query for linked cases
 * with no results at all. The two id lists are merged, deduplicated and parsed into numeric
 * literals, and both validate overloads reduce to one check that there are 1 to 10 arguments.
 */
package com.briledex.testmanager.jql;

import com.zaldaria.atm.cloud.querydsl.QTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.JiraDataType;
import com.atlassian.jira.JiraDataTypes;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.jql.validator.NumberOfArgumentsValidator;
import com.atlassian.jira.plugin.jql.function.AbstractJqlFunction;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.SubQueryExpression;
import com.querydsl.core.types.dsl.Expressions;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

public class HasAnyLastTestResults extends AbstractJqlFunction {

	private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;
	/**
	 * Alias of the max-id column in the subquery; the outer join refers to that column by this
	 * same string, so the two must stay equal.
	 */
	private static final String MAX_DATE_TIME_ALIAS = "MaxDateTime";
	/**
	 * Matched exactly and case-sensitively against the raw arguments; it is also passed to the
	 * status-name filter of the first query, where it matches only if a status option has that
	 * name.
	 */
	private static final String NOT_EXECUTED_STATUS_NAME = "Not Executed";

	private final DatabaseAccessor databaseAccessor;

	public HasAnyLastTestResults(DatabaseAccessor databaseAccessor) {
		this.databaseAccessor = databaseAccessor;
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
		return getIssueIds(operand);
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

	/**
	 * Accepts between 1 and 10 arguments; messages come from the function's i18n helper, and an
	 * empty MessageSet means the operand passed.
	 */
	private MessageSet validate(@Nonnull FunctionOperand operand) {
		return new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
				MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(operand);
	}

	private List<QueryLiteral> getIssueIds(FunctionOperand operand) {
		List<String> statusNames = operand.getArgs();
		List<String> issueIds = getIssueIdsOfTestCasesWithExecutions(statusNames);
		// Example: for arguments ["Pass", "Not Executed"], issue 10 linked to case A, whose latest
		// result is Pass, and to case B, which has no result, gets "10" from both queries.
		if (statusNames.contains(NOT_EXECUTED_STATUS_NAME)) {
			issueIds.addAll(getIssueIdsOfTestCasesWithoutExecution());
		}
		// distinct drops such repeats, and those from one issue linked to several matching cases;
		// Long.parseLong throws NumberFormatException on a non-numeric id.
		return issueIds.stream()
				.distinct()
				.map(issueId -> new QueryLiteral(operand, Long.parseLong(issueId)))
				.collect(Collectors.toList());
	}

	private List<String> getIssueIdsOfTestCasesWithExecutions(List<String> statusNames) {
		// Alias for the grouped subquery, so that its testCaseId column can be joined against the
		// outer TEST_RESULT rows.
		QTestResult groupedtt = new QTestResult("groupedtt");

		// highest test result id per test case, i.e. its latest result
		SubQueryExpression<Tuple> testcaseIdAndLatestTestResultIdSubQuery =
				databaseAccessor.run(connection -> connection.select(
						TQLTables.TEST_RESULT.testCaseId(),
						TQLTables.TEST_RESULT.id().max().as(MAX_DATE_TIME_ALIAS))
						.from(TQLTables.TEST_RESULT)
						.join(TQLTables.TEST_CASE)
						.on(TQLTables.TEST_RESULT.testCaseId().eq(TQLTables.TEST_CASE.id()))
						.where(TQLTables.TEST_CASE.archived().isNull().or(TQLTables.TEST_CASE.archived().isFalse()))
						.groupBy(TQLTables.TEST_RESULT.testCaseId()));

		// Joining each result to its case's max id keeps only the latest result per case; e.g.
		// results 5 (Fail) and 9 (Pass) for one case keep only 9, so "Pass" matches and "Fail"
		// does not.
		return databaseAccessor.run(connection -> connection.select(TQLTables.TRACE_LINK.issueId())
				.from(TQLTables.TRACE_LINK)
				.join(TQLTables.TEST_CASE)
				.on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
				.join(TQLTables.TEST_RESULT)
				.on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_RESULT.testCaseId()))
				.join(TQLTables.OPTION_VALUE)
				.on(TQLTables.TEST_RESULT.statusId().eq(TQLTables.OPTION_VALUE.id()))
				.join(testcaseIdAndLatestTestResultIdSubQuery, groupedtt)
				.on(TQLTables.TEST_RESULT.testCaseId().eq(groupedtt.testCaseId()),
						Expressions.path(Long.class, MAX_DATE_TIME_ALIAS).eq(TQLTables.TEST_RESULT.id()))
				.where(TQLTables.TEST_CASE.archived().isNull().or(TQLTables.TEST_CASE.archived().isFalse()))
				.where(TQLTables.TRACE_LINK.issueId().isNotNull())
				.where(TQLTables.TRACE_LINK.testCaseId().isNotNull())
				.where(TQLTables.OPTION_VALUE.name().in(statusNames))
				.fetch());
	}

	/**
	 * The left join leaves TEST_RESULT columns null where a linked, non-archived case has no
	 * result row, and the id-is-null filter keeps only those; one row comes back per such link.
	 */
	private List<String> getIssueIdsOfTestCasesWithoutExecution() {
		return databaseAccessor.run(connection -> connection.select(TQLTables.TRACE_LINK.issueId())
				.from(TQLTables.TRACE_LINK)
				.join(TQLTables.TEST_CASE)
				.on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
				.leftJoin(TQLTables.TEST_RESULT)
				.on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_RESULT.testCaseId()))
				.where(TQLTables.TEST_CASE.archived().isNull().or(TQLTables.TEST_CASE.archived().isFalse()))
				.where(TQLTables.TRACE_LINK.issueId().isNotNull())
				.where(TQLTables.TRACE_LINK.testCaseId().isNotNull())
				.where(TQLTables.TEST_RESULT.id().isNull())
				.fetch());
	}
}
