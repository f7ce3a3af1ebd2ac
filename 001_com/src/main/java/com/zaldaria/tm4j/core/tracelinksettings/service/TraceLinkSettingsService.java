/*
 * Service layer for trace link settings, registered under a fixed bean name. It holds only the
 * repository and forwards the project id to it, so the setup logic lives in the repository
 * package.
 */
package com.zaldaria.tm4j.core.tracelinksettings.service;

import com.zaldaria.tm4j.core.tracelinksettings.repository.TraceLinkSettingsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.stereotype.Service;

/**
 * TraceLinkSettings service
 */
@Service
@Named("Tm4jTraceLinkSettingsService")
public class TraceLinkSettingsService {

    private final TraceLinkSettingsRepository traceLinkSettingsRepository;

    @Inject
    public TraceLinkSettingsService(TraceLinkSettingsRepository traceLinkSettingsRepository) {
        this.traceLinkSettingsRepository = traceLinkSettingsRepository;
    }

    /**
     * Initialize TraceLinkSettings for a new Jira project
     * @param jiraProjectId
     */
    public void initializeTraceLinkSettingsForNewProject(Integer jiraProjectId) {
        // Reached from the facade; the repository sets up the system link types and then the
        // project's defaults.
        traceLinkSettingsRepository.initializeTraceLinkSettingsForNewProject(jiraProjectId);
    }

}
