// Stands in for the host's com.atlassian.query.clause.TerminalClause (only named as a parameter type).
package com.atlassian.query.clause;

public interface TerminalClause {
}
