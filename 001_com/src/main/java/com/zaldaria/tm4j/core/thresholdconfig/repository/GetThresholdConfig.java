/*
 * Reads the stored threshold limits into a ThresholdConfigProjectionDTO with a single QueryDSL
 * select over the threshold config table. The limits are copied onto the DTO by a bean projection.
 */
package com.zaldaria.tm4j.core.thresholdconfig.repository;

import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.THRESHOLD_CONFIG;

class GetThresholdConfig {

    public static ThresholdConfigProjectionDTO run(DatabaseAccessor databaseAccessor) {
        // Projections.bean fills the DTO by property name, so each alias must match a DTO property
        // or that limit stays unset.
        QBean<ThresholdConfigProjectionDTO> projection = Projections.bean(
                ThresholdConfigProjectionDTO.class,
                THRESHOLD_CONFIG.testCaseExport().as("testCaseExport"),
                THRESHOLD_CONFIG.testExecutionExport().as("testExecutionExport"),
                THRESHOLD_CONFIG.testExecutionDetailedReport().as("testExecutionDetailedReport")

        );

        // fetchOne yields null when no row has been saved yet; the service replaces that null with
        // an empty DTO.
        return databaseAccessor.run(connection ->
                connection.select(projection)
                        .from(THRESHOLD_CONFIG)
                        .fetchOne()
        );
    }
}
