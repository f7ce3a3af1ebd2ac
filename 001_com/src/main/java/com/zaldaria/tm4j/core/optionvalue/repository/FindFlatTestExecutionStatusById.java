/*
 * Loads one test execution status by id as a flat OptionValueProjectionDTO.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.Projections;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

class FindFlatTestExecutionStatusById {
    /**
     * Reads the TEST_RUN_STATUS table object but filters on the TEST_RESULT_STATUS group name, so
     * only rows in that group match. An unknown id or an id from another group returns null, and
     * fetchOne throws if several rows match.
     */
    static OptionValueProjectionDTO run(DatabaseAccessor databaseAccessor, int statusId) {
        return databaseAccessor.run(connection -> connection
                .select(
                        Projections.bean(
                                OptionValueProjectionDTO.class,
                                TEST_RUN_STATUS.id().as("id"),
                                TEST_RUN_STATUS.name().as("name"),
                                TEST_RUN_STATUS.i18nKey().as("i18nKey")
                        ))
                .from(TEST_RUN_STATUS)
                .where(TEST_RUN_STATUS.id().eq(statusId))
                .where(TEST_RUN_STATUS.group().eq(String.valueOf(OptionValueEntity.Group.TEST_RESULT_STATUS)))
                .fetchOne()
        );
    }
}
