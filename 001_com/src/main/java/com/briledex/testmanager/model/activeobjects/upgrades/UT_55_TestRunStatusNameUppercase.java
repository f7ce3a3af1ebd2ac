/*
 * Gives the shipped test run statuses "In progress" and "Not executed" capitalised names, as
 * upgrade step 55. The renaming lives in a public static method so that step 54 can call it before
 * its own work.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.OptionValueUtil;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import java.util.List;

public class UT_55_TestRunStatusNameUppercase implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_55_TestRunStatusNameUppercase.class);

    /**
     * Test run statuses "In progress" and "Not executed" that have an i18n key become
     * "In Progress" and "Not Executed"
     *
     * @param ao active object to be accessed
     */
    public static void fixTestRunStatusesNameCases(ActiveObjects ao) {

        // Only option values that carry an i18n key are renamed; those with a null key keep their
        // name. Each change is saved right away, one row at a time.
        List<OptionValueEntity> optionValues = OptionValueUtil.getOptionValues(ao, "In progress",
                OptionValueEntity.Group.TEST_RUN_STATUS);
        for (OptionValueEntity optionValue : optionValues) {
            if (optionValue.getI18nKey() == null) {
                continue;
            }
            optionValue.setName("In Progress");
            optionValue.save();
        }

        // The second name goes through the same i18n-key filter and per-row save as the first.
        optionValues = OptionValueUtil.getOptionValues(ao, "Not executed",
                OptionValueEntity.Group.TEST_RUN_STATUS);
        for (OptionValueEntity optionValue : optionValues) {
            if (optionValue.getI18nKey() == null) {
                continue;
            }
            optionValue.setName("Not Executed");
            optionValue.save();
        }
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("55");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Only the option value table is touched, so only it is migrated before the rename.
        ao.migrate(OptionValueEntity.class);

        fixTestRunStatusesNameCases(ao);

        ao.flushAll();
        log.end();
    }
}
