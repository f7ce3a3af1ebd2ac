/*
 * Converts a test case's script between an entity and a single-entry map whose key names the
 * script type ("plainTextScript", "stepByStepScript" or "bddScript") and whose value holds that
 * script's mapped fields. Reading calls the supplied getter and wraps the fields produced by
 * entityMapper under the type name. Writing reads the first key of the incoming map and picks the
 * target type. If the case already has a script of another type, that script is deleted first; a
 * step-by-step script also loses its steps and their relations. If the existing script is already
 * of the target type, its ID is put into the fields before DTOMapper maps them.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.DeleteStepRelationsListener;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import net.java.ao.RawEntity;

public class TestScriptFieldMappingRule implements FieldMappingRule {

    @Override
    public String getFieldName() {
        return "testScript";
    }

    @Override
    public String getMappedFieldName() {
        return "testScript";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity,
        Method fieldGetterMethod)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // The getter comes from the caller and is invoked reflectively on the entity; a case
        // without a script maps to null.
        TestScriptEntity testScriptEntity = (TestScriptEntity) fieldGetterMethod.invoke(entity);
        if (testScriptEntity == null) {
            return null;
        }

        Map<String, Object> fields = entityMapper.mapFields(testScriptEntity);
        // For example, a BDD script yields {"bddScript": {its fields}}.
        return ImmutableMap.of(getTestScriptTypeDisplayName(testScriptEntity), fields);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The value must be a Map; the cast is unchecked.
        Map<String, Object> fields = (Map<String, Object>) value;
        // Only the first key in the map's iteration order is read; an empty map throws
        // ArrayIndexOutOfBoundsException.
        String scriptTypeField = (String) fields.keySet().toArray()[0];
        if (isPlainTextScript(scriptTypeField)) {
            // scriptTypeField equals "plainTextScript" here, so this reads the same entry that
            // chose the branch.
            return getPlainTextScriptEntity(dtoMapper, (Map<String, Object>) fields.get("plainTextScript"),
                    ((TestCaseEntity) entity).getTestScript());
        } else if (isStepByStepScript(scriptTypeField)) {
            return getStepByStepScriptEntity(dtoMapper, (Map<String, Object>) fields.get("stepByStepScript"),
                    ((TestCaseEntity) entity).getTestScript());
        } else if (isBDDScript(scriptTypeField)) {
            return getBDDScriptEntity(dtoMapper, (Map<String, Object>) fields.get("bddScript"),
                    ((TestCaseEntity) entity).getTestScript());
        }
        // Any key other than the three type names is rejected.
        throw new IllegalArgumentException("The test script type " + scriptTypeField + " is not supported");
    }

    private Object getBDDScriptEntity(DTOMapper dtoMapper, Map<String, Object> fields, TestScriptEntity testScript) {
        // If testScript is null, none of the instanceof checks match, so nothing is deleted and
        // the fields carry no id.
        if ( hasStepByStepScript(testScript) ) {
            deleteStepByStepScript(dtoMapper.getActiveObjects(), (StepByStepScriptEntity) testScript,
                    dtoMapper.getAttachmentFacade());
        } else if (hasPlainTextScript(testScript) ) {
            dtoMapper.getActiveObjects().delete(testScript);
        } else if ( hasBDDScript(testScript) ) {
            // Writes into the caller's map, so that map must be mutable.
            fields.put("id", testScript.getID());
        }
        return dtoMapper.mapFields(BDDScriptEntity.class, fields);
    }

    private Object getStepByStepScriptEntity(DTOMapper dtoMapper, Map<String, Object> fields,
        TestScriptEntity testScriptEntity) throws InvocationTargetException, IllegalAccessException {
        // When the script is already step-by-step, it keeps its ID and its steps are not deleted
        // here; scripts of other types are deleted without touching steps.
        if ( hasStepByStepScript(testScriptEntity) ) {
            fields.put("id", testScriptEntity.getID());
        } else if (hasPlainTextScript(testScriptEntity) ) {
            dtoMapper.getActiveObjects().delete(testScriptEntity);
        }  else if ( hasBDDScript(testScriptEntity) ) {
            dtoMapper.getActiveObjects().delete(testScriptEntity);
        }
        return dtoMapper.mapFields(StepByStepScriptEntity.class, fields);
    }

    private Object getPlainTextScriptEntity(DTOMapper dtoMapper, Map<String, Object> fields,
        TestScriptEntity testScriptEntity) throws InvocationTargetException, IllegalAccessException {
        // Mirrors the BDD case: a step-by-step script is removed together with its steps, and a
        // BDD one is deleted directly.
        if ( hasStepByStepScript(testScriptEntity)) {
            deleteStepByStepScript(dtoMapper.getActiveObjects(), (StepByStepScriptEntity) testScriptEntity,
                    dtoMapper.getAttachmentFacade());
        } else if ( hasBDDScript(testScriptEntity) ) {
            dtoMapper.getActiveObjects().delete(testScriptEntity);
        } else if ( hasPlainTextScript(testScriptEntity) ) {
            fields.put("id", testScriptEntity.getID());
        }

        return dtoMapper.mapFields(PlainTextScriptEntity.class, fields);
    }

    private boolean hasPlainTextScript(TestScriptEntity testScriptEntity) {
        return testScriptEntity instanceof PlainTextScriptEntity;
    }

    private boolean hasStepByStepScript(TestScriptEntity testScriptEntity) {
        return testScriptEntity instanceof StepByStepScriptEntity;
    }

    private boolean hasBDDScript(TestScriptEntity testScriptEntity) {
        return testScriptEntity instanceof BDDScriptEntity;
    }

    private boolean isBDDScript(String scriptTypeField) {
        return scriptTypeField.equals("bddScript");
    }

    private boolean isPlainTextScript(String scriptTypeField) {
        return scriptTypeField.equals("plainTextScript");
    }

    private boolean isStepByStepScript(String scriptTypeField) {
        return scriptTypeField.equals("stepByStepScript");
    }

    private void deleteStepByStepScript(ActiveObjects ao, StepByStepScriptEntity scriptEntity,
            AttachmentFacade attachmentFacade) {
        // For each step, its relations are removed before the step, and the script row is deleted
        // only after all its steps.
        for (StepEntity stepEntity : scriptEntity.getSteps()) {
            deleteStepDependencies(ao, stepEntity, attachmentFacade);
            ao.delete(stepEntity);
        }
        ao.delete(scriptEntity);
    }

    /**
     * Passes the step's ID, the ActiveObjects instance and the attachment facade to a new
     * DeleteStepRelationsListener.
     */
    void deleteStepDependencies(ActiveObjects ao, StepEntity stepEntity, AttachmentFacade attachmentFacade) {
        new DeleteStepRelationsListener().onDelete(stepEntity.getID(), ao, attachmentFacade);
    }

    /**
     * Gives the same names that getEntityFromFieldValue accepts as map keys; any other subtype
     * throws.
     */
    private String getTestScriptTypeDisplayName(TestScriptEntity testScriptEntity) {
        if (testScriptEntity instanceof PlainTextScriptEntity) {
            return "plainTextScript";
        } else if (testScriptEntity instanceof StepByStepScriptEntity) {
            return "stepByStepScript";
        } else if (testScriptEntity instanceof BDDScriptEntity) {
            return "bddScript";
        }
        throw new IllegalArgumentException(
            "The test script type " + testScriptEntity.getClass().getName()
                + " is not supported");
    }
}
