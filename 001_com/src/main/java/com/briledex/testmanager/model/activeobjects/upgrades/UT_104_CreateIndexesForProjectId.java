/*
 * Upgrade task for model version 104 that re-syncs the tables of sixteen entity classes in one
 * migrate call, so AO creates the project id indexes now declared on them, such as the projectId
 * index on TraceLinkSettingsEntity. No rows are read or changed; the work is purely schema. It
 * runs once, when the stored model version is below 104.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.SavedFilterEntity;
import com.briledex.testmanager.model.activeobjects.SavedReportEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseBulkDeleteEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseDeleteEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkSettingsEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_104_CreateIndexesForProjectId implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_104_CreateIndexesForProjectId.class);

    @Override
    public ModelVersion getModelVersion() {
        // AO orders upgrade tasks by this value, so this task runs after 103 and before 105.
        return valueOf("104");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        // The debug text only describes the work; the class list passed to migrate below is what
        // decides which tables change.
        log.start();
        log.debug("Create index getProjectId at " +
                          "AttachmentEntity, " +
                          "CustomFieldEntity, " +
                          "DataSetEntity, " +
                          "FolderEntity, " +
                          "LabelEntity, " +
                          "PermissionEntity, " +
                          "ProjectEntityOptionValueEntity, " +
                          "SavedFilterEntity, " +
                          "SavedReportEntityTestCaseEntity, " +
                          "TestCaseBulkDeleteEntity, " +
                          "TestCaseDeleteEntityTestRunEntity, " +
                          "TestPlanEntity, " +
                          "TraceLinkSettingsEntity and " +
                          "UniqueKeyEntity");
        // All classes go to a single migrate call so AO compares each table with its entity and
        // adds the missing indexes and columns in one pass. A class left out of this list gets
        // none of its new indexes from this task, so an entity that gains a project id index must
        // be listed here too.
        ao.migrate(
                AttachmentEntity.class,
                CustomFieldEntity.class,
                DataSetEntity.class,
                FolderEntity.class,
                LabelEntity.class,
                PermissionEntity.class,
                ProjectEntity.class,
                OptionValueEntity.class,
                SavedFilterEntity.class,
                SavedReportEntity.class,
                TestCaseEntity.class,
                TestCaseBulkDeleteEntity.class,
                TestCaseDeleteEntity.class,
                TestRunEntity.class,
                TestPlanEntity.class,
                TraceLinkSettingsEntity.class
        );
        log.end();
    }
}
