package com.zaldaria.tm4j.tql.parser.condition;

import java.util.ArrayList;
import java.util.List;

/**
 * One parsed "field operator value" condition, plus the ids of the projects the query is scoped
 * to once they are resolved.
 */
public class TQLCondition {

    private final TQLField field;
    private final TQLOperator operator;
    /**
     * Not final, so setValue can replace the parsed value.
     */
    private ValueBase value;
    /**
     * Empty until the project ids are set.
     */
    private List<Long> projectIds = new ArrayList<>();

    public TQLCondition(TQLField field, TQLOperator operator, ValueBase value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public TQLField getField() {
        return field;
    }

    public TQLOperator getOperator() {
        return operator;
    }

    public TQLValue getValue() {
        return value;
    }

    public void setValue(ValueBase value) {
        this.value = value;
    }

    public List<Long> getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(List<Long> projectIds) {
        this.projectIds = projectIds;
    }

    /**
     * IS true
     */
    public boolean isTrue() {
        // Boolean.TRUE.equals is false for a null or non-Boolean value, so IS NULL matches none of
        // these four checks.
        return operator.isIs() && Boolean.TRUE.equals(value.getOne());
    }

    /**
     * IS false
     */
    public boolean isFalse() {
        return operator.isIs() && Boolean.FALSE.equals(value.getOne());
    }

    /**
     * IS NOT true
     */
    public boolean isNotTrue() {
        return operator.isIsNot() && Boolean.TRUE.equals(value.getOne());
    }

    /**
     * IS NOT false
     */
    public boolean isNotFalse() {
        return operator.isIsNot() && Boolean.FALSE.equals(value.getOne());
    }
}
