/*
 * Updates only the enabled column of the row whose id equals the DTO's id and leaves appName
 * untouched. The DTO must therefore carry the id read by GetAnalyticSettings; otherwise no row
 * matches and nothing changes.
 */
package com.zaldaria.tm4j.core.analytics.repository;

import com.zaldaria.tm4j.common.dto.projections.AnalyticsProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ANALYTICS;

class SaveAnalyticSettings
{
    static void run(DatabaseAccessor databaseAccessor, AnalyticsProjectionDTO analyticDTO)
    {
        databaseAccessor.run((DatabaseConnection connection) ->
        {
            return connection.update(ANALYTICS)
                    .set(ANALYTICS.enabled(), analyticDTO.isEnabled())
                    .where(ANALYTICS.id().eq(analyticDTO.getId()))
                    .execute();
        });
    }
}
