/*
 * A JQL function that returns issues linked to non-archived test cases whose named field matches
 * the given values; the first argument is the field and the rest are values. Validation checks the
 * argument count first. It then requires the field to be in a fixed list or to be the name of a
 * stored custom field, and requires estimatedTime values in HH:MM form. getValues turns the
 * arguments into a KQL string and parses it through KqlQueryFactory onto a SteroidedQuery wrapping
 * a join of trace links and test cases. JqlUtils.findIssueIds then resolves the issues, and a KQL
 * string that fails to parse gives an empty result instead of an error.
 */
package com.briledex.testmanager.jql;

import com.zaldaria.atm.kqlfilter.InvalidQueryException;
import com.zaldaria.atm.kqlfilter.KqlUtils;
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
import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.aokql.KqlQueryFactory;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import net.java.ao.Query;

/**
 * Function that returns issueId.
 */
public class CoveredByTestCasesHavingField extends AbstractJqlFunction {

    /**
     * The field name counts as an argument, so one call carries at most nine values.
     */
    private static final int MAX_JQL_FUNCTION_ARGUMENT_NUMBER = 10;
    /**
     * Built-in field names that need no custom-field lookup; the same list is joined into the
     * error text shown when a field is rejected.
     */
    private static final String[] allowedFields = new String[] {"projectKey", "name", "status",
        "priority", "component", "folder", "estimatedTime", "labels", "owner"};

    private final ActiveObjects activeObjects;
    private final KqlQueryFactory kqlQueryFactory;
    /**
     * Exactly two hour digits and minutes from 00 to 59: 01:30 matches, while 1:30 or 01:75 do
     * not.
     */
    private final Pattern pattern = Pattern.compile("(\\d\\d):([0-5]\\d)");

    public CoveredByTestCasesHavingField(ActiveObjects activeObjects, KqlQueryFactory kqlQueryFactory) {
        this.activeObjects = activeObjects;
        this.kqlQueryFactory = kqlQueryFactory;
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

        Query baseQuery = Query.select("ID,ISSUE_ID")
            .alias(TraceLinkEntity.class, "issueLink")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestCaseEntity.class, "issueLink.TEST_CASE_ID = testCase.ID")
            .where("(testCase.ARCHIVED IS NULL OR testCase.ARCHIVED = ?) AND "
                + "issueLink.ISSUE_ID IS NOT NULL AND issueLink.TEST_CASE_ID IS NOT NULL", false);

