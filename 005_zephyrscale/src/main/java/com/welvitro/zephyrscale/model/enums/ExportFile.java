/*
 * Catalogs every CSV file of the export as an enum constant holding a base file name, an ordered
 * list of column names and a readable entity label. The file name is built by appending ".csv" to
 * the base name. getExportFileByFileName goes the other way: it scans the constants in declaration
 * order for one whose built name equals the argument exactly. All state is fixed when the
 * constants are created, so every caller shares the same instances and arrays. The column names
 * line up with the fields of the matching entry classes, for example ATTACHMENTS with
 * AttachmentsMigrationEntry and COMMENTS with CommentMigrationEntry.
 */
package com.welvitro.zephyrscale.model.enums;

import java.util.Arrays;

public enum ExportFile {
    /**
     * Each constant passes, in order, the base name without its extension, the columns and the
     * label, so PROJECTS resolves to "projects.csv".
     */
    PROJECTS("projects", new String[]{"id", "key", "jiraProjectId", "enabled", "permissionsEnabled", "disabledIssueTypes"}, "Projects"),
    PERMISSIONS("permissions", new String[]{"projectId", "type", "key", "value"}, "Permissions"),
    STATUSES("statuses", new String[]{"id", "projectId", "index", "type", "i18nKey", "name", "description", "color", "archived", "defaultStatus"}, "Statuses"),
    PRIORITIES("priorities", new String[]{"id", "projectId", "index", "i18nKey", "name", "description", "color", "archived", "defaultPriority"}, "Priorities"),
    FOLDERS("folders", new String[]{"id", "projectId", "index", "name", "type", "parentId"}, "Folders"),
    LABELS("labels", new String[]{"id", "projectId", "name"}, "Labels"),
    ENVIRONMENTS("environments", new String[]{"id", "projectId", "name", "description", "archived"}, "Environments"),
    DATASETS("datasets", new String[]{"id", "projectId", "index", "name"}, "Datasets"),
    DATASET_OPTIONS("dataset_options", new String[]{"id", "datasetId", "index", "value"}, "Dataset Options"),
    CUSTOM_FIELDS("custom_fields", new String[]{"id", "projectId", "index", "name", "type", "category", "description", "required", "archived"}, "Custom Fields"),
    CUSTOM_FIELD_OPTIONS("custom_field_options", new String[]{"id", "customFieldId", "index", "name", "archived"}, "Custom Field Options"),
    CUSTOM_FIELD_VALUES("custom_field_values", new String[]{"customFieldId", "projectId", "entityId", "entityType", "value"}, "Custom Field Values"),
    TEST_CASES("test_cases", new String[]{"id", "projectId", "key", "name", "archived", "objective", "precondition", "statusId", "priorityId",
            "componentId", "owner", "averageTime", "estimatedTime", "folderId", "testCaseType", "testCaseScript", "testScriptId",
            "createdOn", "createdBy", "version", "parameterType", "latestVersion", "lastTestResultStatusId"}, "Test Cases"),
    /**
     * The base name here is "testcases_steps", not "test_case_steps", so lookups must use this
     * exact spelling; the same holds for the other testcases_ prefixed files below.
     */
    STEPS("testcases_steps", new String[]{"id", "testCaseId", "index", "description", "testData", "expectedResult", "callToTestId"}, "Test Case Steps"),
    TEST_CASE_PARAMETERS("testcases_parameters", new String[]{"id", "testCaseId", "index", "name", "defaultValue"}, "Test Case Parameters"),
    CALL_TO_TEST_PARAM_VALUES("testcases_call_to_test_parameter_values", new String[]{"id", "stepId", "parameterId", "value"}, "Test Case Call To Test Parameter Values"),
    TEST_DATA("test_data", new String[]{"id", "testCaseId", "columnName", "type", "colIndex", "rowIndex", "value", "dataSetItemId"}, "Test Data"),
    LABEL_ENTITIES("label_entities", new String[]{"entityId", "entityType", "labelId"}, "Label Entities"),
    TRACEABILITY("traceability", new String[]{"issueId", "projectId", "testCaseId", "testCycleId", "testPlanId", "testExecutionId", "testExecutionStepId"}, "Traceability Links"),
    TRACEABILITY_WEBLINKS("traceability_web_links", new String[]{"url", "description", "testCaseId", "testCycleId", "testPlanId"}, "Traceability Weblinks"),
    CHANGE_HISTORY("change_history", new String[]{"id", "entityId", "entityType", "type", "date", "user"}, "Change History"),
    CHANGE_HISTORY_ITEM("change_history_items", new String[]{"changeHistoryId", "fieldName", "originalValue", "newValue", "customFieldType"}, "Change History Items"),
    TEST_CYCLE("test_cycles", new String[]{"id", "projectId", "key", "name", "description", "folderId", "statusId", "iterationId", "projectVersion",
            "owner", "plannedStartDate", "plannedEndDate", "estimatedTime", "executionTime"}, "Test Cycles"),
    TEST_CYCLE_ITEMS("test_cycle_items", new String[]{"id", "index", "testCycleId", "issueCount"}, "Test Cycle Items"),
    /**
     * This base name is singular, "test_plan", unlike the plural "test_cycles" above, so
     * "test_plans.csv" finds no constant.
     */
    TEST_PLAN("test_plan", new String[]{"id", "projectId", "key", "name", "objective", "folderId", "statusId", "owner"}, "Test Plans"),
    TEST_EXECUTIONS("test_executions", new String[]{"id", "projectId", "key", "testCaseId", "testCycleId", "testCycleItemId", "testResultStatusId", "environmentId",
            "iterationId", "jiraVersionId", "assignedTo", "owner", "estimatedTime", "executionTime", "executionDate", "comment", "automated", "lastTestResult"},
            "Test Executions"),
    TEST_EXECUTION_STEP("test_execution_steps", new String[]{"id", "index", "executionDate", "sourceScriptId", "sourceScriptType", "description", "testData",
            "expectedResult", "projectId", "testExecutionId", "statusId", "parameterSetId", "actualResult", "stepAttachmentsMapping"}, "Test Execution Steps"),
    FILTER("filters", new String[]{"projectId", "name", "query", "owner", "isPublic"}, "Filters"),
    COMMENTS("comments", new String[]{"id", "body", "createdBy", "createdOn", "testCaseId", "testCycleId", "testPlanId", "updatedBy", "updatedOn"}, "Comments"),
    ITERATIONS("iterations", new String[]{"id", "projectId", "name", "description", "archived"}, "Iterations"),
    RICH_TEXT_ATTACHMENTS("rich_text_attachments", new String[]{"id", "jiraProjectId", "fileName", "fileLocation", "userId", "fileSize"}, "Rich Text Attachments"),
    ATTACHMENTS("attachments", new String[]{"id", "createdOn", "jiraProjectId", "entityId", "entityType", "fileName", "fileLocation", "userId",
            "copyOfAttachmentId", "fileSize"}, "Attachments");

