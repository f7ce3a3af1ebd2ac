/*
 * Writes the threshold-config row in two steps. First it resolves the row id, inserting a row that
 * holds only audit columns when no row is found. Then it updates that row's three limits and its
 * updated audit columns. Each step runs in its own databaseAccessor.run call, and the insert
 * leaves the limit columns for the following update to fill.
 */
package com.zaldaria.tm4j.core.thresholdconfig.repository;

import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.types.Expression;

import java.util.Date;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.THRESHOLD_CONFIG;

class SaveThresholdConfig {

    /**
     * Updates the saved config record, or creates one first if none has been saved in DB yet.
     */
    static void run(
            DatabaseAccessor databaseAccessor,
            ThresholdConfigProjectionDTO thresholdConfigProjectionDTO,
            String loggedInUser
    ) {
        // The id has to be resolved first because the update is filtered by id, and with no row it
        // would match nothing.
        final Long thresholdConfigId = findOrCreateThresholdConfigId(
                databaseAccessor, loggedInUser
        );

        updateThresholdConfig(
                databaseAccessor, thresholdConfigId, thresholdConfigProjectionDTO, loggedInUser
        );
    }

    private static void updateThresholdConfig(
            DatabaseAccessor databaseAccessor,
            Long thresholdConfigId,
            ThresholdConfigProjectionDTO thresholdConfigProjectionDTO,
            String loggedInUser
    ) {
        // All three limits are copied from the DTO as given, so a null getter value writes null to
        // that column. The updated timestamp is the current UTC date and the updated user is the
        // key passed in.
        databaseAccessor.run(connection ->
                connection.update(THRESHOLD_CONFIG)
                        .set(THRESHOLD_CONFIG.testCaseExport(),
                                thresholdConfigProjectionDTO.getTestCaseExport())
                        .set(THRESHOLD_CONFIG.testExecutionExport(),
                                thresholdConfigProjectionDTO.getTestExecutionExport())
                        .set(THRESHOLD_CONFIG.testExecutionDetailedReport(),
                                thresholdConfigProjectionDTO.getTestExecutionDetailedReport())
                        .set(THRESHOLD_CONFIG.updatedOn(), DateUtils.getCurrentUTCDate())
                        .set(THRESHOLD_CONFIG.updatedBy(), loggedInUser)
                        .where(THRESHOLD_CONFIG.id().eq(thresholdConfigId))
                        .execute()
        );
    }

    private static Long findOrCreateThresholdConfigId(
            DatabaseAccessor databaseAccessor,
            String loggedInUser
    ) {
        // An existing id is reused, so a row is inserted only when the lookup finds none.
        final Long thresholdConfigId = getThresholdConfigId(databaseAccessor);
        if (thresholdConfigId != null) {
            return thresholdConfigId;
        } else {
            return createThresholdConfigId(databaseAccessor, loggedInUser);
        }
    }

    /**
     * Returns null when the table holds no row, which sends findOrCreateThresholdConfigId to the
     * insert path.
     */
    private static Long getThresholdConfigId(DatabaseAccessor databaseAccessor) {
        return databaseAccessor.run(connection ->
                connection
                        .select((Expression<Long>) THRESHOLD_CONFIG.id())
                        .from(THRESHOLD_CONFIG)
                        .fetchOne()
        );
    }

    /**
     * Inserts a row with only the created and updated audit columns set, and returns the generated
     * id from executeWithKey cast to Long.
     */
    private static Long createThresholdConfigId(DatabaseAccessor databaseAccessor, String loggedInUser) {
        // The date is taken once, so createdOn and updatedOn hold the same value on a new row.
        Date currentDate = DateUtils.getCurrentUTCDate();

        return databaseAccessor.run(connection ->
                (Long) connection
                        .insert(THRESHOLD_CONFIG)
                        .columns(
                                THRESHOLD_CONFIG.createdOn(),
                                THRESHOLD_CONFIG.createdBy(),
                                THRESHOLD_CONFIG.updatedOn(),
                                THRESHOLD_CONFIG.updatedBy()
                        )
                        .values(
                                currentDate,
                                loggedInUser,
                                currentDate,
                                loggedInUser
                        )
                        .executeWithKey(THRESHOLD_CONFIG.id())
        );
    }

}
