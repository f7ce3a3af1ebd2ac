/*
 * Exports the datasets of the selected projects as DatasetMigrationEntry rows for the DATASETS
 * file. getServerData reads them from DatasetService in chunks of exportData's chunk size.
 * convertToMigrationEntry swaps the server project id for the mapped cloud project id but keeps
 * the server dataset id, which the DATASET_OPTIONS rows refer back to.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.DatasetProjectionDTO;
import com.zaldaria.tm4j.core.dataset.service.DatasetService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.DatasetMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportDatasets extends AbstractCsvExportNoChunkData<DatasetProjectionDTO, DatasetMigrationEntry> {
    private final DatasetService datasetService;

    @Inject
    public ExportDatasets(DatasetService datasetService) {
        this.datasetService = datasetService;
    }

    @Override
    Iterator<DatasetProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return datasetService.getDatasetIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.DATASETS;
    }

    @Override
    Class<? extends DatasetMigrationEntry> getType() {
        return DatasetMigrationEntry.class;
    }

    /**
     * getProjectId is passed to the mapping as it is, without the intValue() call used by the
     * custom field exporters. The id and index are widened to long.
     */
    @Override
    DatasetMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, DatasetProjectionDTO dataset) {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dataset.getProjectId());

        return new DatasetMigrationEntry(
            dataset.getId().longValue(),
            cloudProjectId,
            dataset.getIndex().longValue(),
            dataset.getName());
    }
}
