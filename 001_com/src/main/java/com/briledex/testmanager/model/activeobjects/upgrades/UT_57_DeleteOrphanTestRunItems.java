/*
 * Deletes test results and test run items whose run item has no test run, together with what hangs
 * off those results, as upgrade step 57. upgrade streams the orphan results and collects three id
 * collections: result ids, run item ids and the ids of the runs those results point to. If any
 * were found, deleteAllOrphans removes attachments, trace links and test script results of those
 * results. It then deletes the results, then the run items, and finally recomputes the stored
 * fields of each affected run.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

public class UT_57_DeleteOrphanTestRunItems implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_57_DeleteOrphanTestRunItems.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("57");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        ao.migrate(OptionValueEntity.class);
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestRunItemEntity.class);
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestScriptResultEntity.class);
        ao.migrate(TraceLinkEntity.class);

        ao.migrate(TestCaseEntity.class);
        // AttachmentEntity must be migrated before deleteAllAttachments queries and deletes its
        // rows.
        ao.migrate(AttachmentEntity.class);

        // These collections are filled by the stream callback and must be final for the anonymous
        // class to use them. testRunIds is a set because many orphan results can share one run.
        final List<Integer> testRunItemsIds = new ArrayList<>();
        final List<Integer> testResultIds = new ArrayList<>();
        final Set<Integer> testRunIds = new HashSet<>();

        // Find all test results whose test run item has no test run
        Query query = Query.select("ID,TEST_RUN_ITEM_ID,TEST_RUN_ID,TEST_CASE_ID")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestRunItemEntity.class, "testRunItem")
                .join(TestRunItemEntity.class, "testResult.TEST_RUN_ITEM_ID = testRunItem.ID")
                .where("testRunItem.TEST_RUN_ID IS NULL");
        // The stream loads only the selected columns, so the callback may read only the ID and the
        // foreign keys named in the select.
        ao.stream(TestResultEntity.class, query, new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                testResultIds.add(testResultEntity.getID());
                testRunItemsIds.add(testResultEntity.getTestRunItem().getID());
                testRunIds.add(testResultEntity.getTestRun().getID());
            }
        });

        // With nothing found, no delete or flush runs. Otherwise each row read added one id to
        // every collection, so none of them is empty.
        if (testResultIds.isEmpty()) {
            log.debug("No orphan test run items to update.");
        } else {
            deleteAllOrphans(ao, testRunItemsIds, testResultIds, testRunIds);
            ao.flushAll();
        }

        log.end();
    }

    /**
     * Order matters: rows that refer to a test result go first, then the results, then the run
     * items they point to, so no deleted parent is still referenced. The joins in the attachment
     * and trace link deletes also need the script results to still exist.
     */
    private void deleteAllOrphans(ActiveObjects ao, List<Integer> testRunItemsIds, List<Integer> testResultIds,
                                  Set<Integer> testRunIds) {
        log.debug("Deleting attachments of orphan test results...");
        deleteAllAttachments(ao, testResultIds);

        log.debug("Deleting issue links of orphan test results...");
        deleteAllIssueLinks(ao, testResultIds);

        log.debug("Deleting test script results of orphan test results...");
        deleteAllTestScriptResults(ao, testResultIds);

        log.debug("Deleting " + testResultIds.size() + " orphan test results...");
        QueryUtils.deleteUsingPartition(ao, TestResultEntity.class, "ID", testResultIds);

        log.debug("Deleting " + testRunItemsIds.size() + " orphan test run items...");
        QueryUtils.deleteUsingPartition(ao, TestRunItemEntity.class, "ID", testRunItemsIds);

        log.debug("Updating " + testRunIds.size() + " affected test runs...");
        // Runs are recomputed after the deletes so their stored fields reflect what remains. The
        // set holds each run once; for example, five orphan results in two runs give two updates.
        for (TestRunEntity testRunEntity : getTestRuns(ao, testRunIds)) {
            new TestRunRules(ao).updateUnnormalizedFields(testRunEntity, false);
        }
    }

    /**
     * The id set is never empty here, because every streamed row added a run id.
     */
    private TestRunEntity[] getTestRuns(ActiveObjects ao, Set<Integer> testRunIds) {
        return ao.find(TestRunEntity.class, Query.select()
                .where("ID IN (" + QueryUtils.queryPlaceholder(testRunIds.toArray()) + ")", testRunIds.toArray()));
    }

    /**
     * Script result attachments are found by joining to the script result table and filtering on
     * its TEST_RESULT_ID. That join only matches while those script results still exist, so this
     * must run before deleteAllTestScriptResults.
     */
    private void deleteAllAttachments(ActiveObjects ao, List<Integer> testResultIds) {
        // Delete attachments of test results
        ao.delete(QueryUtils.findUsingPartition(ao, AttachmentEntity.class, "TEST_RESULT_ID", testResultIds));

        // Delete attachments of test script results
        ao.delete(QueryUtils.findUsingPartition(ao, AttachmentEntity.class, "testScriptResult.TEST_RESULT_ID",
                testResultIds,
                Query.select().alias(AttachmentEntity.class, "attachmentEntity")
                        .alias(TestScriptResultEntity.class, "testScriptResult")
                        .join(TestScriptResultEntity.class,
                                "testScriptResult.ID = attachmentEntity.TEST_SCRIPT_RESULT_ID")));
    }

    /**
     * The second delete also joins through script results, so it must run before those rows are
     * removed.
     */
    private void deleteAllIssueLinks(ActiveObjects ao, List<Integer> testResultIds) {
        // Delete issue links of test results
        QueryUtils.deleteUsingPartition(ao, TraceLinkEntity.class, "TEST_RESULT_ID", testResultIds);

        // Delete issue links of test script results through their test results
        QueryUtils.deleteUsingPartition(ao, TraceLinkEntity.class, "testScriptResult.TEST_RESULT_ID", testResultIds,
                Query.select().alias(TraceLinkEntity.class, "traceLinkEntity")
                        .alias(TestScriptResultEntity.class, "testScriptResult")
                        .join(TestScriptResultEntity.class,
                                "testScriptResult.ID = traceLinkEntity.TEST_SCRIPT_RESULT_ID"));
    }

    private void deleteAllTestScriptResults(ActiveObjects ao, List<Integer> testResultIds) {
        QueryUtils.deleteUsingPartition(ao, TestScriptResultEntity.class, "TEST_RESULT_ID", testResultIds);
    }
}
