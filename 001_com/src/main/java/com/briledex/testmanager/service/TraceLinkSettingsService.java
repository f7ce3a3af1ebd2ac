/*
 * Reads and writes one project's trace link settings in the TRACE_LINK_SETTINGS table, using
 * QueryDSL through the DatabaseAccessor. Each boolean accessor queries the table again and reads a
 * single flag from the result. save rewrites all settings columns of the project's existing row.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.service.model.TraceLinkSettingsDTO;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinkSettingsService {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public TraceLinkSettingsService(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Takes the first row found for the project. If the project has no row, List.get(0) throws
     * IndexOutOfBoundsException. Any further rows are ignored.
     */
    public TraceLinkSettingsDTO getTraceLinkSettings(int projectId) {
        return getTraceLinkSettingsResults(projectId).get(0);
    }

    /**
     * Each of these accessors runs a separate query. A caller that needs several flags gets the
     * same result with one query by calling getTraceLinkSettings and reading the DTO.
     */
    public boolean isIssueTestRunAddTestCases(int projectId) {
        return getTraceLinkSettings(projectId).isIssueTestRunAddTestCases();
    }

    public boolean isIssueTestRunAddTestPlans(int projectId) {
        return getTraceLinkSettings(projectId).isIssueTestRunAddTestPlans();
    }

    public boolean isIssueTestPlanAddTestRuns(int projectId) {
        return getTraceLinkSettings(projectId).isIssueTestPlanAddTestRuns();
    }

    public boolean isResultAddTestCaseToIssue(int projectId) {
        return getTraceLinkSettings(projectId).isResultAddTestCaseToIssue();
    }

    public boolean isResultAddTestRunToIssue(int projectId) {
        return getTraceLinkSettings(projectId).isResultAddTestRunToIssue();
    }

    public boolean isResultAddTestPlanToIssue(int projectId) {
        return getTraceLinkSettings(projectId).isResultAddTestPlanToIssue();
    }

    /**
     * This is only an update. If the project has no row, nothing is written and no row is created.
     * All eight columns are overwritten from the DTO, so the caller must pass every setting, not
     * just the ones that changed. The update applies to every row with this project id.
     */
    public void save(int projectId, TraceLinkSettingsDTO traceLinkSettingsDTO) {
        databaseAccessor.run(connection -> connection
                .update(TQLTables.TRACE_LINK_SETTINGS)
                .where(TQLTables.TRACE_LINK_SETTINGS.projectId().eq(projectId))
                .set(TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestCases(),
                        traceLinkSettingsDTO.isIssueTestRunAddTestCases())
                .set(TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestPlans(),
                        traceLinkSettingsDTO.isIssueTestRunAddTestPlans())
                .set(TQLTables.TRACE_LINK_SETTINGS.issueTestPlanAddTestRuns(),
                        traceLinkSettingsDTO.isIssueTestPlanAddTestRuns())

                .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestCaseToIssue(),
                        traceLinkSettingsDTO.isResultAddTestCaseToIssue())
                .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestRunToIssue(),
                        traceLinkSettingsDTO.isResultAddTestRunToIssue())
                .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestPlanToIssue(),
                        traceLinkSettingsDTO.isResultAddTestPlanToIssue())

                .set(TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLink(),
                        traceLinkSettingsDTO.isResultAddIssueLink())
                .set(TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLinkTypeId(),
                        traceLinkSettingsDTO.getResultAddIssueLinkTypeId())

                .execute());
    }

    /**
     * Projections.bean fills the DTO through its properties, matched by the alias strings. Each
     * alias must therefore equal a DTO property name, or that value will not be filled.
     */
    private List<TraceLinkSettingsDTO> getTraceLinkSettingsResults(int projectId) {
        QBean<TraceLinkSettingsDTO> projection =
                Projections.bean(TraceLinkSettingsDTO.class,
                        TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestCases()
                                .as("issueTestRunAddTestCases"),
                        TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestPlans()
                                .as("issueTestRunAddTestPlans"),
                        TQLTables.TRACE_LINK_SETTINGS.issueTestPlanAddTestRuns()
                                .as("issueTestPlanAddTestRuns"),
                        TQLTables.TRACE_LINK_SETTINGS.resultAddTestCaseToIssue()
                                .as("resultAddTestCaseToIssue"),
                        TQLTables.TRACE_LINK_SETTINGS.resultAddTestRunToIssue()
                                .as("resultAddTestRunToIssue"),
                        TQLTables.TRACE_LINK_SETTINGS.resultAddTestPlanToIssue()
                                .as("resultAddTestPlanToIssue"),
                        TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLink()
                                .as("resultAddIssueLink"),
                        TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLinkTypeId()
                                .as("resultAddIssueLinkTypeId")
                );

        // Returns every row for the project id. The public getter keeps only the first one.
        return databaseAccessor.run(connection -> connection
                .select(projection)
                .from(TQLTables.TRACE_LINK_SETTINGS)
                .where(TQLTables.TRACE_LINK_SETTINGS.projectId().eq(projectId))
                .fetch()
        );
    }

}