    /**
     * Set only by the constructor and never reassigned; the base name carries no extension.
     */
    private String baseFileName;
    /**
     * Column names in the order listed at each constant; the constructor stores the array as given
     * rather than copying it.
     */
    private String[] columns;
    private String entityName;

    ExportFile(final String baseFileName, final String[] columns, final String entityName) {
        this.baseFileName = baseFileName;
        this.columns = columns;
        this.entityName = entityName;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    /**
     * Appends the extension on each call, so CUSTOM_FIELD_VALUES gives "custom_field_values.csv";
     * this is the name that getExportFileByFileName matches.
     */
    public String getFileName() {
        return baseFileName + ".csv";
    }

    /**
     * Returns the stored array itself, so every call and every caller see the same instance.
     */
    public String[] getColumns() {
        return columns;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * Compares case-sensitively against each getFileName in declaration order, e.g.
     * "test_cases.csv" gives TEST_CASES. Every base name here is distinct, so at most one constant
     * can match. A name without ".csv" such as "test_cases", a name in a different case, or null
     * matches nothing and raises IllegalStateException naming the input.
     */
    public static ExportFile getExportFileByFileName(String fileName) {
        return Arrays.stream(ExportFile.values())
            .filter(exportFile -> exportFile.getFileName().equals(fileName))
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(String.format("No ExportFile matching %s", fileName)));
    }
}
