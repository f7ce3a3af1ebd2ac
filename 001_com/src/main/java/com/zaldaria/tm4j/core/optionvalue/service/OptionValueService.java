/*
 * Manages the per-project option values behind statuses, priorities, environments and iterations,
 * and hands all storage work to OptionValueRepository. Project status setup runs under a cluster
 * lock keyed by project id, so one node at a time seeds a given project. It seeds only when the
 * repository reports that the project is not yet initialized. The iterator methods choose which
 * option-value groups to read and pass the project ids and chunk size straight to the repository.
 */
package com.zaldaria.tm4j.core.optionvalue.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.optionvalue.repository.OptionValueRepository;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class OptionValueService {
    private final OptionValueRepository optionValueRepository;
    private final ZephyrScaleClusterLockService clusterLockService;

    @Inject
    public OptionValueService(OptionValueRepository optionValueRepository,
            ZephyrScaleClusterLockService clusterLockService) {
        this.optionValueRepository = optionValueRepository;
        this.clusterLockService = clusterLockService;
    }

    public void initializeStatusForNewProjectInOneNode(int jiraProjectId) {
        // The lock name ends in the project id, e.g. project 42 gives a name ending in
        // ".initializeStatusForNewProject.42", so different projects never share a lock.
        String lockName = getClass().getName() + ".initializeStatusForNewProject." + jiraProjectId;
        // If the lock service yields an empty result, the caller gets an IllegalStateException
        // naming the project instead of a silent skip.
        clusterLockService.runInOneNode(lockName, () -> initializeStatusForNewProject(jiraProjectId))
                .orElseThrow(() -> new IllegalStateException("The following project is being initialized in another request: " + jiraProjectId));
    }

    /**
     * Returns true whether or not seeding was needed, which gives the locked run a value to
     * return; the initialized check keeps a project from being seeded twice.
     */
    private boolean initializeStatusForNewProject(int jiraProjectId) {
        if (!checkStatusIsInitialized(jiraProjectId).getResult()) {
            optionValueRepository.initializeStatusForNewProject(jiraProjectId);
        }

        return true;
    }

    public ServiceResult<Boolean> checkStatusIsInitialized(Integer projectId) {
        return DefaultServiceResult.build(optionValueRepository.checkStatusIsInitialized(projectId));
    }

    /**
     * Statuses span four groups (test case, test plan, test run and test result statuses), all
     * read through one iterator.
     */
    public Iterator<OptionValueProjectionDTO> getStatusesIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {

        return optionValueRepository.getOptionValueIteratorByProjectIds(projectIds, chunkSize, OptionValueEntity.Group.TEST_CASE_STATUS, OptionValueEntity.Group.TEST_PLAN_STATUS, OptionValueEntity.Group.TEST_RUN_STATUS, OptionValueEntity.Group.TEST_RESULT_STATUS);
    }

    public Iterator<OptionValueProjectionDTO> getPrioritiesIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {

        return optionValueRepository.getOptionValueIteratorByProjectIds(projectIds, chunkSize, OptionValueEntity.Group.TEST_CASE_PRIORITY);
    }

    /**
     * Same as the overload below, but without a chunk size, so it uses the repository's matching
     * overload.
     */
    public Iterator<OptionValueProjectionDTO> getEnvironmentsIteratorByProjectIds(List<Integer> projectIds) {
        return optionValueRepository.getOptionValueIteratorByProjectIds(projectIds, OptionValueEntity.Group.ENVIRONMENT);
    }
    public Iterator<OptionValueProjectionDTO> getEnvironmentsIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return optionValueRepository.getOptionValueIteratorByProjectIds(projectIds, chunkSize, OptionValueEntity.Group.ENVIRONMENT);
    }

    public Iterator<OptionValueProjectionDTO> getIterationsIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return optionValueRepository.getOptionValueIteratorByProjectIds(projectIds, chunkSize, OptionValueEntity.Group.ITERATION);
    }

    public List<Integer> getAllExecutionStatusIdsByNames(List<String> statusNames) {
        return optionValueRepository.getAllExecutionStatusIdsByNames(statusNames);
    }
}
