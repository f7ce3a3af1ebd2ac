/*
 * Adapts the generated QueryDSL path for the test plan to label link table to TQLTestPlanLabel,
 * giving TQL query code the id, test plan id and label id columns and both foreign keys through
 * interface methods. Each override returns an inherited generated field, so all paths are
 * qualified by the alias of the instance they are called on.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestPlanLabel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

/**
 * Exposes the generated test plan to label columns through {@link TQLTestPlanLabel}.
 */
public class QTestPlanToLabel extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanToLabel implements TQLTestPlanLabel<com.zaldaria.atm.cloud.querydsl.generated.QTestPlanToLabel> {

    /**
     * Default instance aliased TEST_PLAN_TO_LABEL; its getters return paths bound to that alias.
     */
    public static final QTestPlanToLabel testPlanToLabel = new QTestPlanToLabel("TEST_PLAN_TO_LABEL");

    public QTestPlanToLabel(String variable) {
        super(variable);
    }

    public QTestPlanToLabel(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestPlanToLabel(String variable, String schema) {
        super(variable, schema);
    }

    public QTestPlanToLabel(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanToLabel> entity) {
        super(entity);
    }

    public QTestPlanToLabel(PathMetadata metadata) {
        super(metadata);
    }


    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> testPlanId() {
        return testPlanId;
    }

    /**
     * Foreign key from the link row's test plan id to the test plan table, paired with
     * testPlanId() for joins.
     */
    @Override
    public ForeignKey testPlan() {
        return testPlanToLabelTestPlanTestPlanIdFK;
    }

    @Override
    public NumberPath<? extends Number> labelId() {
        return labelId;
    }

    /**
     * Foreign key from the link row's label id to the label table, paired with labelId().
     */
    @Override
    public ForeignKey label() {
        return testPlanToLabelLabelLabelIdFK;
    }

}
