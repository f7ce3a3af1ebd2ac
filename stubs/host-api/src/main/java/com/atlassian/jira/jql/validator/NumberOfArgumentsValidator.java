// Stands in for the host's com.atlassian.jira.jql.validator.NumberOfArgumentsValidator.
package com.atlassian.jira.jql.validator;

import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.query.operand.FunctionOperand;

public class NumberOfArgumentsValidator {
    private final int minimumNumberOfArgs;
    private final int maximumNumberOfArgs;

    public NumberOfArgumentsValidator(int minimumNumberOfArgs, int maximumNumberOfArgs, I18nHelper i18n) {
        this.minimumNumberOfArgs = minimumNumberOfArgs;
        this.maximumNumberOfArgs = maximumNumberOfArgs;
    }

    public MessageSet validate(FunctionOperand operand) {
        MessageSet messageSet = new MessageSet();
        int count = operand.getArgs().size();
        if (count < minimumNumberOfArgs || count > maximumNumberOfArgs) {
            // The stub ignores the I18nHelper and formats fixed English text; Jira's validator
            // takes the message from i18n.
            messageSet.addErrorMessage(String.format(
                    "Function '%s' expected between '%d' and '%d' arguments but received '%d'.",
                    operand.getName(), minimumNumberOfArgs, maximumNumberOfArgs, count));
        }
        return messageSet;
    }
}
