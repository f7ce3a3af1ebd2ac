/*
 * Records change-history items for a test script that is either plain text, BDD or step-by-step.
 * setOriginalValue must be called first to save the prior state: its kind, and either its text or
 * a copy of each step. addNewHistoryItem then compares that saved state with the new script and
 * sends items to the inherited historyHandler. A change of kind produces a TEST_SCRIPT.TYPE item
 * before any content items. Text scripts give one old/new pair, while step scripts are compared
 * step by step, matched by ID, into added, removed and per-field items.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestScriptChangeHistoryMapper extends ChangeHistoryMapper {

    /**
     * Field keys passed to the history handler; step keys also get a suffix such as ".ADDED" and a
     * JSON-like step locator, giving for example TEST_SCRIPT.STEP.DESCRIPTION {"step":3}.
     */
    private static final String TEST_SCRIPT = "TEST_SCRIPT";
    private static final String TEST_SCRIPT_PLAIN = "TEST_SCRIPT.PLAIN";
    private static final String TEST_SCRIPT_BDD = "TEST_SCRIPT.BDD";
    private static final String TEST_SCRIPT_STEP = "TEST_SCRIPT.STEP";
    private static final String TEST_SCRIPT_TYPE = "TEST_SCRIPT.TYPE";

    // Script type names recorded in type change history items
    private static final String STEP_LOWER = "step";
    private static final String PLAIN = "plain"; 
    private static final String BDD = "BDD"; 
    
    /**
     * Snapshot of the original steps, filled only when the original script is step-by-step and
     * left empty otherwise, so every step of a script switched to step-by-step is reported as new.
     */
    private final List<CachedStepDTO> originalSteps = new ArrayList<>();
    private final CustomFieldValueChangeHistoryHelper customFieldValueChangeHistoryHelper =
            new CustomFieldValueChangeHistoryHelper();

    /**
     * Kind of the script passed to setOriginalValue; it stays null when no original was given,
     * which sends addNewHistoryItem into its same-kind branches.
     */
    private Class<? extends TestScriptEntity> originalScriptType;

    public TestScriptChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    /**
     * Returns the BDD text, or null when the entity is a script of another kind; the cast throws
     * ClassCastException if the object is not a TestScriptEntity.
     */
    private static String getBDDScriptValue(Object entity) {
        TestScriptEntity testScript = (TestScriptEntity) entity;
        if (testScript instanceof BDDScriptEntity) {
            return ((BDDScriptEntity)testScript).getText();
        } else {
            return null;
        }
    }

    /**
     * Same as getBDDScriptValue, for plain-text scripts.
     */
    private static String getPlainTextScriptValue(Object entity) {
        TestScriptEntity testScript = (TestScriptEntity) entity;
        if (testScript instanceof PlainTextScriptEntity) {
            return ((PlainTextScriptEntity)testScript).getText();
        } else {
            return null;
        }
    }

    /**
     * Linear search by step ID; Iterables.find returns the null default when no step matches, and
     * the removal check relies on that null.
     */
    private static StepEntity getStepById(List<StepEntity> stepsToFind, int id) {
        return Iterables.find(stepsToFind, new Predicate<StepEntity>() {
            @Override
            public boolean apply(StepEntity stepEntity) {
                return stepEntity.getID() == id;
            }
        }, null);
    }

    /**
     * Fetches the step-by-step script again by its ID through the entity's own entity manager, so
     * the compared steps come from that lookup; a SQLException is rethrown unchecked.
     */
    private static StepByStepScriptEntity reloadStepByStepTestScript(TestScriptEntity testScript) {
        try {
            return testScript.getEntityManager().get(StepByStepScriptEntity.class, testScript.getID());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null-aware string inequality: two nulls count as equal, while null and any string, even an
     * empty one, count as different.
     */
    private static boolean areDifferent(String arg1, String arg2) {
        if (arg1 == null && arg2 == null) {
            return false;
        } else if (arg1 == null && arg2 != null) {
            return true;
        } else if (arg2 == null && arg1 != null) {
            return true;
        } else {
            return !arg1.equals(arg2);
        }
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        // A null original records no kind and caches nothing.
        if (originalValue == null) {
            return;
        }
        TestScriptEntity testScript = (TestScriptEntity) originalValue;
        if (testScript instanceof PlainTextScriptEntity) {
            this.originalScriptType = PlainTextScriptEntity.class;
            // Text kinds keep only their text, in the inherited originalValue; step scripts keep
            // their steps in originalSteps instead.
            this.originalValue = getPlainTextScriptValue(originalValue);

        } else if (testScript instanceof StepByStepScriptEntity) {
            this.originalScriptType = StepByStepScriptEntity.class;
            // Cache a copy of the original steps
            StepEntity[] stepEntities = ((StepByStepScriptEntity)testScript).getSteps();
            for (StepEntity originalStep : stepEntities) {
                // Each step is copied field by field at this point, so later edits to the step
                // entities cannot change the baseline.
                originalSteps.add(new CachedStepDTO(originalStep));
            }

        } else if (testScript instanceof BDDScriptEntity) {
            this.originalScriptType = BDDScriptEntity.class;
            this.originalValue = getBDDScriptValue(originalValue);
        }
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        // Dispatches on the new script's kind; each handler then checks the original kind to
        // detect a switch.
        TestScriptEntity testScript = (TestScriptEntity) newValue;
        if (testScript instanceof PlainTextScriptEntity) {
            addNewHistoryItemForPlainText(newValue);

        } else if (testScript instanceof StepByStepScriptEntity) {
            addNewHistoryItemForStepByStep(testScript);

        } else if (testScript instanceof BDDScriptEntity) {
            addNewHistoryItemForBDD(newValue);
        }
    }
    
    @Override
	public void addDeletionHistoryItem(Object entity) {
    	// No history is recorded for test script deletion
	}	
    

    private void addNewHistoryItemForBDD(Object newValue) {
        // After a switch the old text belongs to another kind, so the type item is followed by a
        // content item with a null old value; only a same-kind edit compares against
        // originalValue.
        if (StepByStepScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, STEP_LOWER, BDD);
            historyHandler.addNewHistoryItem(TEST_SCRIPT_BDD, null, getBDDScriptValue(newValue));

        } else if (PlainTextScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, PLAIN, BDD);
            historyHandler.addNewHistoryItem(TEST_SCRIPT_BDD, null, getBDDScriptValue(newValue));

        } else {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_BDD, originalValue, getBDDScriptValue(newValue));
        }
    }

    private void addNewHistoryItemForStepByStep(TestScriptEntity testScript) {
        // A type item is written only on a switch from a text kind; the step comparison below runs
        // in every case.
        if (PlainTextScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, PLAIN, STEP_LOWER);
        
        } else if (BDDScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, BDD, STEP_LOWER);
        }

        // We test modifications of the different steps
        // Reload the test script to read its current steps
        testScript = reloadStepByStepTestScript(testScript);
        List<StepEntity> newSteps = Arrays.asList(((StepByStepScriptEntity)testScript).getSteps());
        for (StepEntity newStep : newSteps) {
            CachedStepDTO originalStep = getCachedStepById(originalSteps, newStep.getID());
            // Stored step indexes start at zero, while history labels count from one, so index 0
            // is shown as step 1.
            Integer newStepIndex = newStep.getIndex() + 1;
            if (originalStep == null) {
                //We have a new step
                handleNewStep(newStep, newStepIndex);
            } else {
                //We process a modification of an existing step
                handleExistingStep(newStep, originalStep, newStepIndex);
            }
        }

        //We test if a previous step has been deleted
        for (CachedStepDTO originalStep : originalSteps) {
            // A cached step whose ID is missing from the reloaded steps was removed, and it is
            // labelled by its original position: a step cached at index 2 gives REMOVED {"step":3}
            // with old value "-".
            StepEntity newStep = getStepById(newSteps, originalStep.id);
            if (newStep == null) {
                historyHandler.addNewHistoryItem(
                        TEST_SCRIPT_STEP + ".REMOVED {\"step\":" + (originalStep.index + 1) + "}",
                        "-", null);
            }
        }
    }

    /**
     * Mirrors addNewHistoryItemForBDD, using the plain-text key and kind name.
     */
    private void addNewHistoryItemForPlainText(Object newValue) {
        if (StepByStepScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, STEP_LOWER, PLAIN);
            historyHandler.addNewHistoryItem(TEST_SCRIPT_PLAIN, null, getPlainTextScriptValue(newValue));

        } else if (BDDScriptEntity.class.equals(originalScriptType)) {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_TYPE, BDD, PLAIN);
            historyHandler.addNewHistoryItem(TEST_SCRIPT_PLAIN, null, getPlainTextScriptValue(newValue));

        } else {
            historyHandler.addNewHistoryItem(TEST_SCRIPT_PLAIN, originalValue, getPlainTextScriptValue(newValue));
        }
    }

    /**
     * Same ID search as getStepById, over the cached snapshot.
     */
    private CachedStepDTO getCachedStepById(List<CachedStepDTO> stepsToFind, int id) {
        return Iterables.find(stepsToFind, new Predicate<CachedStepDTO>() {
            @Override
            public boolean apply(CachedStepDTO stepEntity) {
                return stepEntity.id == id;
            }
        }, null);
    }

    private void handleExistingStep(StepEntity newStep, CachedStepDTO originalStep, Integer newStepIndex) {
        //Index
        Integer originalStepIndex = originalStep.index + 1;
        // The index item is keyed by the original number, while the field items below use the new
        // one. A step moved from index 0 to 2 gives INDEX {"step":1} from "1" to "3", then any
        // description change labelled step 3.
        if (!originalStepIndex.equals(newStepIndex)) {
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".INDEX {\"step\":" + originalStepIndex + "}",
                    originalStepIndex.toString(), newStepIndex.toString());
        }

        //Description
        if (areDifferent(originalStep.description, newStep.getDescription())) {
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".DESCRIPTION {\"step\":" + newStepIndex + "}",
                    originalStep.description, newStep.getDescription());
        }

        //Test data
        if (areDifferent(originalStep.testData, newStep.getTestData())) {
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".TEST_DATA {\"step\":" + newStepIndex + "}",
                    originalStep.testData, newStep.getTestData());
        }

        //Expected result
        if (areDifferent(originalStep.expectedResult, newStep.getExpectedResult())) {
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".EXPECTED_RESULT {\"step\":" + newStepIndex + "}",
                    originalStep.expectedResult, newStep.getExpectedResult());
        }

        // Custom field values are matched against the snapshot by value entity ID. A value absent
        // from the snapshot compares as null, so a non-null value counts as changed, and values
        // found only in the snapshot yield no item.
        for (CustomFieldValueEntity newFieldValue : newStep.getCustomFieldValues()) {
            int customFieldId = newFieldValue.getID();
            String newField = customFieldValueChangeHistoryHelper.getChangeHistoryValue(newFieldValue);
            String originalFieldValue = originalStep.customFieldHistoryValues.get(customFieldId);
            if (areDifferent(originalFieldValue, newField)) {
                historyHandler.addNewHistoryItem(
                        TEST_SCRIPT_STEP + ".CUSTOM_FIELD {\"step\":" + newStepIndex + ", \"field\": \""
                                + newFieldValue.getCustomField().getName() + "\"}",
                        originalFieldValue, newField, newFieldValue.getCustomField().getType());
            }
        }
    }

    private void handleNewStep(StepEntity newStep, Integer newStepIndex) {
        // A step linked to a test case is recorded as a shared step by that test case's key alone,
        // with no field items.
        if (newStep.getTestCase() != null) {
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".SHARED_STEP_ADDED {\"step\":" + newStepIndex + "}",
                    null, newStep.getTestCase().getKey());

        } else {
            // Any other new step records an ADDED marker, then every field even when null, plus
            // one item per custom field value.
            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".ADDED {\"step\":" + newStepIndex + "}",
                    null, "-");

            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".DESCRIPTION {\"step\":" + newStepIndex + "}",
                    null, newStep.getDescription());

            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".TEST_DATA {\"step\":" + newStepIndex + "}",
                    null, newStep.getTestData());

            historyHandler.addNewHistoryItem(
                    TEST_SCRIPT_STEP + ".EXPECTED_RESULT {\"step\":" + newStepIndex + "}",
                    null, newStep.getExpectedResult());

            for (CustomFieldValueEntity customField : newStep.getCustomFieldValues()) {
                historyHandler.addNewHistoryItem(
                        TEST_SCRIPT_STEP + ".CUSTOM_FIELD {\"step\":" + newStepIndex + ", \"field\": \""
                                + customField.getCustomField().getName() + "\"}",
                        null, customFieldValueChangeHistoryHelper.getChangeHistoryValue(customField),
                        customField.getCustomField().getType());
            }
        }
    }

    /**
     * Copy of one original step's compared fields. It is an inner class because it calls the outer
     * mapper's custom field helper to compute history values.
     */
    private class CachedStepDTO {
        private final int id;
        private final Integer index;
        private final String description;
        private final String testData;
        private final String expectedResult;
        private final Map<Integer, String> customFieldHistoryValues = new HashMap<>();

        CachedStepDTO(StepEntity originalStep) {
            this.id = originalStep.getID();
            this.index = originalStep.getIndex();
            this.description = originalStep.getDescription();
            this.testData = originalStep.getTestData();
            this.expectedResult = originalStep.getExpectedResult();

            // The custom field history values are snapshotted now by value entity id, so later
            // edits to the entities do not affect them.
            for (CustomFieldValueEntity field : originalStep.getCustomFieldValues()) {
                customFieldHistoryValues.put(field.getID(),
                        customFieldValueChangeHistoryHelper.getChangeHistoryValue(field));
            }
        }
    }
}
