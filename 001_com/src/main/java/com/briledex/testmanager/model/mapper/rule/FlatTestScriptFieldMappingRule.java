/*
 * Maps a test script to a flat map for output only. The script is read once through the getter,
 * and the map gets its id plus a type name chosen by the script's concrete kind. Plain text and
 * BDD scripts add their text, and step-by-step scripts add their steps through mapSteps. Writing
 * back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a test script for the public API: a "type" of TestScriptEntity.Type with
 * either the script "text" or the "steps" in order.
 */
public class FlatTestScriptFieldMappingRule implements FieldMappingRule {

    @Override
    public String getFieldName() {
        return "testScript";
    }

    @Override
    public String getMappedFieldName() {
        return "testScript";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TestScriptEntity testScript = (TestScriptEntity) fieldGetterMethod.invoke(entity);
        // No script gives null rather than an empty map.
        if (testScript == null) {
            return null;
        }
        // A script of none of the three kinds checked below yields a map with only its id and no
        // type.
        Map<String, Object> map = new HashMap<>();
        map.put("id", testScript.getID());
        if (testScript instanceof PlainTextScriptEntity) {
            map.put("type", TestScriptEntity.Type.PLAIN_TEXT.name());
            map.put("text", ((PlainTextScriptEntity) testScript).getText());
        } else if (testScript instanceof BDDScriptEntity) {
            map.put("type", TestScriptEntity.Type.BDD.name());
            map.put("text", ((BDDScriptEntity) testScript).getText());
        } else if (testScript instanceof StepByStepScriptEntity) {
            map.put("type", TestScriptEntity.Type.STEP_BY_STEP.name());
            map.put("steps", mapSteps(((StepByStepScriptEntity) testScript).getSteps()));
        }
        return map;
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so scripts are never written through this rule.
        return null;
    }

    /**
     * Turns steps into a list of maps ordered by index, with steps that have a null index last;
     * e.g. indexes 2, null, 0 come out as 0, 2, null.
     */
    private List<Map<String, Object>> mapSteps(StepEntity[] steps) {
        return Arrays.stream(steps)
                .sorted(Comparator.comparing(StepEntity::getIndex, Comparator.nullsLast(Comparator.naturalOrder())))
                .map(step -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", step.getID());
                    map.put("index", step.getIndex());
                    // A step linked to a test case is shown only by that case's key, and its own
                    // description, test data and expected result are left out; other steps carry
                    // those three texts, which may be null.
                    if (step.getTestCase() != null) {
                        map.put("testCaseKey", step.getTestCase().getKey());
                    } else {
                        map.put("description", step.getDescription());
                        map.put("testData", step.getTestData());
                        map.put("expectedResult", step.getExpectedResult());
                    }
                    return map;
                })
                .collect(Collectors.toList());
    }
}
