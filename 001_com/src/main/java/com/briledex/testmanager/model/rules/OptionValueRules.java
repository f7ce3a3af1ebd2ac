/*
 * Decides whether an option value such as a status, priority, environment or iteration may be
 * removed, moves its references to a replacement, and copies option values into a project. Each
 * create factory returns an anonymous subclass: apply counts rows that still point at the value,
 * and migrate re-points those rows to the option named by the captured move-to id. When a move-to
 * id is supplied, apply returns true without querying and leaves the references to migrate.
 * Without one, migrate returns at once and apply passes only when no row refers to the value. The
 * two clone methods build project-scoped copies and return them keyed by their source IDs.
 */
package com.briledex.testmanager.model.rules;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.ArrayList;
import java.util.HashMap;

import net.java.ao.Query;

public abstract class OptionValueRules {

    /**
     * Returns true when the rule allows the value to go, which means either no referencing rows
     * exist or a replacement id was supplied to the factory.
     */
    public abstract boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity);

    /**
     * Re-points rows that reference the value to the replacement option. The environment and
     * iteration rules leave this empty.
     */
    public abstract void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity);

    /**
     * Test results reference an iteration through SPRINT_ID, while test runs use ITERATION_ID, as
     * the iteration rule below shows.
     */
    private static final String ITERATION_COLUMN_NAME = "SPRINT_ID";

    /**
     * The private constructor allows only the anonymous subclasses created by this class's
     * factories.
     */
    private OptionValueRules() {}

    /**
     * No replacement is possible for environments, so apply passes only when no test result has
     * this ENVIRONMENT_ID.
     */
    public static OptionValueRules createDeleteEnvironmentRule() {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                int count = ao.count(TestResultEntity.class, Query.select()
                        .where("ENVIRONMENT_ID = ?", optionValueEntity.getID()));
                return count == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {

            }
        };
    }

    /**
     * The && short-circuits, so the test result count is queried only when no test run uses the
     * iteration. Both counts must be zero.
     */
    public static OptionValueRules createDeleteIterationRule() {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                return ao.count(TestRunEntity.class, Query.select()
                        .where("ITERATION_ID = ?", optionValueEntity.getID())) == 0
                        && ao.count(TestResultEntity.class, Query.select().where(
                                ITERATION_COLUMN_NAME + " = ?", optionValueEntity.getID())) == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {

            }
        };
    }

    /**
     * With moveToStatusId set, apply passes without counting and migrate moves every test case on
     * the old status. With it null, apply requires zero test cases on that status.
     */
    public static OptionValueRules createDeleteTestCaseStatusRule(Integer moveToStatusId) {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId != null) {
                    return true;
                }
                return ao.count(TestCaseEntity.class, Query.select()
                    .where("STATUS_ID = ?", optionValueEntity.getID())) == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId == null) {
                    return;
                }
                // The target is looked up before the loop, so an unknown id throws
                // NotFoundException before any test case is changed.
                OptionValueEntity targetOptionValue = ao.get(OptionValueEntity.class, moveToStatusId);
                if (targetOptionValue == null) {
                    throw new NotFoundException("Test case status not found with id " + moveToStatusId);
                }
                for (TestCaseEntity testCaseEntity : ao.find(TestCaseEntity.class, Query.select()
                        .where("STATUS_ID = ?", optionValueEntity.getID()))) {
                    testCaseEntity.setStatus(targetOptionValue);
                    testCaseEntity.save();
                }
            }
        };
    }

    /**
     * Works like the test case status rule on PRIORITY_ID, and also carries the default flag over
     * to the replacement.
     */
    public static OptionValueRules createDeleteTestCasePriorityRule(Integer moveToPriorityId) {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToPriorityId != null) {
                    return true;
                }
                return ao.count(TestCaseEntity.class, Query.select()
                        .where("PRIORITY_ID = ?", optionValueEntity.getID())) == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToPriorityId == null) {
                    return;
                }
                OptionValueEntity targetOptionValue = ao.get(OptionValueEntity.class, moveToPriorityId);
                if (targetOptionValue == null) {
                    throw new NotFoundException("Test case priority not found with id " + moveToPriorityId);
                }
                for (TestCaseEntity testCaseEntity : ao.find(TestCaseEntity.class, Query.select()
                        .where("PRIORITY_ID = ?", optionValueEntity.getID()))) {
                    testCaseEntity.setPriority(targetOptionValue);
                    testCaseEntity.save();
                }
                // When the removed priority was flagged default, the replacement is flagged
                // default too. The earlier get at this id returned a row, so the find by ID has an
                // element at index 0.
                if (optionValueEntity.getIsDefault()) {
                    OptionValueEntity moveToPriorityEntity = ao.find(OptionValueEntity.class, Query.select()
                            .where("ID = ?", moveToPriorityId))[0];
                    moveToPriorityEntity.setIsDefault(true);
                    moveToPriorityEntity.save();
                }
            }
        };
    }

    /**
     * Same pattern as the test case status rule, applied to test plans through STATUS_ID.
     */
    public static OptionValueRules createDeleteTestPlanStatusRule(Integer moveToStatusId) {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId != null) {
                    return true;
                }
                return ao.count(TestPlanEntity.class, Query.select()
                    .where("STATUS_ID = ?", optionValueEntity.getID())) == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId == null) {
                    return;
                }
                OptionValueEntity targetOptionValue = ao.get(OptionValueEntity.class, moveToStatusId);
                if (targetOptionValue == null) {
                    throw new NotFoundException("Test plan status not found with id " + moveToStatusId);
                }
                for (TestPlanEntity testPlanEntity : ao.find(TestPlanEntity.class, Query.select()
                        .where("STATUS_ID = ?", optionValueEntity.getID()))) {
                    testPlanEntity.setStatus(targetOptionValue);
                    testPlanEntity.save();
                }
            }
        };
    }

    /**
     * Test runs store their status in TEST_RUN_STATUS_ID, not STATUS_ID.
     */
    public static OptionValueRules createDeleteTestRunStatusRule(Integer moveToStatusId) {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId != null) {
                    return true;
                }
                return ao.count(TestRunEntity.class, Query.select()
                    .where("TEST_RUN_STATUS_ID = ?", optionValueEntity.getID())) == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId == null) {
                    return;
                }
                OptionValueEntity targetOptionValue = ao.get(OptionValueEntity.class, moveToStatusId);
                if (targetOptionValue == null) {
                    throw new NotFoundException("Test run status not found with id " + moveToStatusId);
                }
                for (TestRunEntity testRunEntity : ao.find(TestRunEntity.class, Query.select()
                        .where("TEST_RUN_STATUS_ID = ?", optionValueEntity.getID()))) {
                    testRunEntity.setStatus(targetOptionValue);
                    testRunEntity.save();
                }
            }
        };
    }

    /**
     * Test result statuses are referenced from two tables, so apply sums both counts. For example,
     * 0 results and 3 script results gives 3, and apply fails.
     */
    public static OptionValueRules createDeleteTestResultStatusRule(final Integer moveToStatusId) {
        return new OptionValueRules() {
            @Override
            public boolean apply(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId != null) {
                    return true;
                }
                int testResultCount = ao.count(TestResultEntity.class, Query.select()
                        .where("TEST_RESULT_STATUS_ID = ?", optionValueEntity.getID()));
                int testScriptResultCount = ao.count(TestScriptResultEntity.class, Query.select()
                        .where("TEST_RESULT_STATUS_ID = ?", optionValueEntity.getID()));
                return testResultCount + testScriptResultCount == 0;
            }

            @Override
            public void migrate(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                if (moveToStatusId == null) {
                    return;
                }
                OptionValueEntity targetOptionValue = ao.get(OptionValueEntity.class, moveToStatusId);
                if (targetOptionValue == null) {
                    throw new NotFoundException("Test result status not found with id " + moveToStatusId);
                }
                // Test results are migrated before script results. A NotFoundException from the
                // target lookup stops both.
                migrateTestResults(ao, optionValueEntity, targetOptionValue);
                migrateTestScriptResults(ao, optionValueEntity, targetOptionValue);
            }

            private void migrateTestScriptResults(ActiveObjects ao, OptionValueEntity optionValueEntity,
                                                  OptionValueEntity targetOptionValue) {
                // Only the ID column is selected. Each row's status is then set through its setter
                // and saved one by one.
                TestScriptResultEntity[] testScriptResultEntities = ao.find(TestScriptResultEntity.class,
                        Query.select("ID").where("TEST_RESULT_STATUS_ID = ?", optionValueEntity.getID()));
                for (TestScriptResultEntity testScriptResultEntity : testScriptResultEntities) {
                    testScriptResultEntity.setTestResultStatus(targetOptionValue);
                    testScriptResultEntity.save();
                }
            }

            private void migrateTestResults(ActiveObjects ao, OptionValueEntity optionValueEntity,
                                            OptionValueEntity targetOptionValue) {
                TestResultEntity[] testResultEntities = ao.find(TestResultEntity.class,
                        Query.select("ID").where("TEST_RESULT_STATUS_ID = ?", optionValueEntity.getID()));
                // The affected runs are collected before the results are updated, because
                // afterwards the join on TEST_RESULT_STATUS_ID would no longer match them.
                ArrayList<TestRunEntity> testRuns = getDistinctTestRuns(ao, optionValueEntity);
                for (TestResultEntity testResultEntity : testResultEntities) {
                    testResultEntity.setTestResultStatus(targetOptionValue);
                    testResultEntity.save();
                }
                // updateUnnormalizedStatus is called only after every result has been saved, so
                // each run sees its results with the new status.
                updateTestRuns(testRuns, ao);
            }

            // The join returns a run once for each matching result, so getDistinctById collapses
            // them by ID. For example, run 7 with results 11 and 12 on this status comes back
            // twice and is kept once.
            private ArrayList<TestRunEntity> getDistinctTestRuns(ActiveObjects ao, OptionValueEntity optionValueEntity) {
                return QueryUtils.getDistinctById(ao.find(TestRunEntity.class, Query.select("ID")
                        .alias(TestRunEntity.class, "testRun").alias(TestResultEntity.class, "testResult")
                        .join(TestResultEntity.class, "testRun.ID = testResult.TEST_RUN_ID")
                        .where("testResult.TEST_RESULT_STATUS_ID = ?", optionValueEntity.getID())));
            }

            private void updateTestRuns(ArrayList<TestRunEntity> testRuns, ActiveObjects ao) {
                // A TestRunRules is built on the same ActiveObjects handle that was passed into
                // migrate.
                TestRunRules testRunRules = new TestRunRules(ao);
                for (TestRunEntity testRun : testRuns) {
                    testRunRules.updateUnnormalizedStatus(testRun);
                }
            }
        };
    }

    /**
     * Creates one new entity for each input, with projectId in place of the source's project, and
     * copies group, name, color, description, i18n key, index and default flag. The map goes from
     * source ID to the new entity. An empty array yields an empty map, and a repeated source ID
     * creates two rows but keeps only the later one in the map.
     */
    public static HashMap<Integer, OptionValueEntity> cloneOptionValuesToProject(ActiveObjects ao, Integer projectId,
                                 OptionValueEntity[] optionValueEntities) {
        HashMap<Integer, OptionValueEntity> defaultToCustomId = new HashMap<>();
        for (OptionValueEntity defaultOptionValueEntity : optionValueEntities) {
            OptionValueEntity optionValueEntity = ao.create(OptionValueEntity.class);
            optionValueEntity.setProjectId(projectId);
            optionValueEntity.setGroup(defaultOptionValueEntity.getGroup());
            optionValueEntity.setName(defaultOptionValueEntity.getName());
            optionValueEntity.setColor(defaultOptionValueEntity.getColor());
            optionValueEntity.setDescription(defaultOptionValueEntity.getDescription());
            optionValueEntity.setI18nKey(defaultOptionValueEntity.getI18nKey());
            optionValueEntity.setIndex(defaultOptionValueEntity.getIndex());
            optionValueEntity.setIsDefault(defaultOptionValueEntity.getIsDefault());
            optionValueEntity.save();

            defaultToCustomId.put(defaultOptionValueEntity.getID(), optionValueEntity);
        }
        return defaultToCustomId;
    }

    /**
     * Only project-independent values, those with PROJECT_ID NULL, of the given group are copied,
     * so values that already belong to a project are never cloned here.
     */
    public static HashMap<Integer, OptionValueEntity> cloneDefaultOptionValuesToProject(ActiveObjects ao,
                                    Integer projectId, OptionValueEntity.Group group) {
        OptionValueEntity[] optionValueEntities = ao.find(OptionValueEntity.class,
            Query.select().where("GROUP = ? AND PROJECT_ID IS NULL", group));
        return cloneOptionValuesToProject(ao, projectId, optionValueEntities);
    }
}
