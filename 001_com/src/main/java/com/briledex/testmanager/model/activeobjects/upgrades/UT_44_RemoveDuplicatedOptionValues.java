/*
 * Merges option values within a project and status group that share the same i18n key into one
 * surviving value, then deletes the other copies. The upgrade method migrates the affected tables.
 * If any project exists, it calls the test run status name-case fix from
 * UT_55_TestRunStatusNameUppercase. It then runs handleClonedOptionValues for every project and
 * every MergeFunction. That method groups values by i18n key and picks a survivor for each group.
 * It passes the survivor and its copies to the group's MergeFunction, which repoints referencing
 * rows and removes the copies.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.java.ao.Entity;
import net.java.ao.Query;

/**
 * Remove duplicated option values and merge them with the original value
 */
public class UT_44_RemoveDuplicatedOptionValues implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_44_RemoveDuplicatedOptionValues.class);

    @Override
    public ModelVersion getModelVersion() {
        // Model version this task upgrades to; ActiveObjects runs the task only when the stored
        // model is older than this.
        return ModelVersion.valueOf("44");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Every entity read or written below is migrated first, so its table and columns match the
        // current entity definitions before any find or save.
        ao.migrate(ProjectEntity.class);
        ao.migrate(OptionValueEntity.class);
        ao.migrate(TestCaseEntity.class);
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestScriptResultEntity.class);
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestPlanEntity.class);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);
        // With no projects there is nothing to merge, so the status name-case fix is skipped as
        // well.
        if (projectEntities.length > 0) {
            log.debug("Fixing cases of test run statuses names...");
            UT_55_TestRunStatusNameUppercase.fixTestRunStatusesNameCases(ao);
        }

        // Each project is handled once per group, four passes in all, so duplicates are only
        // matched within a single project and group.
        for (ProjectEntity projectEntity : projectEntities) {
            for (MergeFunction mergeFunction : MergeFunction.values()) {
                handleClonedOptionValues(projectEntity.getProjectId(), ao, mergeFunction);
            }
        }
        ao.flushAll();

        log.end();
    }

    private void handleClonedOptionValues(Integer projectId, ActiveObjects ao, MergeFunction mergeFunction) {
        OptionValueEntity[] optionValueEntities = getSystemOptionValues(projectId, ao, mergeFunction.getGroup());

        // Maps each surviving value to the duplicates that will be merged into it and deleted.
        Map<OptionValueEntity, List<OptionValueEntity>> toMerge = new HashMap<>();

        for (OptionValueEntity optionValueEntity : optionValueEntities) {
            // Once a survivor with this i18n key is in the map, the whole key is done. Example: A,
            // B and C share key K and only A is archived. A's pass stores B as survivor with
            // clones [A, C], so the passes for B and C are skipped.
            if (hasBeenDeclaredAsCloned(optionValueEntity, toMerge.keySet())) {
                continue;
            }

            List<OptionValueEntity> clones = getClones(optionValueEntity, optionValueEntities);
            if (!clones.isEmpty()) {
                log.debug("Found " + clones.size() + " clones for " + optionValueEntity.getName());
                // The current value is put first so it is the fallback survivor when every copy is
                // archived.
                clones.add(0, optionValueEntity);
                OptionValueEntity mergeCandidate = getMergeCandidate(clones);
                // The survivor is taken out so only the values to be repointed and deleted remain
                // in the list.
                clones.remove(mergeCandidate);
                toMerge.put(mergeCandidate, clones);
            }
        }

        for (OptionValueEntity optionValueEntity : toMerge.keySet()) {
            List<OptionValueEntity> clones = toMerge.get(optionValueEntity);
            if (clones.isEmpty()) {
                continue;
            }

            // Runs only after every key has been grouped, so deleting clones never disturbs the
            // array being scanned above.
            mergeFunction.apply(optionValueEntity, clones, ao);
        }
    }

    /**
     * Matches on i18n key rather than identity, because the map holds the survivor, which may
     * differ from the value being checked.
     */
    private boolean hasBeenDeclaredAsCloned(OptionValueEntity optionValueEntity, Set<OptionValueEntity> optionValueEntities) {
        for (OptionValueEntity valueEntity : optionValueEntities) {
            if (optionValueEntity.getI18nKey().equals(valueEntity.getI18nKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first value whose archived flag is not TRUE, so a null flag counts as active.
     * Example: flags [true, null, false] give the second value. If all are archived, the first
     * value is returned.
     */
    private OptionValueEntity getMergeCandidate(List<OptionValueEntity> optionValueEntities) {
        for (OptionValueEntity optionValueEntity : optionValueEntities) {
            if (!Boolean.TRUE.equals(optionValueEntity.getIsArchived())) {
                return optionValueEntity;
            }
        }
        return optionValueEntities.get(0);
    }

    /**
     * Find clone, which is an value that shares the same i18n key.
     */
    private List<OptionValueEntity> getClones(OptionValueEntity optionValueEntity, OptionValueEntity[] optionValueEntities) {
        // getI18nKey is never null here because the query filters out null keys. Comparing IDs
        // keeps the value itself out of its own clone list.
        ArrayList<OptionValueEntity> clones = new ArrayList<>();
        for (OptionValueEntity cloneCandidate : optionValueEntities) {
            if (cloneCandidate.getID() != optionValueEntity.getID() &&
                    cloneCandidate.getI18nKey().equals(optionValueEntity.getI18nKey())) {
                clones.add(cloneCandidate);
            }
        }
        return clones;
    }

    private OptionValueEntity[] getSystemOptionValues(Integer projectId, ActiveObjects ao, OptionValueEntity.Group group) {
        // Only values with an i18n key in the given group are loaded. Values without an i18n key
        // are never treated as duplicates.
        return ao.find(OptionValueEntity.class, Query.select().where("PROJECT_ID = ? AND I18N_KEY IS NOT NULL AND GROUP = ?", projectId, group));
    }

    /**
     * Each constant binds one option group to the entity columns that reference it. apply
     * reassigns those references to the target before deleting the clones, so no saved row is left
     * pointing at a removed value.
     */
    private enum MergeFunction {
        TEST_CASE_STATUS(OptionValueEntity.Group.TEST_CASE_STATUS) {
            @Override
            void apply(OptionValueEntity target, List<OptionValueEntity> clones, ActiveObjects ao) {
                List<Integer> ids = getIds(clones);
                // Finds the test cases whose status is any clone. The IN list is built with
                // QueryUtils.queryPlaceholder, and the ids are bound as query parameters.
                TestCaseEntity[] testCaseEntities = ao.find(TestCaseEntity.class, Query.select().where("STATUS_ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()));
                log.debug("Updating " + testCaseEntities.length + " test cases...");
                for (TestCaseEntity testCaseEntity : testCaseEntities) {
                    testCaseEntity.setStatus(target);
                    testCaseEntity.save();
                }
                // Clones are deleted only after every referencing test case has been saved with
                // the target.
                ao.delete(clones.toArray(new Entity[0]));
            }
        },
        TEST_RESULT_STATUS(OptionValueEntity.Group.TEST_RESULT_STATUS) {
            @Override
            void apply(OptionValueEntity target, List<OptionValueEntity> clones, ActiveObjects ao) {
                List<Integer> ids = getIds(clones);
                // Collects the runs whose results changed, deduplicated, so each run's derived
                // status is recomputed once.
                Set<Integer> testRunIds = new HashSet<>();

                TestResultEntity[] testResultEntities = ao.find(TestResultEntity.class, Query.select().where("TEST_RESULT_STATUS_ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()));
                log.debug("Updating " + testResultEntities.length + " test results...");
                for (TestResultEntity testResultEntity : testResultEntities) {
                    testResultEntity.setTestResultStatus(target);
                    testResultEntity.save();
                    // getTestRun is called on every changed result, so each result here is
                    // expected to belong to a run.
                    testRunIds.add(testResultEntity.getTestRun().getID());
                }

                // Test script results carry their own status reference to the same group, so they
                // are repointed separately from test results.
                TestScriptResultEntity[] testScriptResultEntities = ao.find(TestScriptResultEntity.class, Query.select().where("TEST_RESULT_STATUS_ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()));
                log.debug("Updating " + testScriptResultEntities.length + " test script results...");
                for (TestScriptResultEntity testScriptResultEntity : testScriptResultEntities) {
                    testScriptResultEntity.setTestResultStatus(target);
                    testScriptResultEntity.save();
                }

                // Skipped when no results changed, since an IN clause with no values would not be
                // valid SQL.
                if (!testRunIds.isEmpty()) {
                    TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, Query.select().where("ID IN (" + QueryUtils.queryPlaceholder(new ArrayList<>(testRunIds)) + ")", testRunIds.toArray()));
                    TestRunRules testRunRules = new TestRunRules(ao);
                    log.debug("Updating unnormalized fields of " + testRunEntities.length + " test runs...");
                    for (TestRunEntity testRunEntity : testRunEntities) {
                        // Recomputed only after all result statuses above are saved, so the run
                        // status is derived from the merged values.
                        testRunRules.updateUnnormalizedStatus(testRunEntity);
                    }
                }

                ao.delete(clones.toArray(new Entity[0]));
            }
        },
        TEST_RUN_STATUS(OptionValueEntity.Group.TEST_RUN_STATUS) {
            @Override
            void apply(OptionValueEntity target, List<OptionValueEntity> clones, ActiveObjects ao) {
                List<Integer> ids = getIds(clones);
                TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, Query.select().where("TEST_RUN_STATUS_ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()));
                log.debug("Updating " + testRunEntities.length + " test runs...");
                for (TestRunEntity testRunEntity : testRunEntities) {
                    testRunEntity.setStatus(target);
                    testRunEntity.save();
                }
                ao.delete(clones.toArray(new Entity[0]));
            }
        },
        TEST_PLAN_STATUS(OptionValueEntity.Group.TEST_PLAN_STATUS) {
            @Override
            void apply(OptionValueEntity target, List<OptionValueEntity> clones, ActiveObjects ao) {
                List<Integer> ids = getIds(clones);
                TestPlanEntity[] testPlanEntities = ao.find(TestPlanEntity.class, Query.select().where("STATUS_ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()));
                log.debug("Updating " + testPlanEntities.length + " test plans...");
                for (TestPlanEntity testPlanEntity : testPlanEntities) {
                    testPlanEntity.setStatus(target);
                    testPlanEntity.save();
                }
                ao.delete(clones.toArray(new Entity[0]));
            }
        }
        ;

        /**
         * Group whose values this function merges; handleClonedOptionValues uses it to load
         * candidates.
         */
        private final OptionValueEntity.Group group;

        MergeFunction(OptionValueEntity.Group group) {
            this.group = group;
        }

        abstract void apply(OptionValueEntity target, List<OptionValueEntity> clones, ActiveObjects ao);

        OptionValueEntity.Group getGroup() {
            return group;
        }

        /**
         * Collects entity IDs in list order, for binding to the IN placeholders.
         */
        static List<Integer> getIds(List<OptionValueEntity> options) {
            List<Integer> ids = new ArrayList<>();
            for (OptionValueEntity option : options) {
                ids.add(option.getID());
            }
            return ids;
        }
    }
}
