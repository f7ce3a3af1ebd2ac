/*
 * Copies the system test-result statuses, which are the rows of the test result status table whose
 * project id is null, into each project that has no status row with an i18n key yet. The
 * ActiveObjects entry point borrows a JDBC connection from the entity manager of a loaded option
 * value entity and wraps it as a querydsl DatabaseConnection. The copy runs as a single
 * transaction that is committed at the end and rolled back in a finally block. The private upgrade
 * collects the distinct project ids and keeps only the projects that need the statuses. It loads
 * the system rows once, grouped by their group column, and inserts each group's rows for every
 * kept project. A copy is marked as the default only if the project has no default status in that
 * group yet.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import org.apache.commons.lang.BooleanUtils;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.briledex.testmanager.service.utils.CollectionUtils.toArrayListMultimap;
import static java.util.function.Function.identity;

public class UT_108_AddMissingSystemOptions implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_108_AddMissingSystemOptions.class);

    /**
     * Turns the raw connection from the ActiveObjects provider into a querydsl DatabaseConnection.
     */
    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_108_AddMissingSystemOptions(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        // ActiveObjects runs this task when the stored model version of the plugin is below 108.
        return ModelVersion.valueOf("108");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Brings the option value table in line with the entity definition before it is queried
        // below.
        ao.migrate(OptionValueEntity.class);
        // The entity manager can only be reached through a loaded entity, so an empty option value
        // table gives null and the task ends without touching any status.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager == null) {
            log.debug("SUCCESS: There are no OptionValue records");
            return;
        }

        // try-with-resources closes the connection after the commit or the rollback in the finally
        // block has run.
        try(DatabaseConnection connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection())) {
            try {
                // With auto-commit off, the inserts for all projects form one transaction, so a
                // failure partway through leaves no project half-filled.
                connection.setAutoCommit(false);

                upgrade(connection);

                // This line is reached only when every insert has succeeded, so the later rollback
                // then has nothing to undo.
                connection.commit();
            } finally {
                // undo uncommitted changes if the upgrade failed
                connection.rollback();
            }
        } catch (Exception e) {
            // Any failure, including a failed commit, is logged and rethrown unchecked, so the
            // upgrade framework sees the task fail.
            log.debug("Exception while fixing OptionValue records: ", e);
            throw new RuntimeException(e);
        }
    }

    private void upgrade(DatabaseConnection connection) {
        // A project counts as missing system options when none of its status rows has an i18n key.
        // The code treats a non-null i18n key as the mark of a copied system status.
        List<Integer> projectIdsWithoutSystemStatuses = getZScaleJiraProjectIds(connection)
                .stream()
                .filter(jiraProjectId -> doesntHaveSystemOptions(connection, jiraProjectId))
                .collect(Collectors.toList());

        // Returning early skips the query for system statuses when no project needs them.
        if(projectIdsWithoutSystemStatuses.isEmpty()) {
            return;
        }

        // The system rows are fetched once and reused for every project, rather than queried again
        // per project.
        ListMultimap<String, Tuple> systemStatusesByGroup = getSystemStatusesByGroup(connection);

        projectIdsWithoutSystemStatuses
                .forEach(jiraProjectId -> insertSystemOptionsOnProject(connection, systemStatusesByGroup, jiraProjectId));
    }

    private ListMultimap<String, Tuple> getSystemStatusesByGroup(DatabaseConnection connection) {
        // Keys each template row by its group value and keeps the whole tuple as the value. For
        // example, system rows A and B in group X and C in group Y give X→[A, B] and Y→[C].
        return connection.select(TEST_RESULT_STATUS.projectId(), TEST_RESULT_STATUS.group(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.description(), TEST_RESULT_STATUS.i18nKey(), TEST_RESULT_STATUS.index(), TEST_RESULT_STATUS.isDefault())
                .from(TEST_RESULT_STATUS)
                .where(TEST_RESULT_STATUS.projectId().isNull())
                .fetch().stream()
                .collect(toArrayListMultimap(tuple -> tuple.get(TEST_RESULT_STATUS.group()), identity()));
    }

    private List<Integer> getZScaleJiraProjectIds(DatabaseConnection connection) {
        // distinct ensures that each project id is checked and filled only once, even when several
        // project rows share it.
        return connection.select((Expression<Integer>) PROJECT.projectId()).from(PROJECT)
                .distinct()
                .fetch();
    }

    /**
     * Counts the project's rows that have an i18n key. For example, project 10 with only custom
     * statuses, all with a null i18n key, gives a count of 0 and returns true, so it receives
     * copies.
     */
    private boolean doesntHaveSystemOptions(DatabaseConnection connection, int jiraProjectId) {
        return connection
                .select((Expression<Integer>) TEST_RESULT_STATUS.id())
                .from(TEST_RESULT_STATUS)
                .where(
                        TEST_RESULT_STATUS.projectId().eq(jiraProjectId),
                        TEST_RESULT_STATUS.i18nKey().isNotNull()
                )
                .fetchCount() == 0;
    }

    /**
     * Walks the distinct groups of the system statuses and copies each group separately.
     */
    private void insertSystemOptionsOnProject(DatabaseConnection connection, ListMultimap<String, Tuple> systemStatusesByGroup, Integer jiraProjectId) {
        systemStatusesByGroup.keySet().forEach(group -> insertSystemOptionsOnGroup(connection, systemStatusesByGroup, jiraProjectId, group));
    }

    private void insertSystemOptionsOnGroup(DatabaseConnection connection, ListMultimap<String, Tuple> systemStatusesByGroup, int jiraProjectId, String group) {
        List<Tuple> systemOptions = systemStatusesByGroup.get(group);

        // The check runs once, before any insert for this group, so rows inserted in the loop
        // below never change its result.
        boolean groupHasADefaultStatus = groupHasADefaultStatus(connection, jiraProjectId, group);

        systemOptions.forEach(systemOption -> {
            // Copies the template columns but puts the target project id in place of null. The
            // copy is a default only when the project lacked a default in this group and the
            // template's flag is true. BooleanUtils.isTrue treats a null flag as false. For
            // example, a default "Pass" template copied into a group that already has a default is
            // inserted with false.
            connection
                .insert(TEST_RESULT_STATUS)
                .columns(
                        TEST_RESULT_STATUS.projectId(),
                        TEST_RESULT_STATUS.group(),
                        TEST_RESULT_STATUS.name(),
                        TEST_RESULT_STATUS.color(),
                        TEST_RESULT_STATUS.description(),
                        TEST_RESULT_STATUS.i18nKey(),
                        TEST_RESULT_STATUS.index(),
                        TEST_RESULT_STATUS.isDefault()
                )
                .values(
                        jiraProjectId,
                        systemOption.get(TEST_RESULT_STATUS.group()),
                        systemOption.get(TEST_RESULT_STATUS.name()),
                        systemOption.get(TEST_RESULT_STATUS.color()),
                        systemOption.get(TEST_RESULT_STATUS.description()),
                        systemOption.get(TEST_RESULT_STATUS.i18nKey()),
                        systemOption.get(TEST_RESULT_STATUS.index()),
                        !groupHasADefaultStatus && BooleanUtils.isTrue(systemOption.get(TEST_RESULT_STATUS.isDefault()))
                )
                .execute();
        });
    }

    /**
     * The result is true when at least one row of this project and group has its default flag set
     * to true.
     */
    private boolean groupHasADefaultStatus(DatabaseConnection connection, int projectId, String group) {
        return connection
                .select(TEST_RESULT_STATUS.projectId(), TEST_RESULT_STATUS.id())
                .from(TEST_RESULT_STATUS)
                .where(
                        TEST_RESULT_STATUS.projectId().eq(projectId),
                        TEST_RESULT_STATUS.group().eq(group),
                        TEST_RESULT_STATUS.isDefault().isTrue()
                )
                .fetchCount() > 0;
    }

    /**
     * Fetches at most one option value row, only to reach its entity manager. Null means the table
     * is empty.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        OptionValueEntity[] entities = ao.find(OptionValueEntity.class, Query.select().limit(1));
        if (entities.length > 0) {
            return entities[0].getEntityManager();
        } else {
            return null;
        }
    }

}
