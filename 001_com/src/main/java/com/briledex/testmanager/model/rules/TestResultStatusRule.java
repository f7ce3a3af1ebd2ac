/*
 * Derives a test run's status and a per-status histogram from a list of test results that the
 * caller supplies. buildTestResultStatusMap counts results per test result status id.
 * getTestRunStatusIdBasedOnTestResultStatuses splits those counts into "Not Executed", "In
 * Progress" and everything else, then looks up the matching test run status option by name within
 * the project. getTestResultStatusesAsJson serialises the same counts. The result list starts
 * empty until setTestResults replaces it.
 */
package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.collect.HashMultiset;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

public class TestResultStatusRule
{
    private final ActiveObjects ao;
    private final Integer projectId;
    /**
     * Not final because setTestResults replaces it; the empty initial list makes both public
     * methods work before it is set, giving an empty map.
     */
    private List<TestResultEntity> testResults;

    public TestResultStatusRule(ActiveObjects ao, Integer projectId)
    {
        this.ao = ao;
        this.projectId = projectId;
        this.testResults = new ArrayList<>();
    }

    /**
     * Rules to define test run status based on test result status:
     * returns Not Executed when there are no test results other than "Not Executed" ones,
     * returns Done when no test result has status "Not Executed" or "In Progress" and at least one has another status,
     * returns In Progress otherwise
     */
    public OptionValueEntity getTestRunStatusIdBasedOnTestResultStatuses()
    {
        // Example: results with statuses Not Executed, Not Executed and Pass give a map with 2 and
        // 1; inProgress is 0 and other is 1, so the first branch fails, notExecuted is 2, so Done
        // fails too, and In Progress is returned.
        Map<Integer, Integer> testResultStatusMap = buildTestResultStatusMap();

        // Both lookups throw RuntimeException through getStatusByName when the project has no
        // option with that name in the test result status group.
        Integer notExecutedTestResultStatusId = getStatusByName("Not Executed", OptionValueEntity.Group.TEST_RESULT_STATUS).getID();
        Integer inProgressTestResultStatusId = getStatusByName("In Progress", OptionValueEntity.Group.TEST_RESULT_STATUS).getID();

        // A status id absent from the map means no result has that status, so it counts as zero.
        Integer notExecutedCount = testResultStatusMap.get(notExecutedTestResultStatusId) == null ? 0 : testResultStatusMap.get(notExecutedTestResultStatusId);
        Integer inProgressCount = testResultStatusMap.get(inProgressTestResultStatusId) == null ? 0 : testResultStatusMap.get(inProgressTestResultStatusId);

        // Every id outside the two named statuses counts here, such as a passed or failed status.
        Integer otherCount = sumOtherCount(testResultStatusMap, notExecutedTestResultStatusId, inProgressTestResultStatusId);

        // Checked before the Done rule, so an empty result list, where all three counts are zero,
        // yields Not Executed instead of Done.
        if (inProgressCount == 0 && otherCount == 0) {
            return getStatusByName("Not Executed", OptionValueEntity.Group.TEST_RUN_STATUS);
        }

        if (inProgressCount == 0 && notExecutedCount == 0) {
            return getStatusByName("Done", OptionValueEntity.Group.TEST_RUN_STATUS);
        }

        return getStatusByName("In Progress", OptionValueEntity.Group.TEST_RUN_STATUS);
    }

    public void setTestResults(List<TestResultEntity> testResults)
    {
        this.testResults = testResults;
    }

    /**
     * The TypeToken gives Gson the map's generic type; the output is a JSON object keyed by status
     * id, e.g. {"5":2,"7":1}.
     */
    public String getTestResultStatusesAsJson()
    {
        // test result status id -> count
        return (new Gson()).toJson(buildTestResultStatusMap(), new TypeToken<Map<Integer, Integer>>() {}.getType());
    }

    /**
     * Adds the counts of every id other than the two given ones, e.g. counts 2, 3 and 1 where the
     * first is Not Executed give 4.
     */
    private int sumOtherCount(
        Map<Integer, Integer> testResultStatusMap,
        Integer notExecutedTestResultStatusId,
        Integer inProgressTestResultStatusId)
    {
        int sum = 0;
        for (Integer id : testResultStatusMap.keySet()) {
            if (!id.equals(notExecutedTestResultStatusId) && !id.equals(inProgressTestResultStatusId)) {
                sum += testResultStatusMap.get(id);
            }
        }
        return sum;
    }

    /**
     * Matches group, project and exact name; if several rows match, the first one returned is
     * used, and the query sets no order.
     */
    private OptionValueEntity getStatusByName(String name, OptionValueEntity.Group group)
    {
        OptionValueEntity[] optionValueEntities = ao.find(
            OptionValueEntity.class,
            Query.select().where(
                "GROUP = ? AND PROJECT_ID = ? AND NAME = ?",
                group,
                projectId,
                name));

        if (optionValueEntities.length == 0) {
            throw new RuntimeException("The status with name " + name + " and group " + group + " was not found.");
        }

        return optionValueEntities[0];
    }

    /**
     * Each result must have a status, since getID is called on it directly.
     */
    private Map<Integer,Integer> buildTestResultStatusMap()
    {
        List<Integer> statusIds = new ArrayList<>();

        for (TestResultEntity testResult : testResults) {
            statusIds.add(testResult.getTestResultStatus().getID());
        }

        HashMap<Integer, Integer> status = new HashMap<>();

        // The multiset groups duplicate ids; elementSet walks the distinct ids and count gives how
        // often each appears, e.g. ids 5, 5 and 7 become {5:2, 7:1}.
        HashMultiset<Integer> uniqueIds = HashMultiset.create(statusIds);
        for (Integer uniqueId : uniqueIds.elementSet()) {
            status.put(uniqueId, uniqueIds.count(uniqueId));
        }

        return status;
    }
}
