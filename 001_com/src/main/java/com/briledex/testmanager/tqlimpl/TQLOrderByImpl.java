package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;

import java.util.List;

/**
 * Server-side order by: custom fields to sort on are looked up in the plugin's own tables.
 */
public class TQLOrderByImpl extends TQLOrderBy {

    public TQLOrderByImpl(TQLDatabaseAccessor databaseAccessor) {
        super(databaseAccessor);
    }

    /**
     * Returns id and type of the non-archived custom fields with that name and category in the
     * project.
     */
    @Override
    protected List<Tuple> loadCustomFields(String customFieldName, TQLConstants.CustomFieldCategory customFieldCategory, Number projectId) {
        // The where clauses combine with AND. The category is compared through its toString(), so
        // the stored column must hold exactly that text. Archived fields never match, and a list
        // is returned because nothing here makes the name unique.
        return databaseAccessor.run(sqlQueryFactory ->
            sqlQueryFactory.select(TQLTables.CUSTOM_FIELD.id(), TQLTables.CUSTOM_FIELD.type())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.category().eq(customFieldCategory.toString()))
                .where(TQLTables.CUSTOM_FIELD.name().eq(customFieldName))
                .where(TQLTables.CUSTOM_FIELD.projectId().eq(projectId))
                .where(TQLTables.CUSTOM_FIELD.archived().isFalse())
                .fetch()
        );
    }
}
