/*
 * A JQL function that returns issues whose linked test runs all have their last test result in one
 * of the given status names. The outer query selects test runs with an issue whose last result
 * status is in the list. A NOT EXISTS subquery, built by the same createQuery with the condition
 * negated, removes any issue that also has a run whose last result status is outside the list.
 * Matching rows are streamed, their issue ids are collected into a set to drop repeats, and the
 * ids become query literals.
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
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

/**
 * Function that returns issueId where all linked test runs has all last test results in input field.
 */
public class HasAllLinkedTestRunsWithAllLastTestResults extends AbstractJqlFunction {

    /**
     * Upper bound on status names given to NumberOfArgumentsValidator.
     */
    private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;

    private final ActiveObjects activeObjects;

    public HasAllLinkedTestRunsWithAllLastTestResults(ActiveObjects activeObjects) {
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

        // Declared final because the anonymous classes below capture the operand, and the result
        // set is captured the same way.
        final List<String> statusNames = functionOperand.getArgs();

        // search test runs with issue link that matches statuses defined as parameters
        SteroidedQuery query = createQuery(statusNames, false, "testRun")
            // and not exists test runs for same issue links but statuses are outside of the scope
            .whereNotExists("testRun.ISSUE_ID = innerTestRun.ISSUE_ID",
                createQuery(statusNames, true, "innerTestRun"));

        // A set, because one issue with several qualifying runs is streamed once per run.
        final HashSet<Long> issueIds = new HashSet<>();
        // Only ID and ISSUE_ID are selected, so the callback reads nothing but the issue id of
        // each row.
        activeObjects.stream(TestRunEntity.class, query, new EntityStreamCallback<TestRunEntity, Integer>() {
            @Override
            public void onRowRead(TestRunEntity testRunEntity) {
                // The issue id is read as text and parsed; a non-numeric value would throw
                // NumberFormatException.
                issueIds.add(Long.parseLong(testRunEntity.getIssueId()));
            }
        });

        // Lists.transform gives a lazy view that creates each literal when it is read, in HashSet
        // iteration order.
        return Lists.transform(new ArrayList<>(issueIds), new Function<Long, QueryLiteral>() {
            @Override
            public QueryLiteral apply(@Nullable Long issueId) {
                return new QueryLiteral(functionOperand, issueId);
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
    @Override
    public MessageSet validate(User searcher, @Nonnull FunctionOperand functionOperand,
        @Nonnull TerminalClause terminalClause) {
        return validate(functionOperand);
    }

    private MessageSet validate(@Nonnull FunctionOperand functionOperand) {
        return new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
            MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(functionOperand);
    }

    /**
     * The not flag turns IN into NOT IN; both variants keep only runs that have an issue and only
     * the result flagged as last.
     */
    private SteroidedQuery createQuery(List<String> statusNames, boolean not, String testRunAlias){
        // The parameter array must supply the status names in placeholder order, followed by the
        // value for the LAST_TEST_RESULT placeholder.
        return new SteroidedQuery(Query.select("ID,ISSUE_ID")
            .alias(TestRunEntity.class, testRunAlias)
            .alias(TestResultEntity.class, "testResult")
            .alias(OptionValueEntity.class, "optionValue")
            .join(TestResultEntity.class, "testResult.TEST_RUN_ID = " + testRunAlias + ".ID")
            .join(OptionValueEntity.class, "optionValue.ID = testResult.TEST_RESULT_STATUS_ID")
            .where(testRunAlias + ".ISSUE_ID IS NOT NULL AND optionValue.NAME " + (not ? "NOT " : "")
                + "IN (" + QueryUtils.queryPlaceholder(statusNames) + ") AND testResult.LAST_TEST_RESULT = ?",
                QueryUtils.toParameterArray(statusNames, true)));
    }
}
