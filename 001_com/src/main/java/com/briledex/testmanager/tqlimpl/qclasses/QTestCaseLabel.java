/*
 * Maps the link table between test cases and labels and implements TQLTestCaseLabel, so query code
 * can go from a test case to its labels. Each row holds one test case ID and one label ID. The two
 * foreign keys join each side on its ID column.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTestCaseLabel;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

public class QTestCaseLabel extends EnhancedRelationalPathBase<TestCaseToLabelRelationship> implements TQLTestCaseLabel<TestCaseToLabelRelationship> {
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();

    /**
     * Each key is declared after its column so that the column field is already set when the key
     * is built.
     */
    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    public final ForeignKey testCase = createForeignKey(testCaseId, "ID");

    public final NumberPath<Integer> labelId = createInteger("LABEL_ID");
    public final ForeignKey label = createForeignKey(labelId, "ID");

    public QTestCaseLabel(String tableName) {
        super(TestCaseToLabelRelationship.class, tableName);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    @Override
    public NumberPath<Integer> labelId() {
        return labelId;
    }

    @Override
    public ForeignKey label() {
        return label;
    }

}
