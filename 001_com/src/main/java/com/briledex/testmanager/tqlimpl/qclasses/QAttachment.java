/*
 * Maps the attachment table, where one row can point at a test result, a test script result, a
 * test run, a test case, a step or a test plan through separate id columns. For five of those
 * columns (all but the step id), a ForeignKey pairs the local column with the target's ID column.
 * The accessors expose both the raw id paths and the keys. Every path is built once per instance
 * while the fields initialize, so each accessor returns the same object on every call.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLAttachment;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDateTime;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QAttachment extends EnhancedRelationalPathBase<AttachmentEntity> implements TQLAttachment<AttachmentEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath name = createString("NAME");
    public final NumberPath<Integer> testResultId = createInteger("TEST_RESULT_ID");
    /**
     * Each ForeignKey line must stay below the column it wraps. Field initializers run in textual
     * order, and Java rejects a simple-name forward reference inside an initializer.
     */
    public final ForeignKey testResult = createForeignKey(testResultId, "ID");
    public final NumberPath<Integer> testScriptResultId = createInteger("TEST_SCRIPT_RESULT_ID");
    public final ForeignKey testScriptResult = createForeignKey(testScriptResultId, "ID");
    public final StringPath fileName = createString("FILE_NAME");
    /**
     * Created as a Long column but declared with a wildcard number type, which matches the
     * signature of fileSize().
     */
    public final NumberPath<? extends Number> fileSize = createLong("FILE_SIZE");
    public final StringPath mimeType = createString("MIME_TYPE");
    /**
     * Read as a LocalDateTime, unlike the java.util.Date columns used by QComment and
     * QChangeHistory.
     */
    public final DatePath<LocalDateTime> createdOn = createDate("CREATED_ON", LocalDateTime.class);
    public final BooleanPath temporary = createBoolean("TEMPORARY");
    public final StringPath userKey = createString("USER_KEY");
    public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    public final NumberPath<Integer> stepId = createInteger("STEP_ID");
    /**
     * The test plan id is read from the column TEST_SET_ID, so both testPlanId() and the testPlan
     * key refer to that column.
     */
    public final NumberPath<Integer> testPlanId = createInteger("TEST_SET_ID");
    public final ForeignKey testCase = createForeignKey(testCaseId, "ID");
    public final ForeignKey testPlan = createForeignKey(testPlanId, "ID");
    public final ForeignKey testRun = createForeignKey(testRunId, "ID");
    /**
     * projectId is the only field in this class without final, so it can be reassigned after
     * construction.
     */
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    
    public QAttachment(String table) {
        super(AttachmentEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Long> projectId() {
        return projectId;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public NumberPath<Integer> testResultId() {
        return testResultId;
    }

    @Override
    public NumberPath<? extends Number> testRunId() {
        return testRunId;
    }

    @Override
    public NumberPath<? extends Number> stepId() {
        return stepId;
    }

    @Override
    public NumberPath<? extends Number> testCaseId() {
        return testCaseId;
    }

    @Override
    public NumberPath<? extends Number> testPlanId() {
        return testPlanId;
    }
    
    /**
     * These ForeignKey accessors return the keys built above. They declare the raw ForeignKey
     * type, so callers get no entity type parameter.
     */
    public ForeignKey testRun() {
        return testRun;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    public ForeignKey testPlan() {
        return testPlan;
    }
    public ForeignKey testResult() {
        return testResult;
    }

    @Override
    public NumberPath<Integer> testScriptResultId() {
        return testScriptResultId;
    }

    public ForeignKey testScriptResult() {
        return testScriptResult;
    }
    
    @Override
    public StringPath fileName() {
        return fileName;
    }
    
    @Override
    public NumberPath<? extends Number> fileSize() {
        return fileSize;
    }

    @Override
    public StringPath mimeType() {
        return mimeType;
    }

    @Override
    public DatePath<LocalDateTime> createdOn() {
        return createdOn;
    }

    @Override
    public BooleanPath temporary() {
        return temporary;
    }

    @Override
    public StringPath userKey() {
        return userKey;
    }
    
}
