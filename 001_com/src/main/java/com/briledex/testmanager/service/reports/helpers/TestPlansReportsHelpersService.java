/*
 * Finds test plans for a report filter picker as key and name pairs. After project keys become
 * ids, one query over the test plan table keeps plans whose name or key contains the term,
 * ignoring case, and that are not archived. Results are sorted by name and limited to 50 rows.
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
public class TestPlansReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public TestPlansReportsHelpersService(DatabaseAccessor databaseAccessor,
                                          ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    public List<GenericKeyNamePairDTO> filter(String term,
                                              String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        QBean<GenericKeyNamePairDTO> projection = Projections.bean(GenericKeyNamePairDTO.class,
                TQLTables.TEST_PLAN.key().as("key"), TQLTables.TEST_PLAN.name().as("name"));
        return databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            SQLQuery<GenericKeyNamePairDTO> query = databaseConnection.select(projection)
                    .from(TQLTables.TEST_PLAN)
                    .where(TQLTables.TEST_PLAN.name().containsIgnoreCase(term)
                            .or(TQLTables.TEST_PLAN.key().containsIgnoreCase(term)))
                    .where(TQLTables.TEST_PLAN.archived().isFalse()
                            .or(TQLTables.TEST_PLAN.archived().isNull()))
                    .orderBy(TQLTables.TEST_PLAN.name().asc())
                    .limit(50);

            // Because it is added before fetch, the project restriction applies before the limit.
            // With no ids, plans from every project are searched.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.TEST_PLAN.projectId().in(projectIds));
            }
            return query.fetch();
        });
    }
}
