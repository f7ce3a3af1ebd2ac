/*
 * Offers web link url suggestions for report filters by searching the trace link table.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class WebLinksReportsHelpersService {

    /**
     * Runs the lookup query and is the only state the class holds.
     */
    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public WebLinksReportsHelpersService(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns at most 50 distinct web link urls matching the term without regard to case, sorted.
     */
    public List<String> filter(String term) {
        // DISTINCT collapses trace links that share a url. The ascending sort is applied before
        // the limit, so the result is the first 50 matches alphabetically, not 50 arbitrary ones.
        return databaseAccessor.run((DatabaseConnection databaseConnection) ->
                databaseConnection.select(TQLTables.TRACE_LINK.url())
                        .distinct()
                        .from(TQLTables.TRACE_LINK)
                        .where(TQLTables.TRACE_LINK.url().containsIgnoreCase(term))
                        .orderBy(TQLTables.TRACE_LINK.url().asc())
                        .limit(50)
                        .fetch());
    }
}
