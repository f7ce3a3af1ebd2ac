/*
 * Exports the custom field definitions of the selected projects, leaving out folder custom fields,
 * as CustomFieldMigrationEntry rows for the CUSTOM_FIELDS file. getServerData pulls them from
 * CustomFieldService in chunks of exportData's chunk size. convertToMigrationEntry copies each
 * definition into an entry after replacing its server project id with the cloud project id from
 * exportData's mapping.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.CustomFieldMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportCustomFields extends AbstractCsvExportNoChunkData<CustomFieldProjectionDTO, CustomFieldMigrationEntry> {
    private final CustomFieldService customFieldService;

    @Inject
    public ExportCustomFields(CustomFieldService customFieldService) {
        this.customFieldService = customFieldService;
    }

    @Override
    Iterator<CustomFieldProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return customFieldService.getCustomFieldsByProjectIdsIgnoringFolderCustomFields(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CUSTOM_FIELDS;
    }

    @Override
    Class<? extends CustomFieldMigrationEntry> getType() {
        return CustomFieldMigrationEntry.class;
    }

    /**
     * Type, category and description are copied as given, with no check against known values. The
     * id and index are widened to long, so a null in either throws NullPointerException.
     */
    @Override
    CustomFieldMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CustomFieldProjectionDTO customField) {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(customField.getProjectId().intValue());

        return new CustomFieldMigrationEntry(
            customField.getId().longValue(),
            cloudProjectId,
            customField.getIndex().longValue(),
            customField.getName(),
            customField.getType(),
            customField.getCategory(),
            customField.getDescription(),
            customField.isRequired(),
            customField.isArchived());
    }
}
