/*
 * A mutable holder that the parser fills through its setters. Each list starts empty and orderBy
 * starts null, so readers get empty lists rather than null unless a setter is passed null. Getters
 * return the stored lists themselves and setters keep the list they are given, so changes made
 * through either show in this result.
 */
package com.zaldaria.tm4j.tql.parser;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;

import java.util.ArrayList;
import java.util.List;

/**
 * What TQLParser.parse found: the conditions, the order-by (or null) and the project keys and Jira
 * project ids named by equality or IN conditions.
 */
public class TQLParserResult {

    /**
     * Filled through setConditions, which replaces the whole list rather than adding to it.
     */
    private List<TQLCondition> conditions = new ArrayList<>();
    private TQLOrderBy orderBy;
    private List<String> projectKeys = new ArrayList<>();
    private List<Long> jiraProjectIds = new ArrayList<>();

    public List<TQLCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<TQLCondition> conditions) {
        this.conditions = conditions;
    }

    public TQLOrderBy getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(TQLOrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public List<String> getProjectKeys() {
        return projectKeys;
    }

    public void setProjectKeys(List<String> projectKeys) {
        this.projectKeys = projectKeys;
    }

    /**
     * Kept apart from projectKeys, so a query may name projects by key, by Jira id or both.
     */
    public List<Long> getJiraProjectIds() {
        return jiraProjectIds;
    }

    public void setJiraProjectIds(List<Long> jiraProjectIds) {
        this.jiraProjectIds = jiraProjectIds;
    }
}
