/*
 * Exports test execution steps and works out, for each step, its row position among the steps that
 * share its execution and index. For each list of steps it receives, getChunkData loads the index
 * rows of every step in those executions and groups them by execution and then by step index.
 * Within each group it sorts by parameterSetId and numbers the steps from 0, which gives a map
 * from step id to position. convertToMigrationEntry then reads that map to fill parameterSetId. It
 * also validates the status, maps the project id to its cloud id, formats the date and rewrites
 * at-who tags in three text fields.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepIndexProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.core.testexecutionstep.repository.TestExecutionStepRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestExecutionStepMigrationEntry;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExportTestExecutionSteps
        extends AbstractCsvExport<TestExecutionStepProjectionDTO, TestExecutionStepMigrationEntry, Map<Integer, Integer>> {
    private static final Logger LOG = LoggerFactory.getLogger(ExportTestExecutionSteps.class);

    private final TestExecutionStepRepository testExecutionStepRepository;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportTestExecutionSteps(TestExecutionStepRepository testExecutionStepRepository, RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.testExecutionStepRepository = testExecutionStepRepository;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<TestExecutionStepProjectionDTO> getServerData(ExportData exportData) {
        final List<Integer> projectIds = exportData.getProjectIds();
        final Integer chunkSize = exportData.getChunkSize();
        return testExecutionStepRepository.getTestExecutionStepsByProjectIds(projectIds, chunkSize);
    }

    @Override
    TestExecutionStepMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TestExecutionStepProjectionDTO dto, Map<Integer, Integer> testDataIdToRowIndexMappings) throws MigrationValidationError {
        // The attachment link extraction runs before the status check, so it happens even for a
        // step that is then rejected.
        richTextAttachmentLinkExtractor.extractFromTestExecutionStep(dto, exportData.getRichTextAttachmentIdProjectIdList());
        // A null status id is rejected with a MigrationValidationError. Otherwise the longValue()
        // call in the builder below would throw NullPointerException.
        if (dto.getStatusId() == null) {
            throw new MigrationValidationError("StatusId is null");
        }
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dto.getProjectId().intValue());
        Long index = dto.getIndex() == null ? null : dto.getIndex().longValue();
        String executionDate = dto.getExecutionDate() == null ? null : ExportUtil.convertDateToString(dto.getExecutionDate());
        // The value stored as parameterSetId is the position computed in getChunkData, not the
        // server's own parameterSetId.
        Long testDataRowIndex = getTestDataRowIndex(testDataIdToRowIndexMappings, dto);
        // The same tag rewrite is applied to description, test data and expected result. The
        // actual result is passed through unchanged.
        String description = ReplaceAtWhoSpanTag.replaceTestExecutionStepAtWhoTagsWithCloudTagAndFixWordJoiners(dto.getDescription());
        String testData = ReplaceAtWhoSpanTag.replaceTestExecutionStepAtWhoTagsWithCloudTagAndFixWordJoiners(dto.getTestData());
        String expectedResult = ReplaceAtWhoSpanTag.replaceTestExecutionStepAtWhoTagsWithCloudTagAndFixWordJoiners(dto.getExpectedResult());
        return new TestExecutionStepMigrationEntry()
                .setIndex(index)
                .setExecutionDate(executionDate)
                .setParameterSetId(testDataRowIndex)
                .setDescription(description)
                .setTestData(testData)
                .setExpectedResult(expectedResult)
                .setActualResult(dto.getActualResult())
                .setSourceScriptType(dto.getSourceScriptType())
                .setStepAttachmentsMapping(dto.getAttachmentsMapping())
                .setId(dto.getId().longValue())
                .setSourceScriptId(dto.getSourceScriptId().longValue())
                .setProjectId(cloudProjectId)
                .setTestExecutionId(dto.getTestExecutionId().longValue())
                .setStatusId(dto.getStatusId().longValue());
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_EXECUTION_STEP;
    }

    @Override
    Class<? extends TestExecutionStepMigrationEntry> getType() {
        return TestExecutionStepMigrationEntry.class;
    }

    @Override
    Map<Integer, Integer> getChunkData(ExportData exportData, List<TestExecutionStepProjectionDTO> serverData) {
        final List<Integer> testExecutionIds = serverData.stream().map(TestExecutionStepProjectionDTO::getTestExecutionId).distinct().collect(Collectors.toList());
        // The query is by execution id without a project filter, so steps of those executions that
        // are not in the current list are loaded too. Positions are therefore counted over all of
        // an execution's steps.
        final List<TestExecutionStepIndexProjectionDTO> totalTestExecutionStepProjects = testExecutionStepRepository.getTestExecutionStepStepByStepIndexesByExecutionIdsWithoutProjectId(testExecutionIds);
        final Map<Integer, List<TestExecutionStepIndexProjectionDTO>> executionStepsGroupedByExecutionId = totalTestExecutionStepProjects.stream().collect(Collectors.groupingBy(TestExecutionStepIndexProjectionDTO::getTestExecutionId));
        final Map<Integer, Map<Integer, List<TestExecutionStepIndexProjectionDTO>>> stepsGroupedByExecutionAndIndex = getExecutionStepsGroupedByIndex(executionStepsGroupedByExecutionId);
        return assignAnIndex(stepsGroupedByExecutionAndIndex);
    }

    /**
     * Turns the execution-id-to-steps map into execution id, then step index, then the steps at
     * that index. Collectors.groupingBy throws NullPointerException if any step's index is null.
     */
    private Map<Integer, Map<Integer, List<TestExecutionStepIndexProjectionDTO>>> getExecutionStepsGroupedByIndex(Map<Integer, List<TestExecutionStepIndexProjectionDTO>> executionStepsGroupedByExecution) {
        return executionStepsGroupedByExecution.entrySet().stream()
                .map(this::mapOfExecutionIdAndStepsGroupedByIndex)
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    private ImmutablePair<Integer, Map<Integer, List<TestExecutionStepIndexProjectionDTO>>> mapOfExecutionIdAndStepsGroupedByIndex(Map.Entry<Integer, List<TestExecutionStepIndexProjectionDTO>> executionStepsGroupedByExecution) {
        final Integer executionId = executionStepsGroupedByExecution.getKey();
        final List<TestExecutionStepIndexProjectionDTO> executionStepProjectionDTOS = executionStepsGroupedByExecution.getValue();
        final Map<Integer, List<TestExecutionStepIndexProjectionDTO>> testExecutionStepsGroupedByIndex = executionStepProjectionDTOS.stream().collect(Collectors.groupingBy(TestExecutionStepIndexProjectionDTO::getIndex));
        return ImmutablePair.of(executionId, testExecutionStepsGroupedByIndex);
    }

    /**
     * Flattens the position pairs of every (execution, index) group into one map from step id to
     * position. Collectors.toMap throws IllegalStateException if the same step id appears twice.
     */
    private Map<Integer, Integer> assignAnIndex(Map<Integer, Map<Integer, List<TestExecutionStepIndexProjectionDTO>>> stepsGroupedByExecutionAndIndex) {
        return stepsGroupedByExecutionAndIndex.values().stream().map(testExecutionStepsGroupedByIndex -> testExecutionStepsGroupedByIndex.values().stream().map(this::calculateIndex).collect(Collectors.toList())).flatMap(Collection::stream).flatMap(Collection::stream).collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    /**
     * Numbers the sorted steps from 0. For example, steps 100 (parameterSetId 5), 101 (3) and 102
     * (null) at the same index give 101→0 and 100→1. Step 102 gets no entry.
     */
    private List<ImmutablePair<Integer, Integer>> calculateIndex(List<TestExecutionStepIndexProjectionDTO> groupedByIndex) {
        List<TestExecutionStepIndexProjectionDTO> sortedByParameterSetId = sortByParameterSetId(groupedByIndex);
        return IntStream.range(0, sortedByParameterSetId.size()).boxed().map(index -> ImmutablePair.of(sortedByParameterSetId.get(index).getId(), index)).collect(Collectors.toList());
    }

    private List<TestExecutionStepIndexProjectionDTO> sortByParameterSetId(List<TestExecutionStepIndexProjectionDTO> groupedByIndex) {
        // Steps without a parameterSetId are dropped here, so they never get a position.
        return groupedByIndex.stream().filter(testExecutionStep -> testExecutionStep.getParameterSetId() != null).sorted(Comparator.comparing(TestExecutionStepIndexProjectionDTO::getParameterSetId)).collect(Collectors.toList());
    }

    /**
     * Looks the step up by its id. A step that was filtered out, or that was absent from the
     * loaded index rows, yields null.
     */
    private Long getTestDataRowIndex(Map<Integer, Integer> testDataIdToRowIndexMappings, TestExecutionStepProjectionDTO testExecutionStepDTO) {
        if (testDataIdToRowIndexMappings.containsKey(testExecutionStepDTO.getId())) {
            return testDataIdToRowIndexMappings.get(testExecutionStepDTO.getId()).longValue();
        }

        // If the step has no parameterSetId, it will be set to null
        return null;
    }
}