        try {
            // The result of build is cast back to SteroidedQuery, so this relies on build
            // returning the kind of query it was given.
            SteroidedQuery query = (SteroidedQuery) kqlQueryFactory.create(createKqlQuery(functionOperand))
                .parse()
                .build(new SteroidedQuery(baseQuery));

            return JqlUtils.findIssueIds(activeObjects, query, functionOperand);
        } catch (InvalidQueryException e) {
            // A generated KQL string that cannot be parsed makes the function match no issues
            // instead of failing the search.
            return new ArrayList<>();
        }
    }

    @Override
    public int getMinimumNumberOfExpectedArguments() {
        // A field name plus at least one value.
        return 2;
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
        // With no arguments the field name is null; the count check below then reports the error,
        // and the field checks are skipped because they run only while no error is recorded.
        String fieldName = functionOperand.getArgs().isEmpty() ? null : functionOperand.getArgs().get(0);
        MessageSet validationMessages = new NumberOfArgumentsValidator(getMinimumNumberOfExpectedArguments(),
            MAX_JQL_FUNCTION_ARGUMENT_NUMBER, getI18n()).validate(functionOperand);
        // Short-circuit evaluation means the database lookup for a custom field runs only when the
        // name is not in the built-in list.
        if (!validationMessages.hasAnyErrors()
            && !Arrays.asList(allowedFields).contains(fieldName)
            && !isCustomField(fieldName)) {
            validationMessages.addErrorMessage(getI18n().getText("ktm.jql.covered_by_test_cases_having_field.error.fields",
                Joiner.on(", ").join(allowedFields)));
        }
        // This runs only when every earlier check passed, so at most one field-related error is
        // added.
        if (!validationMessages.hasAnyErrors() && !validEstimatedTimeValue(functionOperand)) {
            validationMessages.addErrorMessage(
                getI18n().getText("ktm.jql.covered_by_test_cases_having_field.error.estimated_time"));
        }
        return validationMessages;
    }

    private String createKqlQuery(FunctionOperand functionOperand) {
        List<String> args = functionOperand.getArgs();
        // KQL uses the normalized name, while validate checks the raw first argument.
        String field = KqlUtils.normalizeFieldName(args.get(0));
        // Branch order decides the operator: estimatedTime first, then date, number, multi-value,
        // name, and finally plain equality. The value type is judged from the second argument
        // only.
        if ("estimatedTime".equals(field)) {
            if (isRange(args)) {
                // For example, estimatedTime, 01:30, 02:00 gives "estimatedTime >= 5400000 AND
                // estimatedTime <= 7200000".
                return field + " >= " + getTimeInMilliseconds(args.get(1))
                    + " AND " + field + " <= " + getTimeInMilliseconds(args.get(2));
            } else {
                return field + " = " + getTimeInMilliseconds(args.get(1));
            }
        } else if (KqlUtils.isDateValue(args.get(1))) {
            if (isRange(args)) {
                return field + " >= \"" + KqlUtils.convertDateToBeginningOfDay(args.get(1))
                    + "\" AND " + field + " <= \"" + KqlUtils.convertDateToEndOfDay(args.get(2)) + "\"";
            } else {
                return field + " >= \"" + KqlUtils.convertDateToBeginningOfDay(args.get(1))
                    + "\" AND " + field + " <= \"" + KqlUtils.convertDateToEndOfDay(args.get(1)) + "\"";
            }
        } else if (KqlUtils.isNumberValue(args.get(1))) {
            // Only the first two values bound the range; any further values are ignored.
            if (isRange(args)) {
                return field + " >= " + args.get(1) + " AND " + field + " <= " + args.get(2);
            } else {
                return field + " = " + args.get(1);
            }
        } else if (isRange(args)) {
            // Several text values become an IN list; for example, status, Draft, Approved gives
            // status IN ("Draft", "Approved").
            return field + " IN (\"" + Joiner.on("\", \"").join(args.subList(1, args.size())) + "\")";
        } else if ("name".equals(field)) {
            // A single name value uses the ~ operator instead of =.
            return field + " ~ \"" + args.get(1) + "\"";
        }
        return field + " = \"" + args.get(1) + "\"";
    }

    private boolean isRange(List<String> args) {
        // More than two arguments means two or more values.
        return args.size() > 2;
    }

    private boolean isCustomField(String fieldName) {
        CustomFieldEntity[] customFields = activeObjects
            .find(CustomFieldEntity.class, Query.select().where("NAME = ?", fieldName));
        // An exact NAME match on any number of rows is enough to accept the field.
        return customFields.length > 0;
    }

    private boolean validEstimatedTimeValue(FunctionOperand functionOperand) {
        if (functionOperand.getArgs().isEmpty()) {
            // An empty list is left to the count validator.
            return true;
        }
        if (!"estimatedTime".equals(functionOperand.getArgs().get(0))) {
            return true;
        }
        // estimatedTime takes either one value or a two-value range.
        if (functionOperand.getArgs().size() < 2 || functionOperand.getArgs().size() > 3) {
            return false;
        }
        Iterator<String> argsIterator = functionOperand.getArgs().iterator();
        // Skips the field name so that only the values are checked.
        argsIterator.next();
        while (argsIterator.hasNext()) {
            String timeValue = argsIterator.next();
            if (timeValue.isEmpty() || !pattern.matcher(timeValue).matches()) {
                return false;
            }
        }
        return true;
    }

    private String getTimeInMilliseconds(String time) {
        Matcher matcher = pattern.matcher(time);
        // matches() must run before group(); the result is ignored because validation has already
        // checked the format, and a value that does not match would make group() throw
        // IllegalStateException.
        matcher.matches();
        String hours = matcher.group(1);
        String minutes = matcher.group(2);
        // For example, 01:30 gives 1*3,600,000 + 30*60,000 = 5,400,000; the largest input, 99:59,
        // is well within int range.
        return String.valueOf((Integer.valueOf(hours) * 60 * 60 * 1000) + (Integer.valueOf(minutes) * 60 * 1000));
    }
}
