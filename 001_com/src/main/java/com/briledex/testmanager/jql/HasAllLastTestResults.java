/*
 * A JQL function that returns the issues whose last test results match the given execution status
 * names. It maps the names to status ids through OptionValueService, and
 * TraceLinkIssueSearchService applies the matching rule to find the issue ids. Each id is then
 * wrapped as a query literal. Validation only requires one to ten arguments.
 */
package com.briledex.testmanager.jql;

import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.core.tracelink.service.TraceLinkIssueSearchService;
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

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Function that returns issueId where last test results has all values based on input fields.
 */
public class HasAllLastTestResults extends AbstractJqlFunction {

    /**
     * Upper bound on status names given to NumberOfArgumentsValidator.
     */
    private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;

    private final OptionValueService optionValueService;
    private final TraceLinkIssueSearchService traceLinkIssueSearchService;

    public HasAllLastTestResults(TraceLinkIssueSearchService traceLinkIssueSearchService,
        OptionValueService optionValueService) {
        this.traceLinkIssueSearchService = traceLinkIssueSearchService;
        this.optionValueService = optionValueService;
    }

    @Nonnull
    @Override
    public MessageSet validate(ApplicationUser searcher, @Nonnull FunctionOperand functionOperand,
        @Nonnull TerminalClause terminalClause) {
        return validate(functionOperand);
    }

    @Nonnull
    @Override
    public List<QueryLiteral> getValues(@Nonnull QueryCreationContext queryCreationContext,
        @Nonnull FunctionOperand functionOperand, @Nonnull TerminalClause terminalClause) {

        // get parameters
        List<String> statusNames = functionOperand.getArgs();

        // convert to the List of test results statuses ids
        List<Integer> testResultStatusIds = optionValueService.getAllExecutionStatusIdsByNames(statusNames);

        // run query
        List<Long> issueIds = traceLinkIssueSearchService.getIssueIdsWithLastTestResults(testResultStatusIds);

        // Produces one literal per id in the order the service returns them; this code removes no
        // duplicates.
        return issueIds.stream()
            .map(issueId -> new QueryLiteral(functionOperand, issueId))
            .collect(Collectors.toList());
    }

    @Override
    public int getMinimumNumberOfExpectedArguments() {
        // At least one status name is needed.
        return 1;
    }

    @Nonnull
    @Override
    public JiraDataType getDataType() {
        return JiraDataTypes.ISSUE;
    }

    /**
     * The crowd User overload; it shares the private argument-count check.
     */
    @Nonnull
    @Override
    public MessageSet validate(User searcher, @Nonnull FunctionOperand functionOperand,
        @Nonnull TerminalClause terminalClause) {
        return validate(functionOperand);
    }

    /**
     * Checks only the argument count; unknown status names are not rejected here.
     */
    private MessageSet validate(@Nonnull FunctionOperand functionOperand) {
        return new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
            MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(functionOperand);
    }
}
