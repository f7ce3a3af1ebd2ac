/*
 * Brings every test run whose status id is not among its own project's test run statuses back onto
 * one of that project's statuses, as upgrade step 54. upgrade first fixes the case of shipped
 * status names through the step-55 routine. Then, per project, it loads that project's
 * TEST_RUN_STATUS option values, skips projects that have none, queries the project's runs whose
 * status id lies outside that set, and hands each run to TestRunRules.updateUnnormalizedStatus.
 * All writes are flushed once after the loop.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.OptionValueUtil;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

/**
 * Fixes test runs whose status belongs to another project.
 * <p>
 * Works like this:
 * - Check project statuses of group 'TEST_RUN_STATUS'
 * - If project contains no such statuses, skip
 * - Otherwise, identify all the runs of the project whose status is not one of the project statuses and
 * update the status of those test runs
 */
public class UT_54_TestRunCrossProjectStatusFix implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_54_TestRunCrossProjectStatusFix.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("54");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Each entity this task reads or writes is migrated first, so its table matches the
        // current entity definition before any find runs.
        ao.migrate(ProjectEntity.class);
        ao.migrate(OptionValueEntity.class);
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestResultEntity.class);

        ProjectEntity[] projects = ao.find(ProjectEntity.class);
        // The name-case fix runs once here, before any run is re-pointed, and only when at least
        // one project exists; with no projects the loop below does nothing either.
        if (projects.length > 0) {
            log.debug("Fixing cases of test run statuses names...");
            UT_55_TestRunStatusNameUppercase.fixTestRunStatusesNameCases(ao);
        }

        for (ProjectEntity project : projects) {
            // Check project statuses
            OptionValueEntity[] projectTestRunStatuses =
                    OptionValueUtil.getOptionValues(ao, OptionValueEntity.Group.TEST_RUN_STATUS, project.getProjectId());

            List<Integer> ids = getIds(projectTestRunStatuses);

            // A project without statuses is skipped instead of queried, because the NOT IN clause
            // below needs at least one id.
            if (ids.isEmpty()) {
                log.debug("Skipping project " + project.getProjectId() + " since it has no test run statuses.");
                continue;
            }

            // Placeholders and parameters must line up: the status ids fill the NOT IN list and
            // the project id comes last. For status ids 3 and 7 in project 10, the parameters read
            // 3, 7, 10.
            Query query = Query.select()
                    .alias(TestRunEntity.class, "testRun")
                    .where("testRun.TEST_RUN_STATUS_ID NOT IN (" + QueryUtils.queryPlaceholder(ids) + ")" +
                                    " AND testRun.PROJECT_ID = ?",
                            QueryUtils.toParameterArray(ids, project.getProjectId()));

            // Get test runs of this project whose status is not one of the project statuses
            TestRunEntity[] affectedTestRuns = ao.find(TestRunEntity.class, query);

            if (affectedTestRuns.length == 0) continue;
            log.debug("Updating " + affectedTestRuns.length + " test runs for project " + project.getProjectId() +
                    "...");
            // A TestRunRules instance is built per project, and only after at least one affected
            // run was found.
            TestRunRules testRunRules = new TestRunRules(ao);
            for (TestRunEntity testRunEntity : affectedTestRuns) {
                testRunRules.updateUnnormalizedStatus(testRunEntity);
            }
        }

        ao.flushAll();

        log.end();
    }

    /**
     * Returns a lazy Guava view over the array, so each element's ID is read when that list
     * position is accessed.
     */
    private List<Integer> getIds(OptionValueEntity[] optionValues) {
        return Lists.transform(Arrays.asList(optionValues), new Function<OptionValueEntity, Integer>() {
            @Override
            public Integer apply(OptionValueEntity input) {
                return input.getID();
            }
        });
    }

}
