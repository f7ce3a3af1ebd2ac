/*
 * Repository entry point that runs each calculated-field update through the shared
 * DatabaseAccessor. It hands the accessor to the package-private update classes, which hold the
 * queries.
 */
package com.zaldaria.tm4j.core.calculatedfields.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class CalculatedFieldsRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public CalculatedFieldsRepository(final DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Unlike the other methods, this takes a single cycle id, so each call runs one accessor block
     * for one cycle.
     */
    public void updateTestCycleCalculatedFields(final Integer testCycleId) {
        UpdateTestCycleCalculatedFields.run(databaseAccessor, testCycleId);
    }

    public void updateTestCycleItemCalculatedFields(final List<Integer> testCycleIds) {
        UpdateTestCycleItemCalculatedFields.run(databaseAccessor, testCycleIds);
    }

    public void updateTestCaseAverageTime(final List<Integer> testCaseIds) {
        UpdateTestCaseAverageTime.run(databaseAccessor, testCaseIds);
    }

    public void updateTestCaseLastTestExecutionStatus(final List<Integer> testCaseIds) {
        UpdateTestCaseLastTestExecutionStatus.run(databaseAccessor, testCaseIds);
    }
}
