/*
 * Exports custom field values of the selected projects, leaving out folder custom fields, as
 * CustomFieldValueMigrationEntry rows for the CUSTOM_FIELD_VALUES file. For each value,
 * convertToMigrationEntry first hands the value and exportData's rich-text attachment list to the
 * link extractor. It then resolves the cloud project id, the owning entity and the string form of
 * the value. A value with no owning entity, no value or an unrecognized field type raises
 * MigrationValidationError instead of producing an entry.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueWithTypeProjectionDTO;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueService;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.CustomFieldValueMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
public class ExportCustomFieldValues extends AbstractCsvExportNoChunkData<CustomFieldValueWithTypeProjectionDTO, CustomFieldValueMigrationEntry> {
    private final CustomFieldValueService customFieldValueService;

    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportCustomFieldValues(CustomFieldValueService customFieldValueService,
        RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.customFieldValueService = customFieldValueService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<CustomFieldValueWithTypeProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return customFieldValueService.getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CUSTOM_FIELD_VALUES;
    }

    @Override
    Class<? extends CustomFieldValueMigrationEntry> getType() {
        return CustomFieldValueMigrationEntry.class;
    }

    @Override
    CustomFieldValueMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CustomFieldValueWithTypeProjectionDTO customFieldValue) throws MigrationValidationError {
        // The extractor is called before any of the checks below, so it runs even for a value that
        // is later rejected.
        richTextAttachmentLinkExtractor.extractFromCustomFieldValue(customFieldValue, exportData.getRichTextAttachmentIdProjectIdList());
        // intValue() unboxes the projection's project id, so a null project id fails here with
        // NullPointerException before any entity check.
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(customFieldValue.getProjectId().intValue());
        Pair<Integer, String> entityIdAndType = getEntityIdAndTypePair(customFieldValue);
        String value = getValue(customFieldValue, exportData);

        return new CustomFieldValueMigrationEntry(
            customFieldValue.getCustomFieldId().longValue(),
            cloudProjectId,
            entityIdAndType.getLeft().longValue(),
            entityIdAndType.getRight(),
            value);
    }

    /**
     * Picks the owning entity by a fixed priority: test case, test cycle, test plan, test
     * execution, execution step, then test step. The first non-null id wins, so a row that carries
     * both test case id 5 and step id 9 yields (5, TEST_CASE). A row where all six are null is
     * rejected.
     */
    private Pair<Integer, String> getEntityIdAndTypePair(CustomFieldValueWithTypeProjectionDTO customFieldValue) throws MigrationValidationError {
        if (customFieldValue.getTestCaseId() != null) {
            return Pair.of(customFieldValue.getTestCaseId(), "TEST_CASE");
        } else if (customFieldValue.getTestCycleId() != null) {
            return Pair.of(customFieldValue.getTestCycleId(), "TEST_CYCLE");
        } else if (customFieldValue.getTestPlanId() != null) {
            return Pair.of(customFieldValue.getTestPlanId(), "TEST_PLAN");
        } else if (customFieldValue.getTestExecutionId() != null) {
            return Pair.of(customFieldValue.getTestExecutionId(), "TEST_EXECUTION");
        } else if (customFieldValue.getTestExecutionStepId() != null) {
            return Pair.of(customFieldValue.getTestExecutionStepId(), "TEST_EXECUTION_STEP");
        } else if (customFieldValue.getStepId() != null) {
            return Pair.of(customFieldValue.getStepId(), "TEST_STEP");
        } else {
            throw new MigrationValidationError("CustomFieldValue is not linked to any valid entity");
        }
    }

    /**
     * A null value is rejected rather than exported as empty text. For USER_LIST fields the string
     * is treated as a server user key and replaced with whatever
     * getCloudUserFromMappingOrFallbackUser returns. Every other type is written unchanged.
     */
    private String getValue(CustomFieldValueWithTypeProjectionDTO customFieldValue, ExportData exportData) throws MigrationValidationError {
        TQLConstants.CustomFieldType customFieldType = getCustomFieldType(customFieldValue);
        String value = customFieldValue.getValueAsString(customFieldType);
        if (value == null) {
            throw new MigrationValidationError("CustomFieldValue has no value");
        }

        if (customFieldType == TQLConstants.CustomFieldType.USER_LIST) {
            return exportData.getCloudUserFromMappingOrFallbackUser(value);
        }
        return value;
    }


    /**
     * Enum valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for a null one. Both are caught and reported as one validation error that names the raw type
     * string.
     */
    private TQLConstants.CustomFieldType getCustomFieldType(CustomFieldValueWithTypeProjectionDTO customFieldValue) throws MigrationValidationError {
        try {
            return TQLConstants.CustomFieldType.valueOf(customFieldValue.getCustomFieldType());
        } catch (Exception e) {
            throw new MigrationValidationError(String.format("CustomFieldValue refers to an unrecognized custom field type [%s]", customFieldValue.getCustomFieldType()));
        }
    }
}
