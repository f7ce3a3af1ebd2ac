/*
 * Creates and deletes trace links and mirrors each change into older structures: a test run's
 * issue id, a test run's test plan, and Confluence page link records. A bulk save turns each field
 * map into an entity through the DTO mapper, records creation history, refreshes the updated-by
 * and updated-on stamps of the test case, test run or test plan named in the map, and then syncs
 * every new link to those older structures. The issue-to-run, issue-to-plan and result-to-issue
 * variants first run that bulk save, then ask the automatic handler for follow-up links and sync
 * those as well. Deletion records history, undoes the older structures, refreshes the related
 * entities' stamps, and only then removes the row. Every stamp uses the key of the current remote
 * user.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.utils.DateUtils;
import com.sun.jersey.api.NotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinkService {

    private final DTOMapper<TraceLinkEntity, Integer> dtoMapper;
    private final ActiveObjects ao;
    private final TraceLinkChangeHistoryService traceLinkChangeHistoryService;
    private final TraceLinkAutomaticHandlerService traceLinkAutomaticHandlerService;
    private final UserManager userManager;
    private final EventPublisherFacade eventPublisherFacade;

    @Autowired
    public TraceLinkService(DTOMapper<TraceLinkEntity, Integer> dtoMapper,
                            ActiveObjects ao,
                            TraceLinkChangeHistoryService traceLinkChangeHistoryService,
                            TraceLinkAutomaticHandlerService traceLinkAutomaticHandlerService,
                            UserManager userManager,
                            EventPublisherFacade eventPublisherFacade) {
        this.dtoMapper = dtoMapper;
        this.ao = ao;
        this.traceLinkChangeHistoryService = traceLinkChangeHistoryService;
        this.traceLinkAutomaticHandlerService = traceLinkAutomaticHandlerService;
        this.userManager = userManager;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Each map is handled in full (mapping, creation history, parent stamp refresh) before the
     * next one. Syncing to the older structures waits until every map has been processed. An empty
     * list makes no writes and returns an empty array.
     */
    public TraceLinkEntity[] saveInBulk(List<Map<String, Object>> traceLinkFields) {
        List<TraceLinkEntity> traceLinks = new ArrayList<>();
        for (Map<String, Object> traceLink : traceLinkFields) {
            TraceLinkEntity traceLinkEntity = dtoMapper.mapFields(TraceLinkEntity.class, traceLink);
            traceLinkChangeHistoryService.addHistoryToCreatedTraceLink(traceLinkEntity);
            traceLinks.add(traceLinkEntity);
            // This reads the raw map keys, not the mapped entity. A map holding testCaseId 5 and
            // testRunId 9 refreshes test case 5 and test run 9, and fires one event for each. A
            // key that is present must hold an Integer, or the cast fails.
            updateCorrelatedEntityOnCreate(traceLink);
        }
        TraceLinkEntity[] traceLinkEntities = traceLinks.toArray(new TraceLinkEntity[traceLinks.size()]);
        syncAllTraceLinksToLegacy(traceLinkEntities);
        return traceLinkEntities;
    }

    /**
     * Writes only history entries, comparing the two sides by issue id. With previous issues A and
     * B and incoming issues B and C, A gets deletion history and C gets creation history. B
     * appears on both sides, so it gets no entry. The test case is set on each entity before its
     * history is written.
     */
    public void addOnlyHistoryIssueLinks(List<Map<String, Object>> traceLinkFields, List<TraceLinkEntity> previousIssueLinks, TestCaseEntity testCase) {
        List<TraceLinkEntity> changedTraceLinks = traceLinkFields.stream()
                .map(this::convertToTraceLinkEntity)
                .collect(Collectors.toList());

        previousIssueLinks.stream()
                .filter(traceLink -> notContainIssue(traceLink, changedTraceLinks))
                .peek(traceLink -> traceLink.setTestCase(testCase))
                .forEach(traceLinkChangeHistoryService::addHistoryToDeletedTraceLink);

        changedTraceLinks.stream()
                .filter(traceLink -> notContainIssue(traceLink, previousIssueLinks))
                .peek(traceLink -> traceLink.setTestCase(testCase))
                .forEach(traceLinkChangeHistoryService::addHistoryToCreatedTraceLink);
    }

    private TraceLinkEntity convertToTraceLinkEntity(Map<String, Object> traceLinkMap) {
        // The work is done on a copy, so the caller's map keeps its "id" entry. Only the copy has
        // "id" removed before mapping.
        Map<String, Object> map = new HashMap<>(traceLinkMap);
        map.remove("id");
        return dtoMapper.mapFields(TraceLinkEntity.class, map);
    }

    /**
     * Returns true when no link in the list has the same issue id. A link whose own issue id is
     * null always returns false, so links without an issue never produce history in the method
     * above.
     */
    private boolean notContainIssue(TraceLinkEntity traceLink, List<TraceLinkEntity> traceLinkList) {
        String issueId = traceLink.getIssueId();
        if(issueId == null)
            return false;

        return traceLinkList.stream()
                .map(TraceLinkEntity::getIssueId)
                .noneMatch(issueId::equals);
    }

    /**
     * The handler receives each saved link and may return extra links. Those extra links are
     * synced to the older structures but are left out of the result. The caller gets back only the
     * links built from its own maps.
     */
    public TraceLinkEntity[] saveInBulkFromIssueToTestRun(List<Map<String, Object>> traceLinkFields) {
        TraceLinkEntity[] sourceTraceLinks = saveInBulk(traceLinkFields);

        List<TraceLinkEntity> traceLinks = new ArrayList<>();
        for (TraceLinkEntity traceLinkEntity : sourceTraceLinks) {
            List<TraceLinkEntity> automaticTraceLinkEntities =
                    traceLinkAutomaticHandlerService.afterCreateTraceLinkFromIssueToTestRun(traceLinkEntity);
            traceLinks.addAll(automaticTraceLinkEntities);
        }
        TraceLinkEntity[] traceLinkEntities = traceLinks.toArray(new TraceLinkEntity[traceLinks.size()]);
        syncAllTraceLinksToLegacy(traceLinkEntities);
        return sourceTraceLinks;
    }

    /**
     * Works the same way as the issue-to-run variant, but calls the handler's issue-to-plan hook.
     */
    public TraceLinkEntity[] saveInBulkFromIssueToTestPlan(List<Map<String, Object>> traceLinkFields) {
        TraceLinkEntity[] sourceTraceLinks = saveInBulk(traceLinkFields);

        List<TraceLinkEntity> traceLinks = new ArrayList<>();
        for (TraceLinkEntity traceLinkEntity : sourceTraceLinks) {
            List<TraceLinkEntity> automaticTraceLinkEntities =
                    traceLinkAutomaticHandlerService.afterCreateTraceLinkFromIssueToTestPlan(traceLinkEntity);
            traceLinks.addAll(automaticTraceLinkEntities);
        }
        TraceLinkEntity[] traceLinkEntities = traceLinks.toArray(new TraceLinkEntity[traceLinks.size()]);
        syncAllTraceLinksToLegacy(traceLinkEntities);
        return sourceTraceLinks;
    }

    /**
     * Works the same way as the issue-to-run variant, but calls the handler's result-to-issue
     * hook.
     */
    public TraceLinkEntity[] saveInBulkFromTestResultToIssue(List<Map<String, Object>> traceLinkFields) {
        TraceLinkEntity[] sourceTraceLinks = saveInBulk(traceLinkFields);

        List<TraceLinkEntity> traceLinks = new ArrayList<>();
        for (TraceLinkEntity traceLinkEntity : sourceTraceLinks) {
            List<TraceLinkEntity> automaticTraceLinkEntities =
                    traceLinkAutomaticHandlerService.afterCreateTraceLinkFromTestResultToIssue(traceLinkEntity);
            traceLinks.addAll(automaticTraceLinkEntities);
        }
        TraceLinkEntity[] traceLinkEntities = traceLinks.toArray(new TraceLinkEntity[traceLinks.size()]);
        syncAllTraceLinksToLegacy(traceLinkEntities);
        return sourceTraceLinks;
    }

    /**
     * Keeps the legacy data structure (test run issue/test plan and Confluence
     * page links) consistent with the given trace links.
     *
     * @param traceLinks created trace links
     */
    public void syncAllTraceLinksToLegacy(TraceLinkEntity[] traceLinks) {
        for(TraceLinkEntity traceLink : traceLinks) {
            syncTraceLinkToLegacy(traceLink);
        }
    }

    /**
     * At most one branch runs, tested in this order: run and issue, then run and plan, then
     * coverage page link. For example, a link holding a run, an issue and a plan sets only the
     * run's issue id and leaves the run's plan unchanged.
     */
    private void syncTraceLinkToLegacy(TraceLinkEntity traceLinkEntity) {
        if(needToSyncIssueIdWithTestRun(traceLinkEntity)) {
            updateIssueIdInTestRunFor(traceLinkEntity);
        }
        else if(needToSyncTestPlanWithTestTestRun(traceLinkEntity)) {
            updateTestPlanOnTestRunFor(traceLinkEntity);
        }
        else if(needToSyncWithConfluencePageLink(traceLinkEntity)) {
            saveConfluencePageLinkFor(traceLinkEntity);
        }
    }

    private boolean needToSyncWithConfluencePageLink(TraceLinkEntity traceLinkEntity) {
        // A page link record is made only for links whose type has the COVERAGE system key and
        // that also carry both a test case and a page id.
        return traceLinkEntity.getType().getSystemKey().equals(TraceLinkTypeEntity.SystemKey.COVERAGE) &&
               traceLinkEntity.getTestCase() != null &&
               traceLinkEntity.getConfluencePageId() != null;
    }

    private void saveConfluencePageLinkFor(TraceLinkEntity traceLinkEntity) {
        ConfluencePageLinkEntity confluencePageLinkEntity = ao.create(ConfluencePageLinkEntity.class);
        confluencePageLinkEntity.setAppId(traceLinkEntity.getConfluenceAppId());
        confluencePageLinkEntity.setPageId(traceLinkEntity.getConfluencePageId());
        confluencePageLinkEntity.setTestCase(traceLinkEntity.getTestCase());
        confluencePageLinkEntity.save();
    }

    private void updateTestPlanOnTestRunFor(TraceLinkEntity traceLinkEntity) {
        TestRunEntity testRun = traceLinkEntity.getTestRun();
        testRun.setTestPlan(traceLinkEntity.getTestPlan());
        testRun.save();
    }

    private boolean needToSyncTestPlanWithTestTestRun(TraceLinkEntity traceLinkEntity) {
        return traceLinkEntity.getTestRun() != null && traceLinkEntity.getTestPlan() != null;
    }

    private void updateIssueIdInTestRunFor(TraceLinkEntity traceLinkEntity) {
        TestRunEntity testRun = traceLinkEntity.getTestRun();
        testRun.setIssueId(traceLinkEntity.getIssueId());
        testRun.save();
    }

    private boolean needToSyncIssueIdWithTestRun(TraceLinkEntity traceLinkEntity) {
        return traceLinkEntity.getTestRun() != null && traceLinkEntity.getIssueId() != null;
    }

    /**
     * An unknown id throws NotFoundException before anything changes. History, the clean-ups and
     * the stamp refreshes all read the link's relations, so each of them must run before
     * ao.delete.
     */
    public void deleteTraceLink(int traceLinkId) {
        TraceLinkEntity traceLink = ao.get(TraceLinkEntity.class, traceLinkId);
        if(traceLink == null) {
            throw new NotFoundException();
        }
        traceLinkChangeHistoryService.addHistoryToDeletedTraceLink(traceLink);

        // Unlike the create-side sync, these three steps run independently of one another. A link
        // holding a run, an issue and a plan clears both the run's issue id and its plan. The
        // page-link step does not check the link type.
        syncWithConfluencePageLink(traceLink);
        syncWithTestRunAndIssue(traceLink);
        syncWithTestRunAndTestPlan(traceLink);

        updateCorrelatedEntityOnDelete(traceLink);

        ao.delete(traceLink);
    }

    private void syncWithConfluencePageLink(TraceLinkEntity traceLink) {
        if(isLinkBetweenTestCaseAndConfluencePageLink(traceLink)) {
            // Every page link row matching this test case, page id and app id is deleted, not just
            // the first one.
            Query query = Query.select().where("TEST_CASE_ID = ? AND PAGE_ID = ? AND APP_ID = ?",
                    traceLink.getTestCase().getID(), traceLink.getConfluencePageId(), traceLink.getConfluenceAppId());
            ConfluencePageLinkEntity[] confluencePageLinkEntities = ao.find(ConfluencePageLinkEntity.class, query);
            for(ConfluencePageLinkEntity confluencePageLinkEntity : confluencePageLinkEntities) {
                ao.delete(confluencePageLinkEntity);
            }
        }
    }

    private boolean isLinkBetweenTestCaseAndConfluencePageLink(TraceLinkEntity traceLink) {
        return traceLink.getTestCase() != null && traceLink.getConfluencePageId() != null;
    }

    private void syncWithTestRunAndTestPlan(TraceLinkEntity traceLink) {
        if(isLinkBetweenTestRunAndTestPlan(traceLink)) {
            TestRunEntity testRun = traceLink.getTestRun();
            testRun.setTestPlan(null);
            testRun.save();
        }
    }

    private boolean isLinkBetweenTestRunAndTestPlan(TraceLinkEntity traceLink) {
        return traceLink.getTestRun() != null && traceLink.getTestPlan() != null;
    }

    private void syncWithTestRunAndIssue(TraceLinkEntity traceLink) {
        if(isLinkBetweenTestRunAndIssue(traceLink)) {
            TestRunEntity testRun = traceLink.getTestRun();
            testRun.setIssueId(null);
            testRun.save();
        }
    }

    private boolean isLinkBetweenTestRunAndIssue(TraceLinkEntity traceLink) {
        return traceLink.getTestRun() != null && traceLink.getIssueId() != null;
    }

    /**
     * The three keys are checked independently, so one map can refresh up to three entities.
     */
    private void updateCorrelatedEntityOnCreate(Map<String, Object> traceLink) {
        if(traceLink.containsKey("testCaseId")) {
            updateTestCaseAndFireEvent((Integer) traceLink.get("testCaseId"));
        }
        if(traceLink.containsKey("testRunId")) {
            updateTestCycleAndFireEvent((Integer) traceLink.get("testRunId"));
        }
        if(traceLink.containsKey("testPlanId")) {
            updateTestPlan((Integer) traceLink.get("testPlanId"));
        }
    }

    /**
     * Mirrors the create-side method, but takes the ids from the entity's relations instead of
     * from map keys.
     */
    private void updateCorrelatedEntityOnDelete(TraceLinkEntity traceLink) {
        if(traceLink.getTestCase() != null) {
            updateTestCaseAndFireEvent(traceLink.getTestCase().getID());
        }
        if(traceLink.getTestRun() != null) {
            updateTestCycleAndFireEvent(traceLink.getTestRun().getID());
        }
        if(traceLink.getTestPlan() != null) {
            updateTestPlan(traceLink.getTestPlan().getID());
        }
    }

    /**
     * Refreshes only the stamps. Unlike test cases and test runs, no update event is published for
     * plans.
     */
    private void updateTestPlan(Integer testPlanId) {
        final TestPlanEntity testPlan = ao.get(TestPlanEntity.class, testPlanId);
        testPlan.setUpdatedOn(DateUtils.getCurrentUTCDate());
        testPlan.setUpdatedBy(userManager.getRemoteUser().getUserKey().toString());
        testPlan.save();
    }

    private void updateTestCaseAndFireEvent(Integer testCaseId) {
        final TestCaseEntity testCase = ao.get(TestCaseEntity.class, testCaseId);
        testCase.setUpdatedBy(userManager.getRemoteUser().getUserKey().toString());
        testCase.setUpdatedOn(DateUtils.getCurrentUTCDate());
        testCase.save();

        // The facade may return no callback. When it does return one, the callback runs at once,
        // inside this call.
        Optional<CallbackFunction> prepareEventPublishForTestCaseUpdate =
                eventPublisherFacade.prepareEventPublishForTestCasesUpdate(Collections.singletonList(testCase.getID()));
        prepareEventPublishForTestCaseUpdate.ifPresent(CallbackFunction::run);
    }

    private void updateTestCycleAndFireEvent(Integer testRunId) {
        final TestRunEntity testRun = ao.get(TestRunEntity.class, testRunId);
        testRun.setUpdatedOn(DateUtils.getCurrentUTCDate());
        testRun.setUpdatedBy(userManager.getRemoteUser().getUserKey().toString());
        testRun.save();

        Optional<CallbackFunction> prepareEventPublishForTestCycleUpdate =
                eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(Collections.singletonList(testRun.getID()));
        prepareEventPublishForTestCycleUpdate.ifPresent(CallbackFunction::run);
    }

}
