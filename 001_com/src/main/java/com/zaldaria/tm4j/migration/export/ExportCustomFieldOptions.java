/*
 * Turns custom field options of the selected projects into CustomFieldOptionMigrationEntry rows
 * for the CUSTOM_FIELD_OPTIONS export file. getServerData asks CustomFieldOptionService for an
 * iterator over the options of exportData's project ids, fetched in chunks of exportData's chunk
 * size. convertToMigrationEntry maps one option to one entry. No cloud project id is looked up
 * here: each entry points at its custom field by the server custom field id.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldOptionProjectionDTO;
import com.zaldaria.tm4j.core.customfieldoption.service.CustomFieldOptionService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.CustomFieldOptionMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportCustomFieldOptions extends AbstractCsvExportNoChunkData<CustomFieldOptionProjectionDTO, CustomFieldOptionMigrationEntry> {
    private final CustomFieldOptionService customFieldOptionService;

    @Inject
    public ExportCustomFieldOptions(CustomFieldOptionService customFieldOptionService) {
        this.customFieldOptionService = customFieldOptionService;
    }

    /**
     * Widens the Integer id, custom field id and index to long, so a null in any of them throws
     * NullPointerException; the name and archived flag are copied as they are.
     */
    @Override
    CustomFieldOptionMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CustomFieldOptionProjectionDTO customFieldOption) {
        return new CustomFieldOptionMigrationEntry(
            customFieldOption.getId().longValue(),
            customFieldOption.getCustomFieldId().longValue(),
            customFieldOption.getIndex().longValue(),
            customFieldOption.getName(),
            customFieldOption.isArchived());
    }

    @Override
    Iterator<CustomFieldOptionProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return customFieldOptionService.getCustomFieldOptionsByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CUSTOM_FIELD_OPTIONS;
    }

    @Override
    Class<? extends CustomFieldOptionMigrationEntry> getType() {
        return CustomFieldOptionMigrationEntry.class;
    }
}
