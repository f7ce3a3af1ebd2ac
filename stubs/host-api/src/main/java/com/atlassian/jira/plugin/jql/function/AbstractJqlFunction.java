// Stands in for the host's com.atlassian.jira.plugin.jql.function.AbstractJqlFunction: the base
// of a JQL function; the host validates the call and then asks for its values.
package com.atlassian.jira.plugin.jql.function;

import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.JiraDataType;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.jql.validator.NumberOfArgumentsValidator;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;

import java.util.List;

public abstract class AbstractJqlFunction {

    public abstract MessageSet validate(ApplicationUser searcher, FunctionOperand operand, TerminalClause terminalClause);

    /** The older form, with a crowd user; the stand-in host has no crowd users to map, so it checks as no user. */
    public MessageSet validate(User searcher, FunctionOperand operand, TerminalClause terminalClause) {
        return validate((ApplicationUser) null, operand, terminalClause);
    }

    public abstract List<QueryLiteral> getValues(QueryCreationContext queryCreationContext, FunctionOperand operand,
                                                 TerminalClause terminalClause);

    public abstract int getMinimumNumberOfExpectedArguments();

    public abstract JiraDataType getDataType();

    protected MessageSet validateNumberOfArgs(FunctionOperand operand, int expected) {
        return new NumberOfArgumentsValidator(expected, expected, getI18n()).validate(operand);
    }

    protected I18nHelper getI18n() {
        return ComponentAccessor.getJiraAuthenticationContext().getI18nHelper();
    }
}
