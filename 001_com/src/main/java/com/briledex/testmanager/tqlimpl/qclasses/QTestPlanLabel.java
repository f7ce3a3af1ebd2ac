/*
 * Maps "ID", "TEST_PLAN_ID" and "LABEL_ID", and builds a foreign key from each of the two link
 * columns to an "ID" column; TQL reaches both the raw id paths and the keys through the accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTestPlanLabel;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestPlanToLabelRelationship;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

/**
 * Mapping for the join table between test plans and labels, with one row per pairing. It is
 * exposed to TQL through TQLTestPlanLabel.
 */
public class QTestPlanLabel extends EnhancedRelationalPathBase<TestPlanToLabelRelationship> implements TQLTestPlanLabel<TestPlanToLabelRelationship> {
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();

    public final NumberPath<Integer> testPlanId = createInteger("TEST_PLAN_ID");
    /**
     * Field initialisers run in declaration order, so this line must stay below testPlanId; placed
     * above it, the key would be built from a null path.
     */
    public final ForeignKey testPlan = createForeignKey(testPlanId, "ID");

    public final NumberPath<Integer> labelId = createInteger("LABEL_ID");
    /**
     * Follows the same order rule as testPlan, so labelId must be initialised first.
     */
    public final ForeignKey label = createForeignKey(labelId, "ID");

    public QTestPlanLabel(String tableName) {
        super(TestPlanToLabelRelationship.class, tableName);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> testPlanId() {
        return testPlanId;
    }

    @Override
    public ForeignKey testPlan() {
        return testPlan;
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
