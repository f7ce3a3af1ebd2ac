/*
 * Hands out keys built from a project key, a type acronym and a running number, keeping one
 * counter row per project and key type in ActiveObjects. Every reservation runs inside
 * runInOneNode under a single fixed lock name and inside synchronized methods, so two reservations
 * on one instance never interleave. A batch call raises the counter once by the batch size and
 * derives every key from the new upper bound.
 */
package com.briledex.testmanager.model.keygen;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity.KeyType;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import net.java.ao.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class KeyGeneratorService {

    private final Logger logger = LoggerFactory.getLogger(KeyGeneratorService.class);

    private final ActiveObjects activeObjects;
    private final ProjectManager projectManager;
    private final ZephyrScaleClusterLockService zephyrScaleClusterLockService;

    @Autowired
    public KeyGeneratorService(
            ActiveObjects activeObjects,
            ProjectManager projectManager,
            ZephyrScaleClusterLockService zephyrScaleClusterLockService
    ) {
        this.activeObjects = activeObjects;
        this.projectManager = projectManager;
        this.zephyrScaleClusterLockService = zephyrScaleClusterLockService;
    }

    public String getNextKey(TestResultEntity testResultEntity) {
        // Test results are numbered with the TEST_EXECUTION type in the project that
        // TestResultRules resolves for them, so that project id must be non-null.
        return getNextKey(KeyType.TEST_EXECUTION, new TestResultRules().getProjectIdForTestResult(testResultEntity).intValue());
    }

    public synchronized String getNextKey(KeyType keyType, int projectId) {
        return getNextKey(keyType, projectId, 1)[0];
    }

    public synchronized String[] getNextKey(final KeyType keyType, final int projectId, int count) {
        // The lock name ignores key type and project, so all reservations share one lock.
        String lockName = getClass().getName() + ".getNextKey";
        return zephyrScaleClusterLockService.runInOneNode(lockName, 1000L, () -> {
            // A count below 1 reserves nothing and leaves the counter untouched.
            if (count < 1) {
                return new String[0];
            }

            UniqueKeyEntity[] uniqueKeys = activeObjects.find(UniqueKeyEntity.class, Query.select()
                    .where("PROJECT_ID = ? AND TYPE = ?", projectId, keyType));

            // When several counter rows exist, only the first returned one is advanced.
            if (uniqueKeys.length > 1) {
                logger.warn("Found more than one unique key record for project " + projectId);
            }

            final String[] keys = new String[count];

            // An existing row is advanced by count; a missing row is created already holding
            // count, so a first batch of 3 yields numbers 1 to 3.
            UniqueKeyEntity uniqueKey = uniqueKeys.length > 0 ? increaseUniqueKey(uniqueKeys[0], count) : createUniqueKey(keyType, projectId, count);
            String baseKey = uniqueKey.getProjectKey() + "-" + keyType.getAcronym();
            // the stored key number is the last one of the reserved range
            for (int i = 0; i < count; i++) {
                // With a stored number of 13 after reserving 3, i runs from 0 to 2 and gives
                // 13-3+1+0=11, then 12 and 13, each appended to the base key.
                keys[i] = baseKey + (uniqueKey.getKeyNumber() - count + 1L + i);
            }

            return keys;
        });
    }

    private UniqueKeyEntity increaseUniqueKey(UniqueKeyEntity uniqueKey, int count) {
        uniqueKey.setKeyNumber(uniqueKey.getKeyNumber() + count);
        uniqueKey.save();
        return uniqueKey;
    }

    private UniqueKeyEntity createUniqueKey(KeyType keyType, int projectId, int count) {
        Project projectObj = projectManager.getProjectObj((long) projectId);
        // A project id unknown to the project manager still gets a counter row, with an empty
        // project key.
        String projectKey = projectObj == null ? "" : projectObj.getKey();

        final UniqueKeyEntity uniqueKey = activeObjects.create(UniqueKeyEntity.class);
        uniqueKey.setType(keyType);
        uniqueKey.setProjectId(projectId);
        uniqueKey.setProjectKey(projectKey);
        uniqueKey.setKeyNumber((long) count);

        uniqueKey.save();
        return uniqueKey;
    }

}
