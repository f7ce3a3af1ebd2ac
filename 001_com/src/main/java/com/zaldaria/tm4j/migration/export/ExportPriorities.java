/*
 * Exports the priority option values of the selected server projects for the PRIORITIES export
 * file. getServerData streams priorities from the option value service in chunks of the export's
 * chunk size. convertToMigrationEntry maps each priority's server project to its cloud project id
 * and copies the rest of the priority across.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.PrioritiesMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportPriorities extends AbstractCsvExportNoChunkData<OptionValueProjectionDTO, PrioritiesMigrationEntry> {
    private final OptionValueService optionValueService;

    @Inject
    public ExportPriorities(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    @Override
    Iterator<OptionValueProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return optionValueService.getPrioritiesIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.PRIORITIES;
    }

    @Override
    Class<? extends PrioritiesMigrationEntry> getType() {
        return PrioritiesMigrationEntry.class;
    }

    @Override
    PrioritiesMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, OptionValueProjectionDTO priority) {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(priority.getProjectId());

        // Unlike the folder and iteration entries, this entry takes the cloud project id first and
        // the server id second. It carries the index, colour, i18n key, archived flag and default
        // option flag as read from the server.
        return new PrioritiesMigrationEntry(
                cloudProjectId,
                priority.getId().longValue(),
                priority.getIndex().longValue(),
                priority.getName(),
                priority.getDescription(),
                priority.getColor(),
                priority.getI18nKey(),
                priority.isArchived(),
                priority.isDefaultOption()
        );
    }
}
