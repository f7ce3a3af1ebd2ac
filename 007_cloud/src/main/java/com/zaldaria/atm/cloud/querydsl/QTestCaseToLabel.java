/*
 * Adapts the generated QueryDSL path for the test case to label link table to TQLTestCaseLabel, so
 * TQL query code reaches the id, test case id and label id columns and the two foreign keys
 * through interface methods rather than generated field names. Each override returns a field
 * inherited from the generated class, so repeated calls on one instance yield the same path object
 * bound to that instance's alias.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestCaseLabel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

/**
 * Exposes the generated test case to label columns through {@link TQLTestCaseLabel}.
 */
public class QTestCaseToLabel extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseToLabel implements TQLTestCaseLabel<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseToLabel> {

    /**
     * Default instance aliased TEST_CASE_TO_LABEL; every path its getters return is qualified by
     * that alias.
     */
    public static final QTestCaseToLabel testCaseToLabel = new QTestCaseToLabel("TEST_CASE_TO_LABEL");

    public QTestCaseToLabel(String variable) {
        super(variable);
    }

    public QTestCaseToLabel(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseToLabel(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseToLabel(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseToLabel> entity) {
        super(entity);
    }

    public QTestCaseToLabel(PathMetadata metadata) {
        super(metadata);
    }


    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> testCaseId() {
        return testCaseId;
    }

    /**
     * Foreign key from this row's test case id to the test case table, used with testCaseId() when
     * joining a label link to its test case.
     */
    @Override
    public ForeignKey testCase() {
        return _FKTestCaseToLabelTestCaseTestCaseId;
    }

    @Override
    public NumberPath<? extends Number> labelId() {
        return labelId;
    }

    /**
     * Foreign key from this row's label id to the label table; the generated field name carries
     * the leading underscore and must be kept in step if the generated class is regenerated.
     */
    @Override
    public ForeignKey label() {
        return _FKTestCaseToLabelLabelLabelId;
    }

}
