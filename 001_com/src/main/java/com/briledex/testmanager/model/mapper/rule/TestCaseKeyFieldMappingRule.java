/*
 * Maps the testCase field, which holds a test case entity, to that case's key, published as
 * testCaseKey; null stays null, and writing back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of the related test case to its key, published as testCaseKey.
 */
public class TestCaseKeyFieldMappingRule implements FieldMappingRule {

    @Override
    public String getFieldName() {
        return "testCase";
    }

    @Override
    public String getMappedFieldName() {
        return "testCaseKey";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The cast requires the getter to return a TestCaseEntity; any other type throws
        // ClassCastException.
        TestCaseEntity testCase = (TestCaseEntity) fieldGetterMethod.invoke(entity);
        return testCase == null ? null : testCase.getKey();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so a key is never turned back into a test case here.
        return null;
    }
}
