/*
 * Resolves project keys to numeric Jira project ids, bypassing authorization checks, and returns
 * an id-to-key map. If any key cannot be resolved, the whole call fails with a `RuntimeException`
 * that joins the lookup's error messages.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.jiraproject.service.JiraProjectService;
import com.atlassian.jira.project.Project;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
class MigrationProjectService {

    private final JiraProjectService jiraProjectService;

    @Inject
    public MigrationProjectService(JiraProjectService jiraProjectService) {
        this.jiraProjectService = jiraProjectService;
    }

    public Map<Integer, String> getProjectIdToKeyMap(Set<String> projectKeys) {
        // `Collectors.toMap` throws `IllegalStateException` if two keys resolve to the same id.
        return projectKeys.stream()
                .map(projectKey -> ImmutablePair.of(getProjectId(projectKey), projectKey))
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    private Integer getProjectId(String projectKey) {
        ServiceResult<Project> result = jiraProjectService.getProjectByKeyBypassingAuthorization(projectKey);
        if (result.isValid()) {
            // The project id is narrowed to an `int` with `intValue`.
            return result.getResult().getId().intValue();
        }
        throw new RuntimeException(String.join(", ", result.getErrorMessages()));
    }
}
