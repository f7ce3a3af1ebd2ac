/*
 * Runs the database query that reads id and key of the given test cycles from the TEST_RUN table
 * into TestCycleProjectionDTO beans.
 */
package com.zaldaria.tm4j.event.publisher.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Projections;

import java.util.List;

/**
 * Find test cycles by ids method for the TestCycleChangedEvent publisher
 */
class FindTestCycleByIds
{
    protected static List<TestCycleProjectionDTO> run( DatabaseAccessor databaseAccessor, List<Integer> testCycleIds )
    {
        // QueryUtils.findUsingPartitionFunction receives the full id list and this query written
        // as a function of an id sublist; the aliases "id" and "key" must match the DTO's bean
        // properties for Projections.bean to fill them.
        return QueryUtils.findUsingPartitionFunction( partitionedTestCycleIds -> databaseAccessor.run( ( DatabaseConnection cnn ) ->
                cnn.select( Projections.bean( TestCycleProjectionDTO.class, TQLTables.TEST_RUN.id().as( "id" ), TQLTables.TEST_RUN.key().as( "key" ) ) )
                        .from( TQLTables.TEST_RUN )
                        .where( TQLTables.TEST_RUN.id().in( partitionedTestCycleIds ) ).fetch() ), testCycleIds );
    }
}
