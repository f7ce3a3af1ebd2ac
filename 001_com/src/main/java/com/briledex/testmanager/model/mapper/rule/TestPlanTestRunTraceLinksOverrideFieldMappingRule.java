/*
 * Maps the test plan field "testRuns" onto the field of the same name, and deletes the plan's
 * current test-run trace links before the superclass creates links for the given runs, so the old
 * links are not kept alongside the new ones.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinkTypeDAO;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.TraceLinkService;

import net.java.ao.Query;

/**
 * {@link AbstractTraceLinksOverrideFieldMappingRule} for test plans which deletes the existing test run trace links
 * of the test plan before the given test runs are linked.
 */
public class TestPlanTestRunTraceLinksOverrideFieldMappingRule extends AbstractTraceLinksOverrideFieldMappingRule {

    public TestPlanTestRunTraceLinksOverrideFieldMappingRule(TraceLinkService traceLinkService,
                                                             TraceLinkTypeDAO traceLinkTypeDAO) {
        super(traceLinkService, traceLinkTypeDAO);
    }

    @Override
    protected void beforeCreateTraceLinks(TestPlanEntity testPlan, ActiveObjects ao) {
        // Only this plan's links that have a test run set are matched; links with a null
        // TEST_RUN_ID stay.
        Query query = Query.select()
                .where("TEST_PLAN_ID = ? AND TEST_RUN_ID IS NOT NULL",
                        testPlan.getID());
        TraceLinkEntity[] testRunTraceLinks = ao.find(TraceLinkEntity.class,
                query);
        // Every matched link is removed before any new one is created.
        ao.delete(testRunTraceLinks);
    }

    @Override
    public String getFieldName() {
        // Same as the mapped name, so the field keeps its name when it is mapped.
        return "testRuns";
    }

    @Override
    public String getMappedFieldName() {
        return "testRuns";
    }
}
