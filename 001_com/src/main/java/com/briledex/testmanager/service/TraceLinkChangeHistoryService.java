/*
 * Records change-history rows in ActiveObjects whenever a trace link is created or deleted. Each
 * history is a saved ChangeHistoryEntity header with one ChangeHistoryItemEntity child that names
 * the change and holds the new value (on add) or original value (on remove). A link that holds
 * both a test run and a test plan gets two mirrored histories, each side recording the other's
 * key. Any other link gets one history on its owning test case, run or plan, describing the target
 * as an issue key, URL or Confluence page title. Every header is stamped as an UPDATE with the
 * current UTC date and the calling user's key.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryItemEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.utils.DateUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinkChangeHistoryService {

    private final ActiveObjects ao;

    private final UserManager userManager;

    private final IssueManager issueManager;

    private final ConfluenceAppLink confluenceAppLink;

    @Autowired
    public TraceLinkChangeHistoryService(
            ActiveObjects ao,
            UserManager userManager,
            IssueManager issueManager,
            ConfluenceAppLink confluenceAppLink
    ) {
        this.ao = ao;
        this.userManager = userManager;
        this.issueManager = issueManager;
        this.confluenceAppLink = confluenceAppLink;
    }

    public void addHistoryToCreatedTraceLink(TraceLinkEntity traceLink) {

        // The run-and-plan check runs first, so a link holding both a run and a plan always takes
        // the mirrored path, even if it also holds a test case.
        if (isLinkBetweenRunAndPlan(traceLink)) {
            addHistoryForLinkCreatedBetweenTestRunAndTestPlan(traceLink);
        } else {

            ChangeHistoryEntity changeHistory = createChangeHistory(traceLink);

            ChangeHistoryItemEntity changeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
            changeHistoryItem.setChangeHistory(changeHistory);
            // For a link to a Jira issue, this yields "TRACE_LINK.ISSUE.ADDED".
            changeHistoryItem.setFieldName("TRACE_LINK." + getTypeForFieldName(traceLink) + ".ADDED");
            changeHistoryItem.setNewValue(getDescriptionForHistoryItem(traceLink));
            changeHistoryItem.save();
        }
    }

    public void addHistoryToDeletedTraceLink(TraceLinkEntity traceLink) {

        if (isLinkBetweenRunAndPlan(traceLink)) {
            addHistoryForLinkDeletedBetweenTestRunAndTestPlan(traceLink);
        } else {

            // The header is already saved by the time the description is looked up below, so a
            // failing Confluence lookup leaves a header without its item.
            ChangeHistoryEntity changeHistory = createChangeHistory(traceLink);

            ChangeHistoryItemEntity changeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
            changeHistoryItem.setChangeHistory(changeHistory);
            changeHistoryItem.setFieldName("TRACE_LINK." + getTypeForFieldName(traceLink) + ".REMOVED");
            // A removal stores the description as the original value and leaves the new value
            // unset, the reverse of the add path.
            changeHistoryItem.setOriginalValue(getDescriptionForHistoryItem(traceLink));
            changeHistoryItem.save();
        }
    }

    /**
     * Source is set before defaults, and the header is saved before it is returned, so callers
     * only have to attach and save an item.
     */
    private ChangeHistoryEntity createChangeHistory(TraceLinkEntity traceLink) {

        ChangeHistoryEntity changeHistory = ao.create(ChangeHistoryEntity.class);

        setSource(traceLink, changeHistory);

        setDefaults(changeHistory);

        changeHistory.save();

        return changeHistory;
    }

    private boolean isLinkBetweenRunAndPlan(TraceLinkEntity traceLink) {
        return traceLink.getTestRun() != null && traceLink.getTestPlan() != null;
    }

    /**
     * Precedence is issue id, then URL, then Confluence page. The issue id goes through
     * Long.valueOf before lookup, and the issue's key, not its id, is stored. Returns null when
     * the link has no target.
     */
    private String getDescriptionForHistoryItem(TraceLinkEntity traceLink) {
        if (traceLink.getIssueId() != null) {
            MutableIssue issue = issueManager.getIssueObject(Long.valueOf(traceLink.getIssueId()));
            return issue.getKey();
        } else if (traceLink.getUrl() != null) {
            return traceLink.getUrl();
        } else if (traceLink.getConfluencePageId() != null){
            try {
                // Any exception from fetching the page title is rethrown unchecked and propagates
                // out of the public method, so no item is saved.
                return confluenceAppLink.getPageTitle(traceLink.getConfluencePageId());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }else {
            return null;
        }
    }

    /**
     * Writes two headers and two items: the run's history records the plan key under
     * TEST_PLAN.ADDED, and the plan's history records the run key under TEST_RUN.ADDED.
     */
    private void addHistoryForLinkCreatedBetweenTestRunAndTestPlan(TraceLinkEntity traceLink) {

        // History on test run
        ChangeHistoryEntity testRunChangeHistory = createTestRunChangeHistory(traceLink);

        ChangeHistoryItemEntity testRunChangeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
        testRunChangeHistoryItem.setChangeHistory(testRunChangeHistory);
        testRunChangeHistoryItem.setFieldName("TRACE_LINK.TEST_PLAN.ADDED");
        testRunChangeHistoryItem.setNewValue(traceLink.getTestPlan().getKey());
        testRunChangeHistoryItem.save();

        // History on test plan
        ChangeHistoryEntity testPlanChangeHistory = createTestPlanChangeHistory(traceLink);

        ChangeHistoryItemEntity testPlanChangeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
        testPlanChangeHistoryItem.setChangeHistory(testPlanChangeHistory);
        testPlanChangeHistoryItem.setFieldName("TRACE_LINK.TEST_RUN.ADDED");
        testPlanChangeHistoryItem.setNewValue(traceLink.getTestRun().getKey());
        testPlanChangeHistoryItem.save();
    }

    /**
     * Mirrors the creation path, but uses REMOVED field names and stores each key as the original
     * value.
     */
    private void addHistoryForLinkDeletedBetweenTestRunAndTestPlan(TraceLinkEntity traceLink) {

        // History on test run
        ChangeHistoryEntity testRunChangeHistory = createTestRunChangeHistory(traceLink);

        ChangeHistoryItemEntity testRunChangeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
        testRunChangeHistoryItem.setChangeHistory(testRunChangeHistory);
        testRunChangeHistoryItem.setFieldName("TRACE_LINK.TEST_PLAN.REMOVED");
        testRunChangeHistoryItem.setOriginalValue(traceLink.getTestPlan().getKey());
        testRunChangeHistoryItem.save();

        // History on test plan
        ChangeHistoryEntity testPlanChangeHistory = createTestPlanChangeHistory(traceLink);

        ChangeHistoryItemEntity testPlanChangeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
        testPlanChangeHistoryItem.setChangeHistory(testPlanChangeHistory);
        testPlanChangeHistoryItem.setFieldName("TRACE_LINK.TEST_RUN.REMOVED");
        testPlanChangeHistoryItem.setOriginalValue(traceLink.getTestRun().getKey());
        testPlanChangeHistoryItem.save();
    }

    /**
     * The source is fixed to the link's test plan, whatever else the link holds, so the plan must
     * be non-null.
     */
    private ChangeHistoryEntity createTestPlanChangeHistory(TraceLinkEntity traceLink) {

        ChangeHistoryEntity testPlanChangeHistory = ao.create(ChangeHistoryEntity.class);

        testPlanChangeHistory.setSource(ChangeHistoryEntity.HistorySource.TEST_PLAN);
        testPlanChangeHistory.setSourceId(traceLink.getTestPlan().getID());

        setDefaults(testPlanChangeHistory);

        testPlanChangeHistory.save();

        return testPlanChangeHistory;
    }

    /**
     * The source is fixed to the link's test run, which must be non-null.
     */
    private ChangeHistoryEntity createTestRunChangeHistory(TraceLinkEntity traceLink) {

        ChangeHistoryEntity testRunChangeHistory = ao.create(ChangeHistoryEntity.class);

        testRunChangeHistory.setSource(ChangeHistoryEntity.HistorySource.TEST_RUN);
        testRunChangeHistory.setSourceId(traceLink.getTestRun().getID());

        setDefaults(testRunChangeHistory);

        testRunChangeHistory.save();

        return testRunChangeHistory;
    }


    /**
     * Every header written by this class is of type UPDATE. getRemoteUser is dereferenced
     * directly, so every public method here needs a logged-in caller.
     */
    private void setDefaults(ChangeHistoryEntity testRunChangeHistory) {
        testRunChangeHistory.setType(ChangeHistoryEntity.HistoryType.UPDATE);
        testRunChangeHistory.setHistoryDate(DateUtils.getCurrentUTCDate());
        testRunChangeHistory.setUserKey(userManager.getRemoteUser().getUserKey().toString());
    }

    /**
     * Precedence is test case, then test run, then test plan. If the link holds none of them,
     * source and sourceId stay unset.
     */
    private void setSource(TraceLinkEntity traceLink, ChangeHistoryEntity changeHistory) {
        if (traceLink.getTestCase() != null) {
            changeHistory.setSource(ChangeHistoryEntity.HistorySource.TEST_CASE);
            changeHistory.setSourceId(traceLink.getTestCase().getID());
        } else if (traceLink.getTestRun() != null) {
            changeHistory.setSource(ChangeHistoryEntity.HistorySource.TEST_RUN);
            changeHistory.setSourceId(traceLink.getTestRun().getID());
        } else if (traceLink.getTestPlan() != null) {
            changeHistory.setSource(ChangeHistoryEntity.HistorySource.TEST_PLAN);
            changeHistory.setSourceId(traceLink.getTestPlan().getID());
        }
    }

    /**
     * Supplies the middle part of the item field name. Precedence here is issue, then Confluence
     * page, then web link, and the result is null when no target is set.
     */
    private String getTypeForFieldName(TraceLinkEntity traceLink) {
        if (traceLink.getIssueId() != null) {
            return "ISSUE";
        } else if (traceLink.getConfluencePageId() != null) {
            return "CONFLUENCE_PAGE";
        } else if (traceLink.getUrl() != null) {
            return "WEB_LINK";
        } else {
            return null;
        }
    }

}
