/*
 * Exports dataset items of the selected projects as DatasetOptionMigrationEntry rows for the
 * DATASET_OPTIONS file. getServerData obtains a chunked iterator from DatasetItemService.
 * convertToMigrationEntry copies each item's id, parent dataset id, index and name. No project id
 * is looked up; the item refers to its dataset only by that dataset's server id.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.zaldaria.tm4j.core.datasetitem.service.DatasetItemService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.DatasetOptionMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportDatasetItems extends AbstractCsvExportNoChunkData<DatasetItemProjectionDTO, DatasetOptionMigrationEntry> {
    private final DatasetItemService datasetItemService;

    @Inject
    public ExportDatasetItems(DatasetItemService datasetItemService) {
        this.datasetItemService = datasetItemService;
    }

    @Override
    Iterator<DatasetItemProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return datasetItemService.getDatasetItemsIteratorByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.DATASET_OPTIONS;
    }

    @Override
    Class<? extends DatasetOptionMigrationEntry> getType() {
        return DatasetOptionMigrationEntry.class;
    }

    /**
     * The dataset id written here is the same server id that ExportDatasets writes as a dataset's
     * id. A null id, dataset id or index throws NullPointerException on longValue.
     */
    @Override
    DatasetOptionMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, DatasetItemProjectionDTO datasetItem) {
        return new DatasetOptionMigrationEntry(
            datasetItem.getId().longValue(),
            datasetItem.getDatasetId().longValue(),
            datasetItem.getIndex().longValue(),
            datasetItem.getName());
    }
}
