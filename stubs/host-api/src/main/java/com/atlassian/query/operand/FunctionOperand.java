// Stands in for the host's com.atlassian.query.operand.FunctionOperand: a JQL function call with
// its arguments.
package com.atlassian.query.operand;

import java.util.List;

public class FunctionOperand {
    private final String name;
    private final List<String> args;

    public FunctionOperand(String name, List<String> args) {
        this.name = name;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public List<String> getArgs() {
        return args;
    }
}
