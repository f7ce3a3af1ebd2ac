/*
 * Looks up, for one project, the test-run status whose name is exactly "Done" in the
 * test-run-status option group, and returns its id and name as a Querydsl Tuple.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

@Component
public class TestRunStatusDAO {

    public static final String DONE = "Done";
    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public TestRunStatusDAO(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * fetchFirst yields null when the project has no status with that exact name, and takes only
     * the first row when there are several.
     */
    public Tuple getDefaultDoneStatus(Long projectId) {
        return databaseAccessor.run(connection -> connection.select(TEST_RUN_STATUS.id(), TEST_RUN_STATUS.name())
                .from(TEST_RUN_STATUS)
                .where(TEST_RUN_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_RUN_STATUS.toString()))
                .where(TEST_RUN_STATUS.name().eq(DONE))
                .where(TEST_RUN_STATUS.projectId().eq(projectId))
                .fetchFirst());
    }
}
