/*
 * Gives the inherited WhereTestRunPlannedDate filter TEST_RUN's planned start date as the column
 * to compare against.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.querydsl.core.types.dsl.DatePath;

import java.util.Date;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestRunPlannedStartDate extends WhereTestRunPlannedDate {
    @Override
    protected DatePath<Date> getPlannedDateField() {
        return TEST_RUN.plannedStartDate();
    }
}
