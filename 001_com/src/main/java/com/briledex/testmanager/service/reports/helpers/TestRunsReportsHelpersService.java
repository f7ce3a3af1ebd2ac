/*
 * Finds test runs for a report filter picker as key and name pairs. Project keys are resolved to
 * ids. One query over the test run table then keeps runs whose name or key contains the term,
 * ignoring case, ordered by name and limited to 50 rows. Unlike the test case and test plan
 * helpers, it applies no archived filter.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.service.reports.helpers.dto.GenericKeyNamePairDTO;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestRunsReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public TestRunsReportsHelpersService(DatabaseAccessor databaseAccessor,
                                         ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    public List<GenericKeyNamePairDTO> filter(String term,
                                              String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        // The aliases key and name must match the GenericKeyNamePairDTO property names for
        // Projections.bean to fill them.
        QBean<GenericKeyNamePairDTO> projection = Projections.bean(GenericKeyNamePairDTO.class,
                TQLTables.TEST_RUN.key().as("key"), TQLTables.TEST_RUN.name().as("name"));
        return databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            SQLQuery<GenericKeyNamePairDTO> query = databaseConnection.select(projection)
                    .from(TQLTables.TEST_RUN)
                    .where(TQLTables.TEST_RUN.name().containsIgnoreCase(term)
                            .or(TQLTables.TEST_RUN.key().containsIgnoreCase(term)))
                    .orderBy(TQLTables.TEST_RUN.name().asc())
                    .limit(50);

            // Project ids narrow the search before the limit is taken. An empty list leaves runs
            // from every project in scope, so a short term may fill all 50 rows from any project.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.TEST_RUN.projectId().in(projectIds));
            }
            return query.fetch();
        });
    }
}
