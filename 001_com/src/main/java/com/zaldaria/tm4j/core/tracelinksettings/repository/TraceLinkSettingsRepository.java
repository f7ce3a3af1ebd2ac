package com.zaldaria.tm4j.core.tracelinksettings.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

/**
 * TraceLinkSettings repository
 */
@Repository
public class TraceLinkSettingsRepository {

    /**
     * Shared accessor passed to each query class, which opens its own connection through it.
     */
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public TraceLinkSettingsRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Add default TraceLinkSettings for the given Jira project
     * @param jiraProjectId
     */
    public void initializeTraceLinkSettingsForNewProject(Integer jiraProjectId) {
        InitializeSystemTraceLinkTypes.run(databaseAccessor);
        // The query logic lives in a separate class so the repository stays a thin entry point.
        InitializeTraceLinkSettingsForNewProject.run(databaseAccessor, jiraProjectId);
    }
}
