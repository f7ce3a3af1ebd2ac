package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.orchestrator.project.ProjectOrchestrator;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class TM4JProjectPublicService {
    private final ProjectOrchestrator projectOrchestrator;

    @Inject
    public TM4JProjectPublicService(ProjectOrchestrator projectOrchestrator) {
        this.projectOrchestrator = projectOrchestrator;
    }

    /**
     * Sets only the "briledexTestsEnabled" field. Whether a missing project is created or an
     * existing one is updated is left to the orchestrator, as its method name says.
     */
    public void toggleEnableProject(Integer projectId, Boolean enabled) {
        Map<String, Object> projectFields = new HashMap<>();
        projectFields.put("briledexTestsEnabled", enabled);
        projectOrchestrator.createOrUpdateProjectFromPrivateApi(projectId, projectFields);
    }
}
