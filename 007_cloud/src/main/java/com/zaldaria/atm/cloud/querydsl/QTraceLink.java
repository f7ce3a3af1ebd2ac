/*
 * Implements the TQL trace link interface on top of the generated QueryDSL trace link path by
 * mapping each accessor to a superclass column path or foreign key. Test result, test script
 * result, test case, test run, test plan and type each get an id accessor paired with a foreign
 * key accessor, so TQL can either compare ids or join. Only issueId builds its path on demand. The
 * URL and Confluence accessors return plain string columns, and the constructors only forward to
 * the superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTraceLink;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

/**
 * Decorated view to allow some additional TQL features
 */

public class QTraceLink extends com.zaldaria.atm.cloud.querydsl.generated.QTraceLink implements TQLTraceLink<com.zaldaria.atm.cloud.querydsl.generated.QTraceLink> {

    /**
     * Shared default instance aliased by the table name.
     */
    public static final QTraceLink traceLink = new QTraceLink("TRACE_LINK");

    public QTraceLink(String variable) {
        super(variable);
    }

    public QTraceLink(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTraceLink(String variable, String schema) {
        super(variable, schema);
    }

    public QTraceLink(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTraceLink> path) {
        super(path);
    }

    public QTraceLink(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    /**
     * Creates a new string path named issueId on every call instead of returning a stored field.
     */
    public StringPath issueId() {
        return createString("issueId");
    }

    public NumberPath<? extends Number> testResultId() {
        return this.testResultId;
    }

    /**
     * Paired with testResultId(): the id path serves direct comparisons, and this key serves joins
     * to the test result.
     */
    public ForeignKey testResult() {
        return this.traceLinkTestResultTestResultIdFK;
    }

    public NumberPath<? extends Number> typeId() {
        return this.typeId;
    }

    public ForeignKey type() {
        // Join key for the trace link type; typeId() gives the same link as a comparable id.
        return this.traceLinkTraceLinkTypeTypeIdFK;
    }

    @Override
    public NumberPath<? extends Number> testScriptResultId() {
        return this.testScriptResultId;
    }

    /**
     * Join key to the test script result, paired with testScriptResultId() above.
     */
    @Override
    public ForeignKey testScriptResult() {
        return this.traceLinkTestScriptResultTestScriptResultIdFK;
    }

    public NumberPath<? extends Number> testCaseId() {
        return this.testCaseId;
    }

    public ForeignKey testCase() {
        return this.traceLinkTestCaseTestCaseIdFK;
    }

    public NumberPath<? extends Number> testRunId() {
        return this.testRunId;
    }

    public ForeignKey testRun() {
        return this.traceLinkTestRunTestRunIdFK;
    }

    public NumberPath<? extends Number> testPlanId() {
        return this.testPlanId;
    }

    public ForeignKey testPlan() {
        return this.traceLinkTestPlanTestPlanIdFK;
    }

    public StringPath url() {
        return this.url;
    }

    public StringPath urlDescription() {
        return this.urlDescription;
    }

    public StringPath confluenceAppId() {
        return this.confluenceAppId;
    }

    public StringPath confluencePageId() {
        return this.confluencePageId;
    }
}
