/*
 * Loads one test case status by id as a flat OptionValueProjectionDTO.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.Projections;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;

class FindFlatTestCaseStatusById {
    /**
     * Projections.bean fills the DTO's id, name and i18nKey properties by the aliases given. The
     * group filter means an id that belongs to another group yields null, as does an unknown id.
     * QueryDSL's fetchOne throws if more than one row matches.
     */
    protected static OptionValueProjectionDTO run(DatabaseAccessor databaseAccessor, Integer statusId) {
        return databaseAccessor.run(connection -> connection
                .select(
                        Projections.bean(
                                OptionValueProjectionDTO.class,
                                TEST_CASE_STATUS.id().as("id"),
                                TEST_CASE_STATUS.name().as("name"),
                                TEST_CASE_STATUS.i18nKey().as("i18nKey")
                        ))
                .from(TEST_CASE_STATUS)
                .where(TEST_CASE_STATUS.id().eq(statusId))
                .where(TEST_CASE_STATUS.group().eq(String.valueOf(OptionValueEntity.Group.TEST_CASE_STATUS)))
                .fetchOne()
        );
    }
}
