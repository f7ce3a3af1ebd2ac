// Stands in for the host's com.atlassian.plugins.rest.common.util.ReflectionUtils.
package com.atlassian.plugins.rest.common.util;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
