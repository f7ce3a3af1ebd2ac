/*
 * A JQL function that takes one to ten test case keys and returns the issues linked to those test
 * cases by trace links. getValues builds an ActiveObjects query that joins trace links to test
 * cases and keeps only non-archived cases and links that have both an issue and a test case. It
 * then narrows the query to the given keys and hands it to JqlUtils.findIssueIds, which turns the
 * rows into query literals. Both validate overloads share one argument-count check.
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
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.List;

import javax.annotation.Nonnull;

import net.java.ao.Query;

public class CoveredByFunction extends AbstractJqlFunction {

    /**
     * Upper bound for NumberOfArgumentsValidator; with the minimum of one, a call with zero keys
     * or with eleven keys fails validation.
     */
    private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;

    private final ActiveObjects activeObjects;

    public CoveredByFunction(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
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

        // A null ARCHIVED counts as not archived, so rows without the flag still match; the
        // trailing false is bound to the single placeholder in this clause.
        Query query = Query.select("ID,ISSUE_ID")
            .alias(TraceLinkEntity.class, "traceLink")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestCaseEntity.class, "traceLink.TEST_CASE_ID = testCase.ID")
            .where("(testCase.ARCHIVED IS NULL OR testCase.ARCHIVED = ?) AND "
                + "traceLink.ISSUE_ID IS NOT NULL AND traceLink.TEST_CASE_ID IS NOT NULL", false);

        List<String> testCaseKeys = functionOperand.getArgs();
        // The keys are bound as parameters next to a placeholder string built from the same list,
        // so placeholders and values stay equal in number and order.
        QueryUtils.addWhere(query, "testCase.KEY IN (" + QueryUtils.queryPlaceholder(testCaseKeys) + ")",
            testCaseKeys.toArray());

        return JqlUtils.findIssueIds(activeObjects, query, functionOperand);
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

    /**
     * The overload that takes a crowd User; it runs the same private argument-count check as the
     * ApplicationUser overload.
     */
    @Nonnull
    @Override
    public MessageSet validate(User searcher, @Nonnull FunctionOperand functionOperand,
        @Nonnull TerminalClause terminalClause) {
        return validate(functionOperand);
    }

    private MessageSet validate(@Nonnull FunctionOperand functionOperand) {
        return new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
            MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(functionOperand);
    }
}
