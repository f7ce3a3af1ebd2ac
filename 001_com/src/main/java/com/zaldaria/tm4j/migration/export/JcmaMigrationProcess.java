/*
 * Wires every exporter into MigrationProcess and fixes the order in which they run. Thirty-two
 * exporters go into the plain export list and run first, in the listed order. That order goes from
 * project, permissions and statuses through test cases, cycles, plans and executions to attachment
 * data. The labels and label entities exporters go into the second list, which runs afterwards and
 * shares one mapping object between them. With these lists, getExportListCount returns 32 + 2 + 3
 * = 37.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.core.project.service.ProjectSearchService;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class JcmaMigrationProcess extends MigrationProcess {
    /**
     * Parameter order does not decide run order: exportLabels sits among the early parameters but
     * is passed in the second list, so it runs after all other exporters.
     */
    @Inject
    public JcmaMigrationProcess(ErrorReportService errorReportService,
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
                                ExportRichTextAttachmentsData exportRichTextAttachmentsData,
                                ExportAttachments exportAttachments,
                                ExportAttachmentsData exportAttachmentsData) {
        // Arrays.asList keeps the order written here, and that is the order in which the exporters
        // run. The second list's element type is MigrationExportWithMappings of Map<Long,
        // Map<String, Long>>, so its exporters receive the shared mapping as well as the export
        // data. An injected exporter left out of both lists is never run.
        super(errorReportService, projectSearchService, Arrays.asList(exportProject, exportPermissions, exportStatuses,
                        exportPriorities, exportFolders, exportEnvironments, exportDatasets, exportDatasetItems,
                        exportCustomFields, exportCustomFieldOptions, exportTestCases, exportCustomFieldValues,
                        exportSteps, exportTestCaseParameter, exportStepParameters, exportTestData,
                        exportTraceabilityLinks, exportTraceabilityWebLinks, exportChangeHistory,
                        exportChangeHistoryItem, exportTestCycle, exportTestCycleItem, exportTestPlan,
                        exportTestExecutions, exportTestExecutionSteps, exportFilters, exportComments,
                        exportIterations, exportRichTextAttachments, exportRichTextAttachmentsData,
                        exportAttachments, exportAttachmentsData),
                Arrays.asList(exportLabels, exportLabelEntities));
    }
}
