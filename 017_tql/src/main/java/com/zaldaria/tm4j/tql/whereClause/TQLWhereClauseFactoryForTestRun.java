/*
 * Builds the lookup table from test-run TQL field names to where-clause objects for queries whose
 * subject is the test run. It also sends test-run and test-plan custom-field conditions to the
 * static TQLWhereCustomFieldFactory. The table is filled once in the constructor through the
 * inherited setter. Every key here carries the testRun prefix, so conditions on other entities get
 * no entry from this map.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunFolder;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIteration;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunKeyName;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunLastTestResult;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunName;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunOwner;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedEndDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedStartDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunStatus;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTestPlan;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTestResultAssignedTo;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTester;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunVersion;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunWebLink;

import java.util.HashMap;
import java.util.List;

public class TQLWhereClauseFactoryForTestRun extends TQLAbstractWhereClauseFactory {

    /**
     * Each instance builds its own map and handler objects, so handler objects are never shared
     * between factory instances.
     */
    public TQLWhereClauseFactoryForTestRun(){
        configWhereClauseFieldMapping();
    }

    /**
     * configure where clause field map
     */
    private void configWhereClauseFieldMapping(){
        // An anonymous HashMap subclass filled by its instance initializer. All twenty keys are
        // distinct, so no entry overwrites another.
        setWhereClauseFieldMapping(new HashMap<String, TQLWhereClause>(){{
            put("testRun.projectKey", new WhereTestRunProjectKey());
            // projectId and folderTreeId are aliases: they map to the same handler classes as
            // projectKey and folderName respectively.
            put("testRun.projectId", new WhereTestRunProjectKey());
            put("testRun.key", new WhereTestRunKey());
            put("testRun.name", new WhereTestRunName());
            // keyName, testerKey and testResultAssignedTo appear only in this factory; the
            // issues-reported join factory has no entries for them.
            put("testRun.keyName", new WhereTestRunKeyName());
            put("testRun.versionId", new WhereTestRunVersion());
            put("testRun.iterationName", new WhereTestRunIteration());
            put("testRun.ownerKey", new WhereTestRunOwner());
            put("testRun.testerKey", new WhereTestRunTester());
            put("testRun.testResultAssignedTo", new WhereTestRunTestResultAssignedTo());
            put("testRun.plannedStartDate", new WhereTestRunPlannedStartDate());
            put("testRun.plannedEndDate", new WhereTestRunPlannedEndDate());
            put("testRun.folderName", new WhereTestRunFolder());
            put("testRun.folderTreeId", new WhereTestRunFolder());
            put("testRun.onlyLastTestResult", new WhereTestRunLastTestResult());
            put("testRun.statusName", new WhereTestRunStatus());
            put("testRun.issueKey", new WhereTestRunIssueKeys());
            put("testRun.webLinkURL", new WhereTestRunWebLink());
            put("testRun.confluencePageTitle", new WhereTestRunConfluencePage());
            put("testRun.testPlanKey", new WhereTestRunTestPlan());
        }});
    }

    /**
     * Same delegation as in the join factory: the static custom-field factory gets the type, the
     * inherited databaseAccessor and the ids unchanged.
     */
    @Override
    protected TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestRunCustomField(customFieldType, databaseAccessor, customFieldIds);
    }

    @Override
    protected TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestPlanCustomField(customFieldType, databaseAccessor, customFieldIds);
    }
}
