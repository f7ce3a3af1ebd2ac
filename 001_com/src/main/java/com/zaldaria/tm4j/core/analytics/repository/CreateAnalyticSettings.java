/*
 * Inserts a new analytics settings row holding the app name and enabled flag taken from the DTO.
 * The id column is not set by this statement, so any id on the DTO is ignored. The affected-row
 * count returned by execute is discarded.
 */
package com.zaldaria.tm4j.core.analytics.repository;

import com.zaldaria.tm4j.common.dto.projections.AnalyticsProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ANALYTICS;

class CreateAnalyticSettings
{
    static void run(DatabaseAccessor databaseAccessor, AnalyticsProjectionDTO analyticsProjectionDTO)
    {
        databaseAccessor.run((DatabaseConnection connection) ->
        {
            return connection.insert(ANALYTICS)
                    .columns(ANALYTICS.appName(),
                            ANALYTICS.enabled()
                    )
                    .values(analyticsProjectionDTO.getAppName(),
                            analyticsProjectionDTO.isEnabled()
                    )
                    .execute();
        });
    }
}
