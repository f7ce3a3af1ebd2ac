/*
 * Assembles the exporter pipeline used by the ZSMA migration. Spring builds one instance with
 * every exporter bean injected, and the constructor passes them to MigrationProcess as two lists,
 * together with the error report and project search services. ZsmaMigrationService then calls
 * getExportListCount and exportAndUploadZephyrScaleData on this instance, both inherited from
 * MigrationProcess. Adding, removing or moving an exporter here therefore changes what every later
 * migration run exports and the count it is measured against.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.project.service.ProjectSearchService;
import com.zaldaria.tm4j.migration.export.ErrorReportService;
import com.zaldaria.tm4j.migration.export.ExportAttachments;
import com.zaldaria.tm4j.migration.export.ExportAttachmentsDataPreUpload;
import com.zaldaria.tm4j.migration.export.ExportChangeHistory;
import com.zaldaria.tm4j.migration.export.ExportChangeHistoryItem;
import com.zaldaria.tm4j.migration.export.ExportComments;
import com.zaldaria.tm4j.migration.export.ExportCustomFieldOptions;
import com.zaldaria.tm4j.migration.export.ExportCustomFieldValues;
import com.zaldaria.tm4j.migration.export.ExportCustomFields;
import com.zaldaria.tm4j.migration.export.ExportDatasetItems;
import com.zaldaria.tm4j.migration.export.ExportDatasets;
import com.zaldaria.tm4j.migration.export.ExportEnvironments;
import com.zaldaria.tm4j.migration.export.ExportFilters;
import com.zaldaria.tm4j.migration.export.ExportFolders;
import com.zaldaria.tm4j.migration.export.ExportIterations;
import com.zaldaria.tm4j.migration.export.ExportLabelEntities;
import com.zaldaria.tm4j.migration.export.ExportLabels;
import com.zaldaria.tm4j.migration.export.ExportPermissions;
import com.zaldaria.tm4j.migration.export.ExportPriorities;
import com.zaldaria.tm4j.migration.export.ExportProject;
import com.zaldaria.tm4j.migration.export.ExportRichTextAttachments;
import com.zaldaria.tm4j.migration.export.ExportStatuses;
import com.zaldaria.tm4j.migration.export.ExportStepParameters;
import com.zaldaria.tm4j.migration.export.ExportSteps;
import com.zaldaria.tm4j.migration.export.ExportTestCaseParameter;
import com.zaldaria.tm4j.migration.export.ExportTestCases;
import com.zaldaria.tm4j.migration.export.ExportTestCycle;
import com.zaldaria.tm4j.migration.export.ExportTestCycleItem;
import com.zaldaria.tm4j.migration.export.ExportTestData;
import com.zaldaria.tm4j.migration.export.ExportTestExecutionSteps;
import com.zaldaria.tm4j.migration.export.ExportTestExecutions;
import com.zaldaria.tm4j.migration.export.ExportTestPlan;
import com.zaldaria.tm4j.migration.export.ExportTraceabilityLinks;
import com.zaldaria.tm4j.migration.export.ExportTraceabilityWebLinks;
import com.zaldaria.tm4j.migration.export.MigrationExport;
import com.zaldaria.tm4j.migration.export.MigrationExportWithMappings;
import com.zaldaria.tm4j.migration.export.MigrationProcess;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Spring's default singleton scope applies, so one set of exporters is built at startup and shared
 * by every migration that ZsmaMigrationService starts.
 */
@Service
public class ZsmaMigrationProcess extends MigrationProcess {

    /**
     * The constructor takes 35 parameters: the two services plus 33 exporters. Each must exist as
     * a bean, or the application context fails to start. Parameter order doesn't matter to the
     * container, which is why exportLabels and exportLabelEntities can sit among the other
     * exporters here and still be sent to their own list below.
     */
    @Inject
    public ZsmaMigrationProcess(ErrorReportService errorReportService,
                                ProjectSearchService projectSearchService,
                                ExportProject exportProject,
                                ExportPermissions exportPermissions,
                                ExportStatuses exportStatuses,
                                ExportPriorities exportPriorities,
                                ExportFolders exportFolders,
                                ExportLabels exportLabels,
                                ExportEnvironments exportEnvironments,
                                ExportDatasets exportDatasets,
                                ExportDatasetItems exportDatasetItems,
                                ExportCustomFields exportCustomFields,
                                ExportCustomFieldOptions exportCustomFieldOptions,
                                ExportTestCases exportTestCases,
                                ExportCustomFieldValues exportCustomFieldValues,
                                ExportSteps exportSteps,
                                ExportTestCaseParameter exportTestCaseParameter,
                                ExportStepParameters exportStepParameters,
                                ExportTestData exportTestData,
                                ExportLabelEntities exportLabelEntities,
                                ExportTraceabilityLinks exportTraceabilityLinks,
                                ExportTraceabilityWebLinks exportTraceabilityWebLinks,
                                ExportChangeHistory exportChangeHistory,
                                ExportChangeHistoryItem exportChangeHistoryItem,
                                ExportTestCycle exportTestCycle,
                                ExportTestCycleItem exportTestCycleItem,
                                ExportTestPlan exportTestPlan,
                                ExportTestExecutions exportTestExecutions,
                                ExportTestExecutionSteps exportTestExecutionSteps,
                                ExportFilters exportFilters,
                                ExportComments exportComments,
                                ExportIterations exportIterations,
                                ExportRichTextAttachments exportRichTextAttachments,
                                ExportAttachments exportAttachments,
                                ExportAttachmentsDataPreUpload exportAttachmentsDataPreUpload) {
        // The first list holds 31 exporters and the second holds only labels and label entities.
        // Arrays.asList keeps the order written, so any sequence the base class follows comes
        // directly from these literals; place a new exporter deliberately rather than appending it
        // anywhere. The explicit MigrationExport type argument makes the first list a
        // List<MigrationExport>, rather than a list of some narrower common type inferred from its
        // mixed arguments.
        super(errorReportService, projectSearchService, Arrays.<MigrationExport>asList(
                exportProject, exportPermissions, exportStatuses, exportPriorities, exportFolders,
                exportEnvironments, exportDatasets, exportDatasetItems, exportCustomFields,
                exportCustomFieldOptions, exportTestCases, exportCustomFieldValues, exportSteps,
                exportTestCaseParameter, exportStepParameters, exportTestData, exportTraceabilityLinks,
                exportTraceabilityWebLinks, exportChangeHistory, exportChangeHistoryItem, exportTestCycle,
                exportTestCycleItem, exportTestPlan, exportTestExecutions, exportTestExecutionSteps, exportFilters, exportComments,
                exportIterations, exportRichTextAttachments, exportAttachments, exportAttachmentsDataPreUpload
        ), Arrays.asList(
                exportLabels, exportLabelEntities
        ));
    }
}
