/*
 * Gives query code a typed view of the test case table. By implementing TQLTestCase, it lets
 * generic query logic reach the columns through interface getters, while code here can also use
 * the public fields. Each getter returns the field built at construction; the non-final fields can
 * be reassigned, and the getter then returns the new value. Foreign keys join a test case to
 * status, last result status, bulk delete, folder, priority and test script rows through their ID
 * columns.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.reports.displayColumns.QueryDslForeignKey;
import com.zaldaria.tm4j.tql.qclasses.TQLTestCase;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseBulkDeleteEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QTestCase extends EnhancedRelationalPathBase<TestCaseEntity> implements TQLTestCase<TestCaseEntity> {
    /**
     * ID is the only column in this class built as a primary key.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath key = createString("KEY");
    public final StringPath name = createString("NAME");
    public final BooleanPath latestVersion = createBoolean("LATEST_VERSION");
    public final BooleanPath archived = createBoolean("ARCHIVED");
    /**
     * The field names differ from the column names: estimated maps to ESTIMATED_TIME and average
     * to AVERAGE_TIME, so SQL built from these paths uses the column names.
     */
    public final NumberPath<Integer> estimated = createInteger("ESTIMATED_TIME");
    public final NumberPath<Integer> average = createInteger("AVERAGE_TIME");
    public final NumberPath<Integer> statusId = createInteger("STATUS_ID");
    /**
     * The annotation tags this key with the q-type name TEST_CASE_STATUS. lastTestResultStatus
     * below points at the same OptionValueEntity type but carries no such tag.
     */
    @QueryDslForeignKey(qTypeName= "TEST_CASE_STATUS")
    public final ForeignKey<OptionValueEntity> status = createForeignKey(statusId, "ID");
    public final NumberPath<Integer> lastTestResultStatusId = createInteger("LAST_TEST_RESULT_STATUS_ID");
    public final ForeignKey<OptionValueEntity> lastTestResultStatus = createForeignKey(lastTestResultStatusId, "ID");
    /**
     * testScript at the bottom builds its key from this field, and initializers run in textual
     * order, so this declaration must stay above it.
     */
    public final NumberPath<Integer> testScriptId = createInteger("TEST_SCRIPT_ID");
    /**
     * The bulk delete column, its key and the script type column are private, so they can only be
     * reached through their getters.
     */
    private final NumberPath<Integer> testCaseBulkDeleteId = createInteger("TEST_CASE_BULK_DELETE_ID");
    private final ForeignKey<TestCaseBulkDeleteEntity> testCaseBulkDelete = createForeignKey(testCaseBulkDeleteId, "ID");
    private final StringPath testScriptType = createString("TEST_SCRIPT_TYPE");

    /**
     * The project column is typed Long, while every other ID column here is Integer; values
     * compared against it must be Long.
     */
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    public StringPath componentId = createString("COMPONENT_ID");
    public StringPath owner = createString("OWNER");
    public StringPath createdBy = createString("CREATED_BY");
    public DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public StringPath updatedBy = createString("UPDATED_BY");
    public DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);
    public NumberPath<Integer> majorVersion = createInteger("MAJOR_VERSION");
    public StringPath objective = createString("OBJECTIVE");
    public StringPath precondition = createString("PRECONDITION");
    public StringPath paramType = createString("PARAM_TYPE");

    /**
     * Each key is declared right after its column, because createForeignKey reads the column field
     * when the key is built.
     */
    public NumberPath<Integer> folderId = createInteger("FOLDER_ID");
    @QueryDslForeignKey(qTypeName= "TEST_CASE_FOLDER")
    public ForeignKey folder = createForeignKey(folderId, "ID");

    public NumberPath<Integer> priorityId = createInteger("PRIORITY_ID");
    @QueryDslForeignKey(qTypeName= "TEST_CASE_PRIORITY")
    public ForeignKey priority = createForeignKey(priorityId, "ID");

    /**
     * This key is tagged with the q-type name "BDDSRIPT" exactly as written; anything matching on
     * that name must use the same spelling.
     */
    @QueryDslForeignKey(qTypeName= "BDDSRIPT")
    public ForeignKey testScript = createForeignKey(testScriptId, "ID");

    public QTestCase(String tableName) {
        super(TestCaseEntity.class, tableName);
    }

    /**
     * The alias lets the test case table appear more than once in a single query, for example test
     * cases joined to other test cases, with each instance under its own alias.
     */
    public QTestCase(String tableName, String tableAlias) {
        super(TestCaseEntity.class, tableName, tableAlias);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Long> projectId () {
        return projectId;
    }

    @Override
    public StringPath key() {
        return key;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public StringPath owner() {
        return owner;
    }

    @Override
    public StringPath componentId() {
        return componentId;
    }

    @Override
    public NumberPath<Integer> estimated() {
        return estimated;
    }

    /**
     * The field is NumberPath<Integer>, but callers using this signature see only NumberPath<?
     * extends Number> and must cast to get Integer-specific operations.
     */
    @Override
    public NumberPath<? extends Number> average() {
        return average;
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<Date> createdOn() {
        return createdOn;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    public DatePath<Date> updatedOn() {
        return updatedOn;
    }

    @Override
    public BooleanPath latestVersion() {
        return latestVersion;
    }

    @Override
    public BooleanPath archived() {
        return archived;
    }

    @Override
    public NumberPath<Integer> majorVersion() {
        return majorVersion;
    }

    @Override
    public StringPath objective() {
        return objective;
    }

    @Override
    public StringPath precondition() {
        return precondition;
    }

    @Override
    public StringPath paramType() {
        return paramType;
    }

    /**
     * As with average(), the wildcard return type hides the Integer type of the underlying field.
     */
    @Override
    public NumberPath<? extends  Number>  testScriptId() {
        return testScriptId;
    }

    @Override
    public StringPath testScriptType() {
        return testScriptType;
    }

    @Override
    public NumberPath<Integer> statusId() {
        return statusId;
    }

    @Override
    public ForeignKey status() {
        return status;
    }

    @Override
    public NumberPath<Integer> lastTestResultStatusId() {
        return lastTestResultStatusId;
    }

    public ForeignKey lastTestResultStatus() {
        return lastTestResultStatus;
    }

    @Override
    public NumberPath<Integer> priorityId() {
        return priorityId;
    }

    @Override
    public ForeignKey priority() {
        return priority;
    }

    @Override
    public NumberPath<Integer> folderId() {
        return folderId;
    }

    @Override
    public ForeignKey folder() {
        return folder;
    }

    @Override
    public ForeignKey testScript() {
        return testScript;
    }

    public NumberPath<Integer> testCaseBulkDeleteId() {
        return testCaseBulkDeleteId;
    }

    public ForeignKey testCaseBulkDelete() {
        return testCaseBulkDelete;
    }

}
