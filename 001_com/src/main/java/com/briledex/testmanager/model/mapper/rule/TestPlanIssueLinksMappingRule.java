/*
 * Read-only rule that fills the DTO field "issueLinks" with the keys of the issues linked to a
 * test plan. It is built for a batch: the constructor receives every test plan to be mapped. The
 * first read loads the trace links of all those plans in one pass into a multimap keyed by plan
 * ID, and each read then looks up its own plan. Links without an issue ID, or whose issue is not
 * found, are left out. Writing returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.google.common.collect.HashMultimap;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.RawEntity;

/**
 * {@link FieldMappingRule} implementation which maps the trace links of a test plan to the keys of the linked issues.
 */
public class TestPlanIssueLinksMappingRule implements FieldMappingRule {

    private final TestPlanEntity[] testPlans;
    private final ActiveObjects activeObjects;
    private final IssueManager issueManager;
    /**
     * Null until the first init call and filled only once, so links created after that are not
     * seen by this instance.
     */
    private HashMultimap<Integer, TraceLinkEntity> issueLinksIndex;

    public TestPlanIssueLinksMappingRule(TestPlanEntity[] testPlans, ActiveObjects activeObjects, IssueManager issueManager) {
        this.testPlans = testPlans;
        this.activeObjects = activeObjects;
        this.issueManager = issueManager;
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "issueLinks";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Runs on every read but loads data only on the first.
        init();
        int testPlanId = ((TestPlanEntity) entity).getID();
        // HashMultimap.get returns an empty set for a plan with no links, giving an empty list.
        // The result order follows the set and is not sorted.
        Set<TraceLinkEntity> traceLinks = issueLinksIndex.get(testPlanId);
        return traceLinks.stream()
                .filter(traceLink -> traceLink.getIssueId() != null)
                .map(traceLink -> {
                    // The stored issue ID text is parsed as a Long, so a non-numeric value throws
                    // NumberFormatException.
                    MutableIssue issueObject = issueManager.getIssueObject(Long.valueOf(traceLink.getIssueId()));
                    return issueObject != null ? issueObject.getKey() : null;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // do nothing
        return null;
    }

    private void init() {
        if (testPlans == null) {
            return;
        }
        // The empty index is assigned before the ID check, so an empty plan array leaves a
        // non-null index and the query is never attempted again.
        if (issueLinksIndex == null) {
            issueLinksIndex = HashMultimap.create();
            List<Integer> testPlanIds = Arrays.stream(testPlans)
                    .map(Entity::getID)
                    .collect(Collectors.toList());
            if (testPlanIds.isEmpty()) {
                return;
            }
            // Only ID, ISSUE_ID and TEST_PLAN_ID are selected, which is all the callback and the
            // later lookup read. Each row is indexed under the ID of its test plan.
            QueryUtils.streamUsingPartition(activeObjects, TraceLinkEntity.class, "ID,ISSUE_ID,TEST_PLAN_ID",
                    "TEST_PLAN_ID", testPlanIds, row -> {
                TraceLinkEntity traceLink = (TraceLinkEntity) row;
                issueLinksIndex.put(traceLink.getTestPlan().getID(), traceLink);
            });
        }
    }
}
