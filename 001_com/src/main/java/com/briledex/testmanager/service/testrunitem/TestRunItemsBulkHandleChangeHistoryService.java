package com.briledex.testmanager.service.testrunitem;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.DateFieldChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.JiraProjectVersionChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.UserChangeHistoryMapper;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Records change history for bulk test run item edits, one entry per field per test case,
 * attributed to the current remote user.
 */
@Component
public class TestRunItemsBulkHandleChangeHistoryService {
    private static final String TEST_CASES_CH_LABEL = "TEST_CASES";
    private static final String ENVIRONMENT_CH_LABEL = "ENVIRONMENT";
    private static final String ITERATION_CH_LABEL = "ITERATION";
    private static final String ASSIGNED_TO_CH_LABEL = "ASSIGNED_TO";
    private static final String VERSION_CH_LABEL = "VERSION";
    private static final String PLANNED_START_DATE_CH_LABEL = "PLANNED_START_DATE";
    private static final String PLANNED_END_DATE_CH_LABEL = "PLANNED_END_DATE";

    private final ActiveObjects activeObjects;
    private final UserManager userManager;

    @Autowired
    public TestRunItemsBulkHandleChangeHistoryService(
            ActiveObjects activeObjects,
            UserManager userManager
    ) {
        this.activeObjects = activeObjects;
        this.userManager = userManager;
    }

    /**
     * UPDATE history handler; callers accumulate field changes on it and then persist them once
     * with saveChangeHistory.
     */
    ChangeHistoryHandler buildHandlerForUpdate() {
        return new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.UPDATE);
    }

    /**
     * Records all added test case keys as a single comma-separated item, e.g. keys
     * become "A-1, A-2"; an empty list writes nothing.
     */
    void saveChangeHistoryForAddedTestCases(TestRunEntity testRunEntity, List<String> newTestCaseKeys) {
        if (newTestCaseKeys.isEmpty()) {
            return;
        }
        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.TEST_CASE);
        changeHistoryHandler.addNewHistoryItem(TEST_CASES_CH_LABEL, null, Joiner.on(", ").join(newTestCaseKeys));
        saveChangeHistory(changeHistoryHandler, testRunEntity);
    }

    void saveChangeHistory(ChangeHistoryHandler changeHistoryHandler, TestRunEntity testRun) {
        // Needs a logged-in remote user; with none, getRemoteUser returns null and this throws
        // NullPointerException.
        changeHistoryHandler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_RUN, userManager.getRemoteUser().getUserKey().toString(), testRun);
    }

    /**
     * The add methods only stage an item on the handler; nothing is written until
     * saveChangeHistory runs.
     */
    void addEnvironment(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCaseEntity, OptionValueEntity originalValue, OptionValueEntity newValue) {
        OptionValueChangeHistoryMapper mapper = new OptionValueChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCaseEntity, ENVIRONMENT_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    void addIteration(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCase, OptionValueEntity originalValue, OptionValueEntity newValue) {
        OptionValueChangeHistoryMapper mapper = new OptionValueChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCase, ITERATION_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    void addAssignedTo(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCase, String originalValue, String newValue) {
        UserChangeHistoryMapper mapper = new UserChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCase, ASSIGNED_TO_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    void addJiraVersion(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCase, String originalValue, String newValue) {
        JiraProjectVersionChangeHistoryMapper mapper = new JiraProjectVersionChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCase, VERSION_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    void addPlannedStartDate(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCase, Date originalValue, Date newValue) {
        DateFieldChangeHistoryMapper mapper = new DateFieldChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCase, PLANNED_START_DATE_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    void addPlannedEndDate(ChangeHistoryHandler changeHistoryHandler, TestCaseEntity testCase, Date originalValue, Date newValue) {
        DateFieldChangeHistoryMapper mapper = new DateFieldChangeHistoryMapper(changeHistoryHandler, buildFieldName(testCase, PLANNED_END_DATE_CH_LABEL));
        mapper.setOriginalValue(originalValue);
        mapper.addNewHistoryItem(newValue);
    }

    /**
     * Field names embed the test case key as a JSON fragment so each entry can be traced to its
     * case, e.g. ENVIRONMENT for key T-1 gives TC_ITEM_ENVIRONMENT {"testCaseKey": "T-1"}. The key
     * is not escaped, so a quote in it would break the fragment.
     */
    private String buildFieldName(TestCaseEntity testCaseEntity, String fieldName) {
        String testCaseKeyLabel = "{\"testCaseKey\": \"" + testCaseEntity.getKey() + "\"}";

        return "TC_ITEM_" + fieldName + " " + testCaseKeyLabel;
    }
}
