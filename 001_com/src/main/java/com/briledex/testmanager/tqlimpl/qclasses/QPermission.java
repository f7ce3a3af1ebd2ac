/*
 * Maps the permission table for TQLPermission with an id, a project id and three strings: key,
 * parameter and type. Only id is final; the other paths are public non-final fields, so assigning
 * one changes what its accessor returns for every later query using this instance.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLPermission;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QPermission extends EnhancedRelationalPathBase<PermissionEntity> implements TQLPermission<PermissionEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public NumberPath<Integer> projectId = createInteger("PROJECT_ID");
    public StringPath key = createString("KEY");
    public StringPath parameter = createString("PARAMETER");
    public StringPath type = createString("TYPE");

    public QPermission(String tableName) {
        super(PermissionEntity.class, tableName);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    /**
     * Widened to NumberPath<? extends Number> although built with createInteger.
     */
    @Override
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }

    @Override
    public StringPath key() {
        return key;
    }

    @Override
    public StringPath parameter() {
        return parameter;
    }

    @Override
    public StringPath type() {
        return type;
    }
}
