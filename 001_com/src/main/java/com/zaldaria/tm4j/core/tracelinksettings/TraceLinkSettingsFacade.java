/*
 * Sets up trace link settings when a Jira project is added. Holds no state and passes the project
 * id straight to the service, which reaches the repository.
 */
package com.zaldaria.tm4j.core.tracelinksettings;

import com.zaldaria.tm4j.core.tracelinksettings.service.TraceLinkSettingsService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * TraceLinkSettings facade
 */
@Service
public class TraceLinkSettingsFacade {

    private final TraceLinkSettingsService traceLinkSettingsService;

    @Inject
    public TraceLinkSettingsFacade(TraceLinkSettingsService traceLinkSettingsService) {
        this.traceLinkSettingsService = traceLinkSettingsService;
    }


    /**
     * Initialize TraceLinkSettings for a Jira project
     * @param jiraProjectId
     */
    public void initializeTraceLinkSettingsForNewProject(Integer jiraProjectId) {
        // Passes the id on unchanged, so calling again for a project that already has settings is
        // harmless: the repository skips the insert.
        traceLinkSettingsService.initializeTraceLinkSettingsForNewProject(jiraProjectId);
    }
}
