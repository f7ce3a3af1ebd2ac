/*
 * Reads and writes the analytics settings row by passing the shared DatabaseAccessor to the
 * package-private query classes, each of which runs its own statement.
 */
package com.zaldaria.tm4j.core.analytics.repository;

import com.zaldaria.tm4j.common.dto.projections.AnalyticsProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class AnalyticsRepository
{
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public AnalyticsRepository(DatabaseAccessor databaseAccessor)
    {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns null when no settings row exists yet; AnalyticsService uses that null to choose
     * between creating and updating the row.
     */
    public AnalyticsProjectionDTO getAnalyticSettings()
    {
        return GetAnalyticSettings.run(databaseAccessor);
    }

    public void saveAnalyticsSettings(AnalyticsProjectionDTO analyticDTO)
    {
        SaveAnalyticSettings.run(databaseAccessor, analyticDTO);
    }

    public void createAnalytics(AnalyticsProjectionDTO analyticsProjectionDTO)
    {
        CreateAnalyticSettings.run(databaseAccessor, analyticsProjectionDTO);
    }
}
