package com.zaldaria.tm4j.common.repository.testcycle;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Projections;

import java.util.List;

/**
 * Static helper only; subclasses reach execute, and no instance is created here.
 */
public abstract class FindTestCycleByIds {

    // Loads the test cycles with their status, querying the ids in partitions
    protected static List<TestCycleProjectionDTO> execute( DatabaseAccessor databaseAccessor, List<Integer> testCycleIds ) {
        // The id list is handed to the partition helper, which runs this query once per chunk of
        // ids, so large lists do not build one oversized IN clause. Each chunk runs in its own
        // databaseAccessor call. The inner join on status drops any cycle whose status id has no
        // matching row, so fewer cycles than ids may come back, and duplicate ids do not add rows.
        // Aliases must match the DTO bean property names, because Projections.bean sets values by
        // name and an unknown alias fails at runtime. The nested plan holds only its id, and it is
        // built even when the cycle has no plan; it is filled by field, because its setters return
        // the plan and so are not bean setters.
        return QueryUtils.findUsingPartitionFunction( ids ->  databaseAccessor.run((DatabaseConnection connection) -> connection.select( Projections.bean(
                                                                                                    TestCycleProjectionDTO.class,
                                                                                                    TQLTables.TEST_RUN.id().as( "id" ),
                                                                                                    TQLTables.TEST_RUN.key().as( "key" ),
                                                                                                    TQLTables.TEST_RUN.createdBy().as( "createdBy" ),
                                                                                                    TQLTables.TEST_RUN.createdOn().as( "createdOn" ),
                                                                                                    TQLTables.TEST_RUN.description().as( "description" ),
                                                                                                    TQLTables.TEST_RUN.plannedEndDate().as( "endDate" ),
                                                                                                    TQLTables.TEST_RUN.environmentIds().as( "environmentIds" ),
                                                                                                    TQLTables.TEST_RUN.estimatedTime().as( "estimatedTime" ),
                                                                                                    TQLTables.TEST_RUN.executionTime().as( "executionTime" ),
                                                                                                    TQLTables.TEST_RUN.folderId().as( "folderId" ),
                                                                                                    TQLTables.TEST_RUN.issueCount().as( "issueCount" ),
                                                                                                    TQLTables.TEST_RUN.issueId().as( "issueId" ),
                                                                                                    TQLTables.TEST_RUN.name().as( "name" ),
                                                                                                    TQLTables.TEST_RUN.owner().as( "owner" ),
                                                                                                    TQLTables.TEST_RUN.projectId().as( "projectId" ),
                                                                                                    TQLTables.TEST_RUN.versionId().as( "projectVersionId" ),
                                                                                                    TQLTables.TEST_RUN.plannedStartDate().as( "startDate" ),
                                                                                                    Projections.bean(
                                                                                                            OptionValueProjectionDTO.class,
                                                                                                            TQLTables.TEST_RESULT_STATUS.id().as( "id" ),
                                                                                                            TQLTables.TEST_RESULT_STATUS.name().as( "name" ) ).as( "status" ),
                                                                                                    TQLTables.TEST_RUN.testCaseCount().as( "testCaseCount" ),
                                                                                                    TQLTables.TEST_RUN.statusId().as( "testCycleStatusId" ),
                                                                                                    TQLTables.TEST_RUN.testPlanId().as( "testPlaId" ),
                                                                                                    Projections.fields(
                                                                                                            TestPlanProjectionDTO.class,
                                                                                                            TQLTables.TEST_RUN.testPlanId().as( "id" ) ).as( "testPlan" ),
                                                                                                    TQLTables.TEST_RUN.updatedBy().as( "updatedBy" ),
                                                                                                    TQLTables.TEST_RUN.updatedOn().as( "updatedOn" ),
                                                                                                    TQLTables.TEST_RUN.userKeys().as( "userKeys" ) ))
                                                                                            .from( TQLTables.TEST_RUN )
                                                                                            .join( TQLTables.TEST_RESULT_STATUS )
                                                                                                    .on( TQLTables.TEST_RUN.statusId().eq( TQLTables.TEST_RESULT_STATUS.id() ) )
                                                                                            .where( TQLTables.TEST_RUN.id().in( ids ) )
                                                                                            .fetch())
                , testCycleIds
        );
    }
}
