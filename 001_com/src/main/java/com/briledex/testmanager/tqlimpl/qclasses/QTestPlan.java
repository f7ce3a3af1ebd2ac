/*
 * Gives query code a typed view of the test plan table and implements TQLTestPlan, so generic code
 * reaches the columns through getters. Its date columns are typed LocalDateTime, whereas QTestCase
 * uses Date. The status and folder foreign keys join on ID. Only id, statusId and status are
 * final; reassigning any other public field changes what its getter returns.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTestPlan;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDateTime;

public class QTestPlan extends EnhancedRelationalPathBase<TestPlanEntity> implements TQLTestPlan<TestPlanEntity> {
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> statusId = createInteger("STATUS_ID");
    /**
     * Built from statusId on the line above, so the two must keep this order.
     */
    public final ForeignKey<OptionValueEntity> status = createForeignKey(statusId, "ID");
    public BooleanPath archived = createBoolean("ARCHIVED");
    public StringPath createdBy = createString("CREATED_BY");
    /**
     * The created and updated paths are typed LocalDateTime, so expressions built on them compare
     * against LocalDateTime values rather than Date.
     */
    public DatePath<LocalDateTime> createdOn = createDate("CREATED_ON", LocalDateTime.class);
    public StringPath name = createString("NAME");
    public StringPath objective = createString("OBJECTIVE");
    /**
     * projectId is a raw NumberPath, even though it is created as Integer. Its getter returns it
     * untyped, so callers get no compile-time number type.
     */
    public NumberPath projectId = createInteger("PROJECT_ID");
    public StringPath key = createString("KEY");
    public StringPath owner = createString("OWNER");
    public StringPath updatedBy = createString("UPDATED_BY");
    public DatePath<LocalDateTime> updatedOn = createDate("UPDATED_ON", LocalDateTime.class);
    public NumberPath<Integer> folderId = createInteger("FOLDER_ID");
    /**
     * Unlike QTestCase's folder key, this one has no QueryDslForeignKey annotation.
     */
    public ForeignKey folder = createForeignKey(folderId, "ID");

    public QTestPlan(String tableName) {
        super(TestPlanEntity.class, tableName);
    }


    @Override
    public BooleanPath archived() {
        return archived;
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<LocalDateTime> createdOn() {
        return createdOn;
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }


    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public StringPath objective() {
        return objective;
    }

    @Override
    public NumberPath projectId() {
        return projectId;
    }

    @Override
    public StringPath key() { return key; }

    @Override
    public StringPath owner() {
        return owner;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    public DatePath<LocalDateTime> updatedOn() {
        return updatedOn;
    }

    @Override
    public NumberPath<Integer> folderId() {
        return folderId;
    }

    public ForeignKey folder() {
        return folder;
    }

    @Override
    public NumberPath<Integer> statusId() {
        return statusId;
    }

    @Override
    public ForeignKey status() {
        return status;
    }
}
