/*
 * Creates a stored project record the first time a Jira project id is seen, and on later calls
 * only copies the briledex-tests-enabled flag onto the stored record. On first creation it seeds
 * four sets of data for the new id through the facades: status option values, a folder, trace link
 * settings and permissions, in that order. Checks on the id are delegated to
 * ProjectCreateValidationService. A static helper builds a default projection that holds only the
 * project id, which callers can merge their changes into.
 */
package com.zaldaria.tm4j.core.project.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.folder.FolderFacade;
import com.zaldaria.tm4j.core.optionvalue.OptionValueFacade;
import com.zaldaria.tm4j.core.permission.PermissionFacade;
import com.zaldaria.tm4j.core.project.repository.ProjectRepository;
import com.zaldaria.tm4j.core.tracelinksettings.TraceLinkSettingsFacade;

import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectCreateService {
    private final ProjectRepository projectRepository;
    private final OptionValueFacade optionValueFacade;
    private final FolderFacade folderFacade;
    private final TraceLinkSettingsFacade traceLinkSettingsFacade;
    private final PermissionFacade permissionFacade;
    private final ProjectCreateValidationService projectCreateValidationService;

    @Inject
    public ProjectCreateService(ProjectRepository projectRepository,
                                OptionValueFacade optionValueFacade,
                                FolderFacade folderFacade,
                                TraceLinkSettingsFacade traceLinkSettingsFacade,
                                PermissionFacade permissionFacade,
                                ProjectCreateValidationService projectCreateValidationService) {
        this.projectRepository = projectRepository;
        this.optionValueFacade = optionValueFacade;
        this.folderFacade = folderFacade;
        this.traceLinkSettingsFacade = traceLinkSettingsFacade;
        this.permissionFacade = permissionFacade;
        this.projectCreateValidationService = projectCreateValidationService;
    }

    /**
     * The projection's only set field is the project id; all other fields keep whatever the DTO's
     * no-argument constructor gives them. ProjectService uses it as the base record when nothing
     * is stored yet.
     */
    public static ServiceResult<ProjectProjectionDTO> buildProjectInDefaultStateForInitialization(Integer jiraProjectId) {
        ProjectProjectionDTO projectProjectionDTO = new ProjectProjectionDTO();
        projectProjectionDTO.setProjectId(jiraProjectId);
        return DefaultServiceResult.build(projectProjectionDTO);
    }

    public void validateProjectCreationForPublicApi(Integer jiraProjectId) {
        projectCreateValidationService.validateForPublicApi(jiraProjectId);
    }

    public void validateProjectCreationForPrivateApi(Integer jiraProjectId) {
        projectCreateValidationService.validateForPrivateApi(jiraProjectId);
    }

    /**
     * The branch depends on the repository's initialized check, not on the fields of the argument.
     * On the update branch every field of the argument except the briledex tests flag is ignored.
     * For example, passing a projection with that flag false and a changed permission setting only
     * turns the flag off. If the check says initialized but the lookup finds nothing, nothing is
     * saved.
     */
    public void createOrUpdateProject(ProjectProjectionDTO projectProjectionDTO) {
        if (!projectRepository.checkProjectIsInitialized(projectProjectionDTO.getProjectId())) {
            // The record is created before the dependencies are seeded, so each facade is called
            // for an id that already has a project record.
            projectRepository.createProject(projectProjectionDTO);
            initializeProjectDependencies(projectProjectionDTO);
        } else {
            Optional<ProjectProjectionDTO> currentProject = projectRepository.findProjectByJiraProjectId(projectProjectionDTO.getProjectId());
            if (currentProject.isPresent()) {
                currentProject.get().setBriledexTestsEnabled(projectProjectionDTO.isBriledexTestsEnabled());
                projectRepository.saveProject(currentProject.get());
            }
        }
    }

    /**
     * Runs only on the creation branch, so an already initialized project is never seeded twice
     * through this method.
     */
    private void initializeProjectDependencies(ProjectProjectionDTO projectProjectionDTO) {
        initializeStatus(projectProjectionDTO.getProjectId());
        initializeFolder(projectProjectionDTO.getProjectId());
        initializeTraceLinkSettings(projectProjectionDTO.getProjectId());
        initializePermissions(projectProjectionDTO.getProjectId());
    }

    private void initializeStatus(Integer jiraProjectId) {
        optionValueFacade.initializeStatusForNewProject(jiraProjectId);
    }

    private void initializeFolder(Integer jiraProjectId) {
        folderFacade.initializeFolderForNewProject(jiraProjectId);
    }

    private void initializeTraceLinkSettings(Integer jiraProjectId) {
        traceLinkSettingsFacade.initializeTraceLinkSettingsForNewProject(jiraProjectId);
    }

    private void initializePermissions(Integer jiraProjectId) {
        permissionFacade.initializePermissionsForNewProject(jiraProjectId);
    }
}
