/*
 * Exports the values that call-to-test steps give to test case parameters, one CSV row per step
 * parameter of the selected projects. Step parameters are streamed from the service in chunks of
 * the configured size, and each becomes a call-to-test parameter value entry.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.StepParameterProjectionDTO;
import com.zaldaria.tm4j.core.stepparameter.service.StepParameterService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.CallToTestParameterValueMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportStepParameters extends AbstractCsvExportNoChunkData<StepParameterProjectionDTO, CallToTestParameterValueMigrationEntry> {

    private final StepParameterService stepParameterService;

    @Inject
    public ExportStepParameters(StepParameterService stepParameterService) {
        this.stepParameterService = stepParameterService;
    }

    @Override
    Iterator<StepParameterProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return stepParameterService.findStepParametersByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CALL_TO_TEST_PARAM_VALUES;
    }

    @Override
    Class<? extends CallToTestParameterValueMigrationEntry> getType() {
        return CallToTestParameterValueMigrationEntry.class;
    }

    @Override
    CallToTestParameterValueMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, StepParameterProjectionDTO stepParameter) {
        // Id, step id and test case parameter id are widened to long and must be non-null. The
        // value text has its at-who span tags rewritten into the cloud tag form by the same helper
        // that ExportSteps applies to step text.
        return new CallToTestParameterValueMigrationEntry(
            stepParameter.getId().longValue(),
            stepParameter.getStepId().longValue(),
            stepParameter.getTestCaseParameterId().longValue(),
            ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(stepParameter.getValue())
        );
    }
}
