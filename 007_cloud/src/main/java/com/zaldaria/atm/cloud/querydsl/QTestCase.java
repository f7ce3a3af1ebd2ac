/*
 * Adapts the test case table's query type to TQLTestCase, so interface-based query code can
 * filter, sort and join test cases. Most accessors return a stored column path, while createdOn
 * builds a date path from a property name and the foreign key accessors pair a local id column
 * with a column named ID in the referenced table. Accessors for average, updatedBy, updatedOn and
 * testScriptType return null.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestCase;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QTestCase extends com.zaldaria.atm.cloud.querydsl.generated.QTestCase implements TQLTestCase<com.zaldaria.atm.cloud.querydsl.generated.QTestCase> {


    /**
     * QTestCase a static instance of the Testcase QDSL
     */
     public static final QTestCase testCase = new QTestCase("TEST_CASE");

   /**
    * The variable becomes the alias, so two instances with different variables let one query join
    * test cases to themselves.
    */
   public QTestCase(String variable) {
        super(variable);
    }

    public QTestCase(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCase(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCase(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCase> path) {
        super(path);
    }

    public QTestCase(PathMetadata metadata) {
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
    public StringPath key() {
        return this.key;
    }

    @Override
    public StringPath name() {
        return this.name;
    }

    @Override
    public StringPath owner() {
        return this.owner;
    }

    @Override
    public StringPath componentId() {
        return this.componentId;
    }

    @Override
    public NumberPath<? extends Number> estimated() {
        // The interface's estimated value maps to the estimatedTime column.
        return this.estimatedTime;
    }

    @Override
    public NumberPath<? extends Number> average() {
        // Returns null instead of a path, so a caller combining it into a predicate or sort gets
        // no column.
        return null;
    }

    @Override
    public StringPath createdBy() {
        return this.createdBy;
    }

    @Override
    public DatePath<Date> createdOn() {
        // Builds a date path for the property createdOn each time it is called rather than
        // returning a stored field, so every call yields a new path object.
        return this.createDate("createdOn", Date.class);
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
    public BooleanPath latestVersion() {
        return this.latestVersion;
    }

    @Override
    public BooleanPath archived() {
        return this.archived;
    }

    @Override
    public NumberPath<? extends Number> majorVersion() {
        return this.majorVersion;
    }

    @Override
    public StringPath objective() {
        return this.objective;
    }

    @Override
    public StringPath precondition() {
        return this.precondition;
    }

    @Override
    public StringPath paramType() {
        return this.paramType;
    }

    @Override
    public NumberPath<? extends Number> testScriptId() {
        return this.testScriptId;
    }

    @Override
    public StringPath testScriptType() {
        return null;
    }

    @Override
    public NumberPath<? extends Number> statusId() {
        return this.statusId;
    }

    @Override
    public ForeignKey status() {
        // Creates a new foreign key on each call, pairing statusId with a column named ID in the
        // referenced table; the other key accessors follow the same pattern with their own id
        // column.
        return this.createForeignKey(this.statusId, "ID");
    }

    @Override
    public NumberPath<? extends Number> lastTestResultStatusId() {
        return this.lastTestResultStatusId;
    }

    @Override
    public ForeignKey lastTestResultStatus() {
        return this.createForeignKey(this.lastTestResultStatusId, "ID");
    }

    @Override
    public NumberPath<? extends Number> priorityId() {
        return this.priorityId;
    }

    @Override
    public ForeignKey priority() {
        return this.createForeignKey(this.priorityId, "ID");
    }

    @Override
    public NumberPath<? extends Number> folderId() {
        return this.folderId;
    }

    @Override
    public ForeignKey folder() {
        return this.createForeignKey(this.folderId, "ID");
    }

    /**
     * Uses testScriptId, the column testScriptId() returns, while testScriptType() returns null.
     */
    @Override
    public ForeignKey testScript() { return this.createForeignKey(this.testScriptId, "ID"); }

}
