/*
 * Exports the iteration option values of the selected server projects as iteration migration
 * entries for the ITERATIONS export file. getServerData asks the option value service for an
 * iterator over those projects, read in chunks of the export's chunk size. convertToMigrationEntry
 * copies each iteration's id, name, description and archived flag, and replaces its server project
 * id with the mapped cloud project id.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.IterationMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportIterations extends AbstractCsvExportNoChunkData<OptionValueProjectionDTO, IterationMigrationEntry> {
    private final OptionValueService optionValueService;

    @Inject
    public ExportIterations(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    @Override
    Iterator<OptionValueProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return optionValueService.getIterationsIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.ITERATIONS;
    }

    @Override
    Class<? extends IterationMigrationEntry> getType() {
        return IterationMigrationEntry.class;
    }

    @Override
    IterationMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, OptionValueProjectionDTO iteration) throws MigrationValidationError {
        // The project is the only value translated; the entry keeps the server id, widened to
        // long.
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(iteration.getProjectId());
        return new IterationMigrationEntry(
                iteration.getId().longValue(),
                cloudProjectId,
                iteration.getName(),
                iteration.getDescription(),
                iteration.isArchived());
    }
}
