/*
 * Suggests label names for report filters by querying the label table directly. Keys are resolved
 * to project ids, and a distinct query ordered by name keeps labels whose name contains the term,
 * ignoring case.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.dao.ProjectDAO;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class LabelsReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public LabelsReportsHelpersService(DatabaseAccessor databaseAccessor,
                                       ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    public List<String> filter(String term,
                               String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        return databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            // The query is built and fetched inside databaseAccessor.run, so it runs on the
            // connection that call supplies, and the fetched list becomes the return value of
            // filter.
            SQLQuery<String> query = databaseConnection.select(TQLTables.LABEL.name())
                    .distinct()
                    .from(TQLTables.LABEL)
                    .where(TQLTables.LABEL.name().containsIgnoreCase(term))
                    .orderBy(TQLTables.LABEL.name().asc());

            // A second where call is ANDed with the term condition. With no project ids, labels
            // from every project are searched.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.LABEL.projectId().in(projectIds));
            }
            return query.fetch();
        });
    }
}
