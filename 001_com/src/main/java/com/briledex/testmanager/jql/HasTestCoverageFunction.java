/*
 * Finds issues linked through trace links to test cases that are not archived; the function takes
 * no arguments. getIssueIds runs one distinct select joining trace links to test cases, and
 * getValues parses each returned id string into a numeric literal.
 */
package com.briledex.testmanager.jql;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.JiraDataType;
import com.atlassian.jira.JiraDataTypes;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.plugin.jql.function.AbstractJqlFunction;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

public class HasTestCoverageFunction extends AbstractJqlFunction {
	private final DatabaseAccessor databaseAccessor;

	public HasTestCoverageFunction(DatabaseAccessor databaseAccessor) {
		this.databaseAccessor = databaseAccessor;
	}

	@Nonnull
	@Override
	public MessageSet validate(ApplicationUser searcher, @Nonnull FunctionOperand operand,
							   @Nonnull TerminalClause terminalClause) {
		// Exactly zero arguments are accepted; the searcher plays no part in the check.
		return validateNumberOfArgs(operand, 0);
	}

	@Nonnull
	@Override
	public List<QueryLiteral> getValues(@Nonnull QueryCreationContext context,
								  @Nonnull final FunctionOperand operand,
								  @Nonnull TerminalClause terminalClause) {

		List<String> issueIds = getIssueIds();

		// No deduplication is needed here because the query itself is distinct; a non-numeric id
		// throws NumberFormatException.
		return issueIds.stream()
				.map(issueId -> new QueryLiteral(operand, Long.parseLong(issueId)))
				.collect(Collectors.toList());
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

	private List<String> getIssueIds() {
		// Both link ends must be non-null, so links without an issue or without a test case are
		// skipped.
		return databaseAccessor.run(connection -> connection.select(TQLTables.TRACE_LINK.issueId())
				.distinct()
				.from(TQLTables.TRACE_LINK)
				.join(TQLTables.TEST_CASE)
				.on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
				.where(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
				.where(TQLTables.TRACE_LINK.issueId().isNotNull())
				.where(TQLTables.TRACE_LINK.testCaseId().isNotNull())
				.fetch());
	}
}
