/*
 * Exports the status option values of the selected projects as CSV rows for migration. The class
 * supplies the data source, target file, row type and per-row conversion to its abstract CSV
 * export base class. Statuses are read through an iterator that the service fills in chunks of the
 * export's configured size.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.StatusMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportStatuses extends AbstractCsvExportNoChunkData<OptionValueProjectionDTO, StatusMigrationEntry> {

    private final OptionValueService optionValueService;

    @Inject
    public ExportStatuses(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    @Override
    Iterator<OptionValueProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return optionValueService.getStatusesIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.STATUSES;
    }

    @Override
    Class<? extends StatusMigrationEntry> getType() {
        return StatusMigrationEntry.class;
    }

    @Override
    StatusMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, OptionValueProjectionDTO status) {
        // Only the project id is translated, from the server project id to the mapped cloud
        // project id. The other fields are copied as they are, with id and index widened to long,
        // so getId and getIndex must be non-null.
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(status.getProjectId());
        return new StatusMigrationEntry(
            cloudProjectId,
            status.getId().longValue(),
            status.getIndex().longValue(),
            status.getGroup(),
            status.getI18nKey(),
            status.getName(),
            status.getDescription(),
            status.getColor(),
            status.isArchived(),
            status.isDefaultOption()
        );
    }
}
