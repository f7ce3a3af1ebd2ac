/*
 * Builds the lookup from TQL field names to where clauses for queries over test plans, and sends
 * run and plan custom field conditions to TQLWhereCustomFieldFactory. The constructor fills the
 * map once, and the superclass holds it and resolves each condition's field through it.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanFolder;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanLabel;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanName;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanOwner;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanStatus;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanTestRun;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanWebLink;

import java.util.HashMap;
import java.util.List;

/**
 * Where-clause factory for queries rooted at test plans; only testPlan fields are known.
 */
public class TQLWhereClauseFactoryForTestPlan extends TQLAbstractWhereClauseFactory {

    /**
     * The constructor only fills the map. Unlike the two test result factories, it makes no join
     * setup pass over the registered clauses.
     */
    public TQLWhereClauseFactoryForTestPlan() {
        configWhereClauseFieldMapping();
    }

    /**
     * configure where clause field map
     */
    private void configWhereClauseFieldMapping() {
        // Double-brace initialisation builds an anonymous HashMap subclass. A repeated key would
        // silently replace the earlier entry, so each name must appear once.
        setWhereClauseFieldMapping(new HashMap<String, TQLWhereClause>() {{
            // The key and id names share one clause class, so a condition on either name reaches
            // the same logic, through two separate instances.
            put("testPlan.projectKey", new WhereTestPlanProjectKey());
            put("testPlan.projectId", new WhereTestPlanProjectKey());
            put("testPlan.key", new WhereTestPlanKey());
            put("testPlan.name", new WhereTestPlanName());
            put("testPlan.folderName", new WhereTestPlanFolder());
            put("testPlan.folderTreeId", new WhereTestPlanFolder());
            put("testPlan.statusName", new WhereTestPlanStatus());
            put("testPlan.ownerKey", new WhereTestPlanOwner());
            put("testPlan.labelName", new WhereTestPlanLabel());
            put("testPlan.issueKey", new WhereTestPlanIssueKeys());
            put("testPlan.webLinkURL", new WhereTestPlanWebLink());
            put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePage());
            put("testPlan.testRunKey", new WhereTestPlanTestRun());
        }});
    }

    @Override
    protected TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        // Reads the inherited databaseAccessor at call time and passes it on with the type and ids
        // unchanged. A type the custom field factory does not cover returns null.
        return TQLWhereCustomFieldFactory.whereTestRunCustomField(customFieldType, databaseAccessor, customFieldIds);
    }

    @Override
    protected TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestPlanCustomField(customFieldType, databaseAccessor, customFieldIds);
    }
}
