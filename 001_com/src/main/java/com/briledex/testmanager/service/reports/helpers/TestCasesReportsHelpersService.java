/*
 * Finds test cases for a report filter picker and returns key and name pairs. Project keys are
 * resolved to ids. One query over the test case table then keeps rows whose name or key contains
 * the term, ignoring case, and skips archived rows and rows that are not the latest version.
 * Results are sorted by name and capped at 50.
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
public class TestCasesReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public TestCasesReportsHelpersService(DatabaseAccessor databaseAccessor, ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    public List<GenericKeyNamePairDTO> filter(String term,
                                              String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        // Projections.bean fills GenericKeyNamePairDTO through its key and name properties, so
        // these aliases must match those property names.
        QBean<GenericKeyNamePairDTO> projection = Projections.bean(GenericKeyNamePairDTO.class,
                TQLTables.TEST_CASE.key().as("key"), TQLTables.TEST_CASE.name().as("name"));
        return databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            SQLQuery<GenericKeyNamePairDTO> query = databaseConnection.select(projection)
                    .from(TQLTables.TEST_CASE)
                    .where(TQLTables.TEST_CASE.name().containsIgnoreCase(term)
                            .or(TQLTables.TEST_CASE.key().containsIgnoreCase(term)))
                    .where(TQLTables.TEST_CASE.archived().isFalse())
                    .where(TQLTables.TEST_CASE.latestVersion().isTrue())
                    .orderBy(TQLTables.TEST_CASE.name().asc())
                    .limit(50);

            // The project condition is added before fetch, so it is ANDed with the other
            // conditions and the limit of 50 counts only rows from those projects. With no ids,
            // cases from every project compete for the 50 rows.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.TEST_CASE.projectId().in(projectIds));
            }
            return query.fetch();
        });
    }
}
