/*
 * Exports the links between labels and the test cases and test plans that carry them, for the
 * LABEL_ENTITIES export file. getServerData chains the test case label rows and then the test plan
 * label rows into one iterator. convertToMigrationEntry resolves each row's label name to a label
 * id through a map from cloud project id to lower-cased label name to id, the same shape
 * ExportLabels fills as it exports labels. A row whose label cannot be found in that map is
 * rejected with MigrationValidationError.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CompleteLabelEntityDTO;
import com.zaldaria.tm4j.core.label.repository.TestCaseLabelRepository;
import com.zaldaria.tm4j.core.label.repository.TestPlanLabelRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.LabelEntityMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportLabelEntities extends AbstractCsvExportWithMappings<CompleteLabelEntityDTO, LabelEntityMigrationEntry, Map<Long, Map<String, Long>>> {
    private final TestCaseLabelRepository testCaseLabelRepository;
    private final TestPlanLabelRepository testPlanLabelRepository;


    @Inject
    public ExportLabelEntities(TestCaseLabelRepository testCaseLabelRepository, TestPlanLabelRepository testPlanLabelRepository) {
        this.testCaseLabelRepository = testCaseLabelRepository;
        this.testPlanLabelRepository = testPlanLabelRepository;
    }

    @Override
    protected Iterator<CompleteLabelEntityDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        Iterator<CompleteLabelEntityDTO> testCaseLabelEntityDTOIterator = testCaseLabelRepository.getTestCaseLabels(projectIds, chunkSize);
        Iterator<CompleteLabelEntityDTO> testPlanLabelEntityDTOIterator = testPlanLabelRepository.getTestPlanLabels(projectIds, chunkSize);
        // Both repository calls are made here, and Iterators.concat then yields every test case
        // row before the first test plan row.
        return Iterators.concat(testCaseLabelEntityDTOIterator, testPlanLabelEntityDTOIterator);
    }

    @Override
    LabelEntityMigrationEntry convertToMigrationEntry(ExportData exportData, CompleteLabelEntityDTO dto, Map<Long, Map<String, Long>> projectIdToLabelNameAndIdMap) throws MigrationValidationError {
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dto.getProjectId().intValue());
        if (projectIdToLabelNameAndIdMap.containsKey(cloudProjectId)) {
            // Names are lower-cased for the lookup, so a row naming "Smoke" matches the key
            // "smoke"; for a server project mapped to cloud project 200 the lookup reads
            // map.get(200L).get("smoke").
            String lowerCaseLabelName = dto.getLabelName().toLowerCase();
            if (projectIdToLabelNameAndIdMap.get(cloudProjectId).containsKey(lowerCaseLabelName)) {
                Long labelId = projectIdToLabelNameAndIdMap.get(cloudProjectId).get(lowerCaseLabelName);
                return new LabelEntityMigrationEntry(
                        dto.getEntityId().longValue(),
                        dto.getEntityType(),
                        labelId);
            }
        }
        // Reached both when the cloud project has no label map and when its map lacks the name;
        // the message quotes the server project id, not the cloud one.
        throw new MigrationValidationError(String.format("Missing mapping for [%s] label [%s], projectId [%d]",
                dto.getEntityType(),
                dto.getLabelName(),
                dto.getProjectId()));
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.LABEL_ENTITIES;
    }

    @Override
    Class<? extends LabelEntityMigrationEntry> getType() {
        return LabelEntityMigrationEntry.class;
    }
}
