/*
 * Exports the project permissions of the selected server projects for the PERMISSIONS export file.
 * getServerData streams permission rows from the permission service in chunks.
 * convertToMigrationEntry translates each row's project and parameter to cloud values through the
 * export's mappings. The permission type is exported unchanged, and it decides how the parameter
 * is translated.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.PermissionProjectionDTO;
import com.zaldaria.tm4j.core.permission.service.PermissionService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.PermissionMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportPermissions extends AbstractCsvExportNoChunkData<PermissionProjectionDTO, PermissionMigrationEntry> {
    private final PermissionService permissionService;

    @Inject
    public ExportPermissions(PermissionService permissionService) {
        this.permissionService = permissionService;
    }

    @Override
    Iterator<PermissionProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return permissionService.getPermissionsIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.PERMISSIONS;
    }

    @Override
    Class<? extends PermissionMigrationEntry> getType() {
        return PermissionMigrationEntry.class;
    }

    @Override
    PermissionMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, PermissionProjectionDTO permissionDto) {
        // ROLE parameters go through the project role mapping, USER parameters go through the user
        // mapping with its fallback user, and any other type keeps the server parameter as it is.
        String cloudValue;
        if (permissionDto.getType().equals("ROLE")) {
            cloudValue = exportData.getCloudProjectRoleFromMapping(permissionDto.getParameter());
        } else if (permissionDto.getType().equals("USER")) {
            cloudValue = exportData.getCloudUserFromMappingOrFallbackUser(permissionDto.getParameter());
        } else {
            cloudValue = permissionDto.getParameter();
        }
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(permissionDto.getProjectId());
        // The key is matched exactly, so only EXECUTE_TEST_EXECUTION is renamed and every other
        // key passes through unchanged.
        String key = permissionDto.getKey();
        // The execution permission is exported under the cloud's key name
        if (key.equals("EXECUTE_TEST_EXECUTION")) {
            key = "EXECUTE_TEST_RUN";
        }
        return new PermissionMigrationEntry(
                cloudProjectId,
                permissionDto.getType(),
                key,
                cloudValue);
    }
}
