/*
 * Exports the labels of the selected server projects for the LABELS export file and builds a
 * per-cloud-project index of label names as it goes. getServerData streams labels from the label
 * service in chunks, and convertToMigrationEntry checks each label against the index passed in
 * before recording it there. The index maps cloud project id to lower-cased label name to server
 * label id, the shape ExportLabelEntities reads to resolve label names. Because the index is keyed
 * by cloud project, labels are compared across every server project mapped to the same cloud
 * project.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.LabelProjectionDTO;
import com.zaldaria.tm4j.core.label.service.LabelService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.LabelMigrationEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportLabels extends AbstractCsvExportWithMappings<LabelProjectionDTO, LabelMigrationEntry, Map<Long, Map<String, Long>>> {
    private final LabelService labelService;

    @Inject
    public ExportLabels(LabelService labelService) {
        this.labelService = labelService;
    }

    @Override
    Iterator<LabelProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return labelService.getIteratorLabelsByProjectIds(projectIds, chunkSize);
    }

    @Override
    LabelMigrationEntry convertToMigrationEntry(ExportData exportData, LabelProjectionDTO dto, Map<Long, Map<String, Long>> projectIdToLabelNameAndIdMap) throws MigrationValidationError {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dto.getProjectId());
        String lowerCaseLabelName = dto.getName().toLowerCase();
        Long labelId = dto.getId().longValue();

        // Duplicates are found regardless of case: if "Smoke" was already recorded for cloud
        // project 200, a later "smoke" from any server project mapped to 200 is rejected, and the
        // first label keeps its id in the index.
        if (isLabelPresentInMapping(projectIdToLabelNameAndIdMap, cloudProjectId, lowerCaseLabelName)) {
            throw new MigrationValidationError(String.format("Label [%s] already exists on cloud project [%d] (server project ID [%d])",
                    dto.getName(), cloudProjectId, dto.getProjectId()));
        }

        addLabelToTheMapping(projectIdToLabelNameAndIdMap, cloudProjectId, lowerCaseLabelName, labelId);
        return new LabelMigrationEntry(labelId, cloudProjectId, dto.getName());
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.LABELS;
    }

    @Override
    Class<? extends LabelMigrationEntry> getType() {
        return LabelMigrationEntry.class;
    }

    /**
     * Creates the inner map the first time a cloud project is seen; when called from
     * convertToMigrationEntry after the presence check, putIfAbsent always finds the name missing.
     */
    private void addLabelToTheMapping(Map<Long, Map<String, Long>> projectIdToLabelNameAndIdMap, Long cloudProjectId, String lowerCaseLabelName, Long labelId) {
        if (projectIdToLabelNameAndIdMap.containsKey(cloudProjectId)) {
            projectIdToLabelNameAndIdMap.get(cloudProjectId).putIfAbsent(lowerCaseLabelName, labelId);
        } else {
            Map<String, Long> labelNameToIdMapping = new HashMap<>();
            labelNameToIdMapping.put(lowerCaseLabelName, labelId);
            projectIdToLabelNameAndIdMap.put(cloudProjectId, labelNameToIdMapping);
        }
    }

    private boolean isLabelPresentInMapping(Map<Long, Map<String, Long>> projectIdToLabelNameAndIdMap, Long cloudProjectId, String lowerCaseLabelName) {
        if (!projectIdToLabelNameAndIdMap.containsKey(cloudProjectId)) {
            return false;
        }
        return projectIdToLabelNameAndIdMap.get(cloudProjectId).containsKey(lowerCaseLabelName);
    }
}
