/*
 * Persists a project projection as given by passing it to the repository save, with no checks or
 * merging; ProjectService calls it for records that already exist.
 */
package com.zaldaria.tm4j.core.project.service;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.core.project.repository.ProjectRepository;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectUpdateService {
    private final ProjectRepository projectRepository;

    @Inject
    public ProjectUpdateService(ProjectRepository projectRepository) {
        this.projectRepository = projectRepository;
    }

    public void updateProject(ProjectProjectionDTO projectProjectionDTO) {
        projectRepository.saveProject(projectProjectionDTO);
    }
}
