/*
 * Builds the next readable key for a test cycle or test execution by keeping one numeric counter
 * row per project and key type. The public methods choose the type; getNextKey resolves the
 * project, reads the counter, then either creates it at 1 or increments and stores it, and finally
 * formats the key string. The read and the write run inside a synchronized method and inside a
 * named cluster lock callback.
 */
package com.zaldaria.tm4j.core.key.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.UniqueKeyProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.key.repository.KeyRepository;
import com.zaldaria.tm4j.tql.qclasses.TQLUniqueKey;
import com.atlassian.jira.project.Project;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import java.text.MessageFormat;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class KeyService {

    private final Logger logger = LoggerFactory.getLogger(KeyService.class);
    private final KeyRepository repository;
    private final JiraProjectFacade jiraProjectFacade;
    private final ZephyrScaleClusterLockService zephyrScaleClusterLockService;
    /**
     * Number stored for the first key of a project and type, so numbering starts at 1.
     */
    private final Long INITIAL_VALUE = 1L;

    @Inject
    public KeyService(KeyRepository repository,
                      JiraProjectFacade jiraProjectFacade,
                      ZephyrScaleClusterLockService zephyrScaleClusterLockService) {
        this.repository = repository;
        this.jiraProjectFacade = jiraProjectFacade;
        this.zephyrScaleClusterLockService = zephyrScaleClusterLockService;
    }

    public ServiceResult<String> getNextTestCycleKey(Long projectId) {
        return DefaultServiceResult.build(getNextKey(projectId, TQLUniqueKey.KeyType.TEST_RUN));
    }

    public ServiceResult<String> getNextTestExecutionKey(Long projectId) {
        return DefaultServiceResult.build(getNextKey(projectId, TQLUniqueKey.KeyType.TEST_EXECUTION));
    }

    private synchronized String getNextKey(Long projectId, final TQLUniqueKey.KeyType keyType) {
        // The lock name does not include the project or key type, so every key request through
        // this class uses the same lock.
        String lockName = this.getClass().getName() + ".getNextKey";
        return zephyrScaleClusterLockService.runInOneNode(lockName, 1000L, () -> {
            final Project project = getProject(projectId);

            // The counter table takes the project id as an Integer, hence intValue on the
            // project's Long id.
            final UniqueKeyProjectionDTO uniqueKey = repository.findUniqueKey(project.getId().intValue(), keyType);
            long keyNumber;
            if (uniqueKey == null) {
                keyNumber = createUniqueKey(project, keyType);
            } else {
                keyNumber = updateUniqueKey(uniqueKey);
            }
            // Example: a stored number of 4 becomes 5, and the result is the project key, a
            // hyphen, the type's acronym and 5, with no padding.
            return project.getKey() + '-' + keyType.getAcronym() + keyNumber;
        });
    }

    /**
     * Changes the passed DTO in place before writing it, so the number returned is the one just
     * persisted.
     */
    private long updateUniqueKey(UniqueKeyProjectionDTO lastKey) {
        lastKey.setKeyNumber(lastKey.getKeyNumber() + 1L);
        repository.updateKey(lastKey);
        return lastKey.getKeyNumber();
    }

    /**
     * The type is stored as the enum's toString, the same string FindUniqueKey matches on.
     */
    private long createUniqueKey(Project project, TQLUniqueKey.KeyType keyType) {
        final UniqueKeyProjectionDTO newKey = new UniqueKeyProjectionDTO();
        newKey.setKeyNumber(INITIAL_VALUE);
        newKey.setProjectId(project.getId().intValue());
        newKey.setProjectKey(project.getKey());
        newKey.setType(keyType.toString());
        repository.saveUniqueKey(newKey);
        return newKey.getKeyNumber();
    }

    /**
     * An invalid lookup ends key generation with a RuntimeException before any counter is read,
     * created or incremented.
     */
    private Project getProject(Long projectId) {
        final ServiceResult<Project> result = jiraProjectFacade.getProjectById(projectId);
        if (!result.isValid()) {
            logger.warn(MessageFormat.format("Project not found - {0}", projectId));
            throw new RuntimeException("Project not fond");
        }

        return result.getResult();
    }
}
