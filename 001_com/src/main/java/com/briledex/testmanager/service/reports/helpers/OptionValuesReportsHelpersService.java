/*
 * Suggests option value names of one group for report filters. Project keys become ids through
 * ProjectDAO. A single distinct query over the option value table then keeps names containing the
 * term, ignoring case. It restricts results to the group and, when ids exist, to those projects,
 * and orders them by name.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class OptionValuesReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public OptionValuesReportsHelpersService(DatabaseAccessor databaseAccessor,
                                             ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    public List<String> filter(OptionValueEntity.Group group,
                               String term,
                               String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        return databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            SQLQuery<String> query = databaseConnection.select(TQLTables.OPTION_VALUE.name())
                    .distinct()
                    .from(TQLTables.OPTION_VALUE)
                    .where(TQLTables.OPTION_VALUE.name().containsIgnoreCase(term))
                    .where(TQLTables.OPTION_VALUE.group().eq(group.toString()))
                    .orderBy(TQLTables.OPTION_VALUE.name().asc());

            // Each where call adds a condition with AND, and skipping this one for an empty id
            // list searches all projects. A name found in several projects appears once because of
            // distinct.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.OPTION_VALUE.projectId().in(projectIds));
            }
            return query.fetch();
        });
    }
}
