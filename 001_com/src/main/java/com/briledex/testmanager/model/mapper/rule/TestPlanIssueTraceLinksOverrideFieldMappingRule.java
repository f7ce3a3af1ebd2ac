/*
 * Test plan variant of the trace-link override rule. Its hook, named to run before trace links are
 * created, deletes the plan's existing links that point to issues. Links of the plan whose
 * ISSUE_ID is null stay in place. Both field names are "traceLinks".
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinkTypeDAO;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.TraceLinkService;

import net.java.ao.Query;

/**
 * {@link AbstractTraceLinksOverrideFieldMappingRule} for test plans which deletes the existing issue trace links
 * of the test plan before new trace links are created.
 */
public class TestPlanIssueTraceLinksOverrideFieldMappingRule extends AbstractTraceLinksOverrideFieldMappingRule {

    public TestPlanIssueTraceLinksOverrideFieldMappingRule(TraceLinkService traceLinkService,
                                                           TraceLinkTypeDAO traceLinkTypeDAO) {
        super(traceLinkService, traceLinkTypeDAO);
    }

    @Override
    protected void beforeCreateTraceLinks(TestPlanEntity testPlan, ActiveObjects ao) {
        // With plan ID 12, this matches only rows of plan 12 that have an issue ID; other link
        // kinds of the plan are untouched.
        Query query = Query.select()
                .where("TEST_PLAN_ID = ? AND ISSUE_ID IS NOT NULL",
                        testPlan.getID());
        TraceLinkEntity[] issueTraceLinks = ao.find(TraceLinkEntity.class,
                query);
        // The matching entities are loaded first and then removed with a single delete call.
        ao.delete(issueTraceLinks);
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "traceLinks";
    }
}
