/*
 * Reads the analytics settings row into a new AnalyticsProjectionDTO, mapping the id, appName and
 * enabled columns onto bean properties of the same names through the aliases. QueryDSL's fetchOne
 * returns null when the table is empty and throws when more than one row matches, so callers get
 * null until a row is created.
 */
package com.zaldaria.tm4j.core.analytics.repository;

import com.zaldaria.tm4j.common.dto.projections.AnalyticsProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Projections;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ANALYTICS;

class GetAnalyticSettings
{
    static AnalyticsProjectionDTO run(DatabaseAccessor databaseAccessor)
    {
        return databaseAccessor.run((DatabaseConnection connection) ->
                connection.select(Projections.bean(AnalyticsProjectionDTO.class,
                        ANALYTICS.id().as("id"),
                        ANALYTICS.appName().as("appName"),
                        ANALYTICS.enabled().as("enabled")
                        )
                ).from(ANALYTICS)
                .fetchOne()
        );
    }
}
