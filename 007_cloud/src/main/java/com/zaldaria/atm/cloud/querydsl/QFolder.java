/*
 * Adapts the folder table's query type to the TQLFolder interface, so code written against that
 * interface can build QueryDSL queries over folders. Each accessor hands back a column path or
 * foreign key held by the superclass, and the audit and lock accessors return null instead.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLFolder;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

/**
 * The superclass has the same simple name as this class, so it and the interface's type argument
 * are written fully qualified.
 */
public class QFolder extends com.zaldaria.atm.cloud.querydsl.generated.QFolder implements TQLFolder<com.zaldaria.atm.cloud.querydsl.generated.QFolder> {


    /**
     * QFolder a static instance of the Folder QDSL
     */
     public static final QFolder folder = new QFolder("FOLDER");

   public QFolder(String variable) {
        super(variable);
    }

    public QFolder(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QFolder(String variable, String schema) {
        super(variable, schema);
    }

    public QFolder(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QFolder> path) {
        super(path);
    }

    public QFolder(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return this.projectId;
    }

    @Override
    public StringPath name() {
        return this.name;
    }

    @Override
    public NumberPath<? extends Number> index() {
        return this.index;
    }

    @Override
    public StringPath type() {
        // Maps the interface's type onto the folderType column, whose name differs.
        return this.folderType;
    }

    @Override
    public StringPath createdBy() {
        // Returns null rather than a path, as do the other audit accessors and locked(), so a
        // caller building a predicate or ordering from them gets no column.
        return null;
    }

    @Override
    public DatePath<Date> createdOn() {
        return null;
    }

    @Override
    public StringPath updatedBy() {
        return null;
    }

    @Override
    public DatePath<Date> updatedOn() {
        return null;
    }

    @Override
    public NumberPath<? extends Number> parentId() {
        return this.parentId;
    }

    @Override
    public ForeignKey parent() {
        // Returns the one foreign key object stored in the superclass, whereas QTestCase builds a
        // new key on each call.
        return folderFolderParentIdFK;
    }

    @Override
    public BooleanPath locked() {
        return null;
    }

}
