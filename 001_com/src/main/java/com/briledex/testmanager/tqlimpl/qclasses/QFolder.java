/*
 * Maps the folder table to QueryDSL paths for TQLFolder: id, project, name, index, folder type, a
 * lock flag, audit columns and PARENT_ID. parent is a ForeignKey from parentId to a column ID, so
 * a folder can refer to another row of this table; joining a folder to its parent needs two
 * instances, which the alias constructor allows. Each accessor returns the field it names, so
 * interface callers and field users share path objects.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLFolder;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QFolder extends EnhancedRelationalPathBase<FolderEntity> implements TQLFolder<FolderEntity> {
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final BooleanPath locked = createBoolean("LOCKED");
    /**
     * Built with createLong, so its values are Long, but the field and projectId() are raw
     * NumberPath.
     */
    public NumberPath projectId = createLong("PROJECT_ID");
    public StringPath name = createString("NAME");
    public NumberPath<Integer> index = createInteger("INDEX");
    /**
     * type() reads the FOLDER_TYPE column.
     */
    public StringPath type = createString("FOLDER_TYPE");

    public StringPath createdBy = createString("CREATED_BY");
    public DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public StringPath updatedBy = createString("UPDATED_BY");
    public DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);
    public NumberPath<Integer> parentId = createInteger("PARENT_ID");
    /**
     * Kept below parentId because initializers run in order; the target table is the folder path
     * given when a join condition is built from it.
     */
    public ForeignKey parent = createForeignKey(parentId, "ID");

    public QFolder(String tableName) {
        super(FolderEntity.class, tableName);
    }

    /**
     * The alias names this instance apart from others on the same table, for example a child path
     * and a parent path in one query.
     */
    public QFolder(String tableName, String alias) {
        super(FolderEntity.class, tableName, alias);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath projectId() {
        return projectId;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public NumberPath<Integer> index() {
        return index;
    }

    @Override
    public StringPath type() {
        return type;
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

    @Override
    public DatePath<Date> updatedOn() {
        return updatedOn;
    }

    @Override
    public NumberPath<Integer> parentId() {
        return parentId;
    }

    public ForeignKey parent() {
        return parent;
    }

    @Override
    public BooleanPath locked() {
        return locked;
    }
}
