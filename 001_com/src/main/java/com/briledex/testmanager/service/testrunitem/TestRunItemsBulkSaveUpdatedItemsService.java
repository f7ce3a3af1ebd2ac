/*
 * Applies the field updates from a bulk request to the latest test result of each listed item, one
 * item at a time. For each item it resolves the requested environment and iteration through the
 * shared data store and fetches the latest result from the same store. It then, for each of six
 * fields, records the old and new value in a fresh change history handler before overwriting the
 * field. After stamping the update time and user, it saves the handler's history against the run
 * and then saves the entity.
 */
package com.briledex.testmanager.service.testrunitem;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestRunItemsBulkSaveUpdatedItemsService {

    private final TestRunItemsBulkHandleChangeHistoryService testRunItemsBulkHandleChangeHistoryService;
    private final JiraAuthenticationContext jiraAuthenticationContext;

    @Autowired
    public TestRunItemsBulkSaveUpdatedItemsService(TestRunItemsBulkHandleChangeHistoryService testRunItemsBulkHandleChangeHistoryService,
                                                   JiraAuthenticationContext jiraAuthenticationContext
    ) {
        this.testRunItemsBulkHandleChangeHistoryService = testRunItemsBulkHandleChangeHistoryService;
        this.jiraAuthenticationContext = jiraAuthenticationContext;
    }

    /**
     * Items are processed in request order; an empty list does nothing. Each item gets its own
     * handler, its own history save and its own entity save.
     */
    public void save(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        List<TestRunItemsBulkSaveDTO.UpdatedTestRunItem> updatedTestRunItems = testRunItemsSaveDTO.getUpdatedTestRunItems();

        updatedTestRunItems.forEach(i -> saveItem(i, testRunItemsBulkDataStore));
    }

    /**
     * Every field is written unconditionally, so this is a full replace of the six fields, not a
     * partial patch: an item sent with only assignedTo set also clears environment, iteration,
     * version and both planned dates. The store must hold a latest result for this item id.
     */
    private void saveItem(TestRunItemsBulkSaveDTO.UpdatedTestRunItem testRunItem, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        String assignedTo = testRunItem.getLastTestResult().getAssignedTo();
        String jiraVersionId = testRunItem.getLastTestResult().getJiraVersionId();

        Integer environmentId = testRunItem.getLastTestResult().getEnvironmentId();
        // A plain map lookup: an id with no entry yields null, which then clears the stored
        // environment.
        OptionValueEntity environment = testRunItemsBulkDataStore.getEnvironmentsMap().get(environmentId);

        Integer iterationId = testRunItem.getLastTestResult().getIterationId();
        // Resolved through the store's own lookup method, not through a map as the environment is.
        OptionValueEntity iteration = testRunItemsBulkDataStore.getIterationById(iterationId);

        Date plannedStartDate = testRunItem.getLastTestResult().getPlannedStartDate();
        Date plannedEndDate = testRunItem.getLastTestResult().getPlannedEndDate();

        TestResultEntity testResultEntity = testRunItemsBulkDataStore.getLastTestResultByTestRunItemId(testRunItem.getId());

        // A fresh handler per item keeps each item's history separate from the others.
        ChangeHistoryHandler changeHistoryHandler = testRunItemsBulkHandleChangeHistoryService.buildHandlerForUpdate();
        // Each helper passes the current value to the history service before assigning the new
        // one; assigning first would record the new value as the old value too.
        setEnvironment(environment, testResultEntity, changeHistoryHandler);
        setIteration(iteration, testResultEntity, changeHistoryHandler);
        setAssignedTo(assignedTo, testResultEntity, changeHistoryHandler);
        setJiraVersionId(jiraVersionId, testResultEntity, changeHistoryHandler);
        setPlannedStartDate(plannedStartDate, testResultEntity, changeHistoryHandler);
        setPlannedEndDate(plannedEndDate, testResultEntity, changeHistoryHandler);
        // Audit fields are set after the tracked fields and are not passed to the history handler.
        setAuditableFields(testResultEntity);
        // History is saved before the entity. Both calls are made for every item even when the new
        // values equal the old ones; any filtering of unchanged values is left to the history
        // service.
        testRunItemsBulkHandleChangeHistoryService.saveChangeHistory(changeHistoryHandler, testRunItemsBulkDataStore.getTestRun());
        testResultEntity.save();

    }

    /**
     * Stamps the current UTC date and the key of the logged-in user; a logged-in user is required,
     * because the result of getLoggedInUser is dereferenced directly.
     */
    private void setAuditableFields(TestResultEntity testResultEntity) {
        Date currentUTCDate = DateUtils.getCurrentUTCDate();
        testResultEntity.setUpdatedOn(currentUTCDate);

        String currentUserKey = jiraAuthenticationContext.getLoggedInUser().getKey();
        testResultEntity.setUpdatedBy(currentUserKey);
    }

    /**
     * Each helper ties the history entry to the result's test case and follows the same order:
     * record the old and new value, then assign.
     */
    private void setEnvironment(OptionValueEntity environment, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addEnvironment(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getEnvironment(), environment);
        testResultEntity.setEnvironment(environment);
    }

    private void setIteration(OptionValueEntity iteration, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addIteration(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getIteration(), iteration);
        testResultEntity.setIteration(iteration);
    }

    private void setAssignedTo(String assignedTo, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addAssignedTo(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getAssignedTo(), assignedTo);
        testResultEntity.setAssignedTo(assignedTo);
    }

    private void setJiraVersionId(String jiraVersionId, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addJiraVersion(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getJiraVersionId(), jiraVersionId);
        testResultEntity.setJiraVersionId(jiraVersionId);
    }

    /**
     * Dates are passed on exactly as they arrived in the request, with no conversion here.
     */
    private void setPlannedStartDate(Date plannedStartDate, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addPlannedStartDate(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getPlannedStartDate(), plannedStartDate);
        testResultEntity.setPlannedStartDate(plannedStartDate);
    }

    private void setPlannedEndDate(Date plannedEndDate, TestResultEntity testResultEntity, ChangeHistoryHandler changeHistoryHandler) {
        testRunItemsBulkHandleChangeHistoryService.addPlannedEndDate(changeHistoryHandler, testResultEntity.getTestCase(), testResultEntity.getPlannedEndDate(), plannedEndDate);
        testResultEntity.setPlannedEndDate(plannedEndDate);
    }

}
