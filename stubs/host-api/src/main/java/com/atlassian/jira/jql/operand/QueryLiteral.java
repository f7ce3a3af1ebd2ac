// Stands in for the host's com.atlassian.jira.jql.operand.QueryLiteral: one value a JQL function
// yields.
package com.atlassian.jira.jql.operand;

import com.atlassian.query.operand.FunctionOperand;

public class QueryLiteral {
    private final Long longValue;

    /**
     * The source operand is dropped, unlike Jira, which keeps it for getSourceOperand.
     */
    public QueryLiteral(FunctionOperand sourceOperand, Long longValue) {
        this.longValue = longValue;
    }

    public Long getLongValue() {
        return longValue;
    }
}
