package com.zaldaria.tm4j.core.tracelinksettings.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.querydsl.core.types.dsl.Expressions;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;

/**
 * Writes the system trace link types (one per system key, all default types), which the trace links of every project
 * take by their system key, for each system key that has none yet.
 */
class InitializeSystemTraceLinkTypes {

    private InitializeSystemTraceLinkTypes() {
    }

    static void run(DatabaseAccessor databaseAccessor) {
        databaseAccessor.run(connection -> {
            List<String> systemKeys = connection.select(TRACE_LINK_TYPE.systemKey()).from(TRACE_LINK_TYPE).fetch();
            for (TraceLinkTypeEntity.SystemKey systemKey : TraceLinkTypeEntity.SystemKey.values()) {
                if (!systemKeys.contains(systemKey.name())) {
                    connection.insert(TRACE_LINK_TYPE)
                            .set(TRACE_LINK_TYPE.name(), StringUtils.capitalize(systemKey.name().toLowerCase()))
                            .set(TRACE_LINK_TYPE.systemKey(), systemKey.name())
                            .set(Expressions.booleanPath(TRACE_LINK_TYPE, "DEFAULT"), true)
                            .set(Expressions.numberPath(Integer.class, TRACE_LINK_TYPE, "INDEX"), systemKey.ordinal())
                            .execute();
                }
            }
            return null;
        }, OnRollback.NOOP);
    }
}
