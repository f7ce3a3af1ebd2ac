/*
 * Upgrade to model version 90 that gives every project its own copy of the test case priority
 * options and moves each project's test cases onto those copies. upgrade migrates the three tables
 * and borrows the EntityManager from an existing option value row. It opens one JDBC connection
 * with auto-commit off, so every statement that follows forms a single transaction. It recolors
 * the TEST_CASE_PRIORITY rows and clears their icon class, and reads those rows once. Then, for
 * each project id, it inserts the missing copies before rewriting PRIORITY_ID on that project's
 * test cases. Any exception rolls the transaction back and is rethrown as a RuntimeException.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

@SuppressWarnings({"squid:S00101"})
public class UT_90_SetPriorityByProject implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_90_SetPriorityByProject.class);
    // Wraps the raw JDBC connection from the ActiveObjects provider as a Querydsl-capable
    // DatabaseConnection; it is supplied through the constructor.
    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_90_SetPriorityByProject(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        // ActiveObjects orders and runs upgrade tasks by this version.
        return ModelVersion.valueOf("90");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        // ensure the entities used here are migrated
        ao.migrate(OptionValueEntity.class);
        ao.migrate(ProjectEntity.class);
        ao.migrate(TestCaseEntity.class);

        // Null means the option value table holds no row; then the whole data migration is skipped
        // and only the table migrations above take effect.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                // get a db connection from the entity manager provider
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // With auto-commit off, the recoloring, the inserts and the test case updates only
                // become visible at the single commit below, and the rollback in the catch can
                // undo all of them.
                connection.setAutoCommit(false);

                // create query dsl representations for common use
                QOptionValueEntityForSettingPriorities RESULT_STATUS = new QOptionValueEntityForSettingPriorities();
                // These Querydsl path objects are in-memory table descriptions, shared by every
                // helper call below.
                QTestCaseEntityEntityForSettingPriorities TEST_CASE = new QTestCaseEntityEntityForSettingPriorities();
                QProjectEntityEntityForSettingPriorities PROJECT = new QProjectEntityEntityForSettingPriorities();

                //get all project ids
                List<Integer> projectIds = getProjects(connection, PROJECT);

                //update priorities with colors and priority icons to null
                updatePriorities(connection, RESULT_STATUS);

                //get all priorities for global;
                List<Tuple> priorities = getPriorities(connection, RESULT_STATUS);

                // Priorities are read after updatePriorities, so each project copy inherits the
                // new color and the null icon class. For each project, copies are inserted before
                // updateTestCase runs, because updateTestCase looks up the copy's id by project
                // and i18n key.
                for (Integer projectId : projectIds) {
                    createPrioritiesForProject(projectId, RESULT_STATUS, priorities, connection);
                    updateTestCase(projectId, TEST_CASE, RESULT_STATUS, priorities, connection);
                }

                // NOW I GOT ALL PRIORITIES PER PROJECT

                connection.commit(); // ensure we commit the changes

            } catch (Exception e) {
                // Logs the error, rolls back everything done so far on this connection and
                // rethrows, so the exception propagates out of upgrade.
                log.debug("Exception while trying to set PRIORITY_ID of project on Test Cases: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                // Closing is reached only after a successful commit, since the catch above always
                // rethrows; a failure to close is logged and ignored.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: PRIORITY_ID were updated.");
        }

        log.end();
    }

    // For each priority row read earlier, finds the id of this project's row in group
    // TEST_CASE_PRIORITY with the same i18n key. It then moves this project's test cases from the
    // original row id to that id. Example: the original HIGH row has id 1 and project 7's copy has
    // id 10; test cases with PROJECT_ID 7 and PRIORITY_ID 1 get PRIORITY_ID 10. fetchOne throws
    // when more than one row matches, and that exception ends in the rollback of the whole
    // upgrade.
    private void updateTestCase(Integer projectId, QTestCaseEntityEntityForSettingPriorities TEST_CASE, QOptionValueEntityForSettingPriorities RESULT_STATUS, List<Tuple> priorities, DatabaseConnection connection) {
        //id as values
        for (Tuple originalPriority : priorities) {
            //get original new priority id that I need to update the test case
            Integer newPriorityId = connection.select(RESULT_STATUS.id).from(RESULT_STATUS).where(
                    RESULT_STATUS.projectId.eq(projectId).and(
                            RESULT_STATUS.group.eq("TEST_CASE_PRIORITY").and(
                                    RESULT_STATUS.i18NKey.eq(originalPriority.get(RESULT_STATUS.i18NKey))
                            )
                    )
            ).fetchOne();
            connection.update(TEST_CASE)
                    .set(TEST_CASE.priorityId, newPriorityId)
                    .where(TEST_CASE.projectId.eq(projectId).and(
                            TEST_CASE.priorityId.eq(originalPriority.get(RESULT_STATUS.id))
                    ))
                    .execute();
        }
    }
    // Inserts, for one project, a copy of each priority row with PROJECT_ID replaced and every
    // other listed column copied; ID is not in the column list. A row is skipped when the project
    // already has an option value with the same i18n key; this check matches on project and key
    // only. As a result, running the task again adds no duplicates.
    private void createPrioritiesForProject(Integer projectId, QOptionValueEntityForSettingPriorities RESULT_STATUS, List<Tuple> priorities, DatabaseConnection connection) {
        for (Tuple priority : priorities) {
            String priorityI18nKey = priority.get(RESULT_STATUS.i18NKey);

            // check if project has any priority before trying to create same i18Nkey ones
            long newPriorityCount = connection.select(RESULT_STATUS.id).from(RESULT_STATUS).where(
                    RESULT_STATUS.projectId.eq(projectId).and(
                            RESULT_STATUS.i18NKey.eq(priorityI18nKey)
                    )
            ).fetchCount();

            if (newPriorityCount > 0) {
                log.debug("There is already a priority created for project " + projectId + " and i18nKey " + priorityI18nKey + ". Skipping priority creation...");
                continue;
            }
            connection.insert(RESULT_STATUS)
                    .columns(
                            RESULT_STATUS.color,
                            RESULT_STATUS.aDefault,
                            RESULT_STATUS.description,
                            RESULT_STATUS.group,
                            RESULT_STATUS.i18NKey,
                            RESULT_STATUS.iconClass,
                            RESULT_STATUS.index,
                            RESULT_STATUS.archived,
                            RESULT_STATUS.name,
                            RESULT_STATUS.projectId
                    )
                    .values(
                            priority.get(RESULT_STATUS.color),
                            priority.get(RESULT_STATUS.aDefault),
                            priority.get(RESULT_STATUS.description),
                            priority.get(RESULT_STATUS.group),
                            priority.get(RESULT_STATUS.i18NKey),
                            priority.get(RESULT_STATUS.iconClass),
                            priority.get(RESULT_STATUS.index),
                            priority.get(RESULT_STATUS.archived),
                            priority.get(RESULT_STATUS.name),
                            projectId // override with project id
                            )
                    .execute();
        }
    }

    // Sets a fixed COLOR on the HIGH, NORMAL and LOW rows of group TEST_CASE_PRIORITY, matched by
    // i18n key. Rows with other keys keep their color. It then sets ICON_CLASS to null on every
    // row of the group. No statement filters on PROJECT_ID, so rows already tied to a project are
    // changed too.
    private void updatePriorities(DatabaseConnection connection, QOptionValueEntityForSettingPriorities RESULT_STATUS) {
        connection.update(RESULT_STATUS)
                .set(RESULT_STATUS.color, "#ff0000")
                .where(RESULT_STATUS.i18NKey.eq("TESTCASE.PRIORITY.HIGH").and(
                        RESULT_STATUS.group.eq("TEST_CASE_PRIORITY"))
                )
                .execute();

        connection.update(RESULT_STATUS)
                .set(RESULT_STATUS.color, "#ffa900")
                .where(RESULT_STATUS.i18NKey.eq("TESTCASE.PRIORITY.NORMAL").and(
                        RESULT_STATUS.group.eq("TEST_CASE_PRIORITY"))
                )
                .execute();

        connection.update(RESULT_STATUS)
                .set(RESULT_STATUS.color, "#008000")
                .where(RESULT_STATUS.i18NKey.eq("TESTCASE.PRIORITY.LOW").and(
                        RESULT_STATUS.group.eq("TEST_CASE_PRIORITY"))
                )
                .execute();

        // The String cast selects the value-taking set overload, so null is written as SQL NULL.
        connection.update(RESULT_STATUS)
                .set(RESULT_STATUS.iconClass, (String)null)
                .where(RESULT_STATUS.group.eq("TEST_CASE_PRIORITY"))
                .execute();
    }

    // Reads every row of group TEST_CASE_PRIORITY, with no PROJECT_ID filter. It returns all the
    // columns createPrioritiesForProject copies, plus ID, which updateTestCase uses as the old
    // priority id. Tuple values are read back with the same path objects.
    private List<Tuple> getPriorities(DatabaseConnection connection, QOptionValueEntityForSettingPriorities RESULT_STATUS) {
        return connection.select(
                RESULT_STATUS.color,
                RESULT_STATUS.aDefault,
                RESULT_STATUS.description,
                RESULT_STATUS.group,
                RESULT_STATUS.i18NKey,
                RESULT_STATUS.iconClass,
                RESULT_STATUS.id,
                RESULT_STATUS.index,
                RESULT_STATUS.archived,
                RESULT_STATUS.name,
                RESULT_STATUS.projectId
        ).from(RESULT_STATUS).where(RESULT_STATUS.group.eq("TEST_CASE_PRIORITY")).fetch();
    }
    // Returns PROJECT_ID, not ID, of every project row; these values are compared with PROJECT_ID
    // in the option value and test case tables.
    private List<Integer> getProjects(DatabaseConnection connection, QProjectEntityEntityForSettingPriorities PROJECT) {
        return connection.select(PROJECT.projectId).from(PROJECT).fetch();
    }


    // Borrows the EntityManager from the first option value row, found by a one-row query; returns
    // null on an empty table.
    private EntityManager loadEntityManager(ActiveObjects ao) {
        // ensure that at least the entity is migrated
        ao.migrate(OptionValueEntity.class);

        // get em
        OptionValueEntity[] optionValueEntities = ao.find(OptionValueEntity.class, Query.select().limit(1));
        if (optionValueEntities.length > 0) {
            return optionValueEntities[0].getEntityManager(); // grab entity manager
        } else {
            return null; // no 'OptionValueEntity' entities available to retrieve entity manager
        }
    }

    // Querydsl mapping of table AO_4D28DD_RESULT_STATUS, which holds OptionValueEntity rows; each
    // field binds to the column named in its string, so those strings must match the physical
    // columns exactly.
    private class QOptionValueEntityForSettingPriorities extends EnhancedRelationalPathBase<OptionValueEntity> {

        public final NumberPath<Integer> id = createInteger("ID");
        public final NumberPath<Integer> index = createInteger("INDEX");
        public final NumberPath<Integer> projectId = createInteger("PROJECT_ID");
        public StringPath color = createString("COLOR");
        public BooleanPath aDefault = createBoolean("DEFAULT");
        public StringPath description = createString("DESCRIPTION");
        public StringPath group = createString("GROUP");
        public StringPath i18NKey = createString("I18N_KEY");
        public StringPath iconClass = createString("ICON_CLASS");
        public BooleanPath archived = createBoolean("IS_ARCHIVED");
        public StringPath name = createString("NAME");

        QOptionValueEntityForSettingPriorities() {
            super(OptionValueEntity.class, "AO_4D28DD_RESULT_STATUS");
        }

    }

    // Querydsl mapping of AO_4D28DD_TEST_CASE; this task only filters on PROJECT_ID and
    // PRIORITY_ID and writes PRIORITY_ID.
    private class QTestCaseEntityEntityForSettingPriorities extends EnhancedRelationalPathBase<TestCaseEntity> {
        public final NumberPath<Integer> id = createInteger("ID");
        public final NumberPath<Integer> projectId = createInteger("PROJECT_ID");
        public final NumberPath<Integer> priorityId = createInteger("PRIORITY_ID");
        public StringPath key = createString("KEY");
        public StringPath name = createString("NAME");

        QTestCaseEntityEntityForSettingPriorities() {
            super(TestCaseEntity.class, "AO_4D28DD_TEST_CASE");
        }
    }

    // Querydsl mapping of AO_4D28DD_PROJECT; only PROJECT_ID is selected.
    private class QProjectEntityEntityForSettingPriorities extends EnhancedRelationalPathBase<ProjectEntity> {
        public final NumberPath<Integer> id = createInteger("ID");
        public final NumberPath<Integer> projectId = createInteger("PROJECT_ID");

        QProjectEntityEntityForSettingPriorities() {
            super(ProjectEntity.class, "AO_4D28DD_PROJECT");
        }
    }
}
