/*
 * Base class for where clauses that also declare which joins their query needs. Subclasses
 * register inner or left joins through the protected helpers. Callers collect them with
 * requiredJoins, which first lets addAdditionalJoins add condition-specific joins. The
 * addRequiredJoinsFor methods return this for chaining, and only the test-result one has no
 * default.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.join.flexible.Join;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.RelationalPath;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * adds support to define inner or left joins from the tql where clause
 */
public abstract class TQLWhereClauseForFlexibleJoin implements TQLWhereClause {

    /**
     * An insertion-ordered set, so joins come back in the order they were added. Repeats are
     * dropped only when Join's equality treats them as equal.
     */
    private final Set<Join> requiredJoins = new LinkedHashSet<>();

    protected final void addInnerJoin(RelationalPath join, Predicate condition){
        requiredJoins.add(Join.inner(join, condition));
    }

    protected final void addLeftJoin(RelationalPath join, Predicate condition){
        requiredJoins.add(Join.left(join, condition));
    }

    /**
     * Returns the live set, not a copy. Each call runs addAdditionalJoins again, adding to the
     * same set.
     */
    public final Collection<Join> requiredJoins(TQLCondition tqlCondition) {
        addAdditionalJoins(tqlCondition);
        return requiredJoins;
    }

    public final Set<Join> getRequiredJoins(){
        return requiredJoins;
    }

    protected void addAdditionalJoins(TQLCondition tqlCondition){
    }

    abstract public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResult();

    /**
     * By default, the coverage variant requests exactly the plain test-result joins.
     */
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResultWithCoverage() {
        return addRequiredJoinsForTestResult();
    }

    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestCase() {
        return this;
    }

    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestRun() {
        return this;
    }

    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestPlan() {
        return this;
    }

    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTraceLink() {
        return this;
    }

    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTraceLinkIssuesReported() {
        return this;
    }

}
