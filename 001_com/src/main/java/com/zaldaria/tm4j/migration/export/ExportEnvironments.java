/*
 * Exports environments of the selected projects as EnvironmentMigrationEntry rows for the
 * ENVIRONMENTS file. They are read as option values through OptionValueService's environment
 * iterator, in chunks of exportData's chunk size. convertToMigrationEntry replaces each server
 * project id with the cloud project id from exportData's mapping and copies the id, name,
 * description and archived flag.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.EnvironmentMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportEnvironments extends AbstractCsvExportNoChunkData<OptionValueProjectionDTO, EnvironmentMigrationEntry> {
    private final OptionValueService optionValueService;

    @Inject
    public ExportEnvironments(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    @Override
    Iterator<OptionValueProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return optionValueService.getEnvironmentsIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.ENVIRONMENTS;
    }

    @Override
    Class<? extends EnvironmentMigrationEntry> getType() {
        return EnvironmentMigrationEntry.class;
    }

    /**
     * Unlike datasets and custom fields, an environment entry carries no index. Only the id is
     * widened to long, so a null id throws NullPointerException here.
     */
    @Override
    EnvironmentMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, OptionValueProjectionDTO environment) {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(environment.getProjectId());

        return new EnvironmentMigrationEntry(
            environment.getId().longValue(),
            cloudProjectId,
            environment.getName(),
            environment.getDescription(),
            environment.isArchived());
    }
}
