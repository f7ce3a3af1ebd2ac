/*
 * Exports one project entry per selected server project for the PROJECTS export file. Unlike the
 * other exports here, getServerData loads the projects in a single service call and iterates the
 * returned result, without using the export's chunk size. convertToMigrationEntry pairs each
 * server project with its cloud project id and its project key, both looked up in the export data
 * by the server project id.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.core.project.service.ProjectSearchService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.ProjectMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportProject extends AbstractCsvExportNoChunkData<ProjectProjectionDTO, ProjectMigrationEntry> {
    private final ProjectSearchService projectSearchService;

    @Inject
    public ExportProject(ProjectSearchService projectSearchService) {
        this.projectSearchService = projectSearchService;
    }

    @Override
    Iterator<ProjectProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();

        return projectSearchService.findProjectsByJiraProjectIds(projectIds).iterator();
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.PROJECTS;
    }

    @Override
    Class<? extends ProjectMigrationEntry> getType() {
        return ProjectMigrationEntry.class;
    }

    @Override
    ProjectMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, ProjectProjectionDTO project) {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(project.getProjectId());
        String key = exportData.getProjectKey(project.getProjectId());
        // The feature flags and disabled issue types are copied from the server project without
        // translation.
        return new ProjectMigrationEntry(
                project.getId().longValue(),
                key,
                cloudProjectId,
                project.isBriledexTestsEnabled(),
                project.isPermissionSystemEnabled(),
                project.getDisabledIssueTypes()
        );
    }
}
