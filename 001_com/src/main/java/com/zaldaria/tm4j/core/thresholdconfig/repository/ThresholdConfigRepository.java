/*
 * Spring repository that holds the injected DatabaseAccessor and hands it to the package-private
 * query classes. Reads go to GetThresholdConfig, and writes go to SaveThresholdConfig along with
 * the user key that is stored in the audit columns.
 */
package com.zaldaria.tm4j.core.thresholdconfig.repository;

import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class ThresholdConfigRepository {
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public ThresholdConfigRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns null when no config row exists.
     */
    public ThresholdConfigProjectionDTO getThresholdConfig() {
        return GetThresholdConfig.run(databaseAccessor);
    }

    public void saveThresholdConfig(ThresholdConfigProjectionDTO thresholdConfigProjectionDTO, String loggedInUser) {
        SaveThresholdConfig.run(databaseAccessor, thresholdConfigProjectionDTO, loggedInUser);
    }
}
