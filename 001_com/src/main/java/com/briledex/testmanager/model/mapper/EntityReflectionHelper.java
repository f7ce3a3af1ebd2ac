/*
 * Static reflection helpers for entity interfaces. They derive field names from accessor names and
 * sort getter return types into scalar, to-one and to-many. They also find getID methods and
 * accessors by field name, and turn values and related entities into strings for change history
 * through the Formatter and ChangeHistoryAttribute annotations.
 */
package com.briledex.testmanager.model.mapper;

import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryAttribute;
import com.briledex.testmanager.model.mapper.changehistory.formatter.ChangeHistoryFormatter;
import com.briledex.testmanager.model.mapper.changehistory.formatter.Formatter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import net.java.ao.ManyToMany;
import net.java.ao.OneToMany;
import net.java.ao.RawEntity;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ClassUtils;

public class EntityReflectionHelper {

    static Class<?> getInterface(Class<?> entityClass) {
        // Takes the first interface in declaration order; a class with no interfaces throws
        // ArrayIndexOutOfBoundsException.
        return entityClass.getInterfaces()[0];
    }

    static boolean isGetter(Method method) {
        // Only the name prefix is checked, not parameters or return type.
        return method.getName().startsWith("get");
    }

    static boolean isSetter(Method method) {
        return method.getName().startsWith("set");
    }

    static String inferFieldName(Method method) {
        // "getTestCase" and "setTestCase" both give "testCase"; a name shorter than four
        // characters throws StringIndexOutOfBoundsException.
        return "getID".equals(method.getName()) ? "id"
                : Character.toLowerCase(method.getName().charAt(3)) + method.getName().substring(4);
    }

    static boolean isPrimitiveType(Class<?> clazz) {
        // Primitives, their wrappers, String, and Date or any subclass of it count as scalar.
        return ClassUtils.isPrimitiveOrWrapper(clazz) || String.class.equals(clazz) || isDate(clazz);
    }

    static boolean isManyToMany(Method method) {
        return method.getAnnotation(ManyToMany.class) != null;
    }

    static boolean isOneToMany(Method method) {
        return method.getAnnotation(OneToMany.class) != null;
    }

    static boolean isOneToOne(Method method) {
        if(isManyToMany(method) || isOneToMany(method)) {
            return false;
        }

        // Enums and any other non-scalar type count as to-one here, so callers test for enums
        // first.
        if (isGetter(method) && !isPrimitiveType(method.getReturnType())) {
            return true;
        }

        if (isSetter(method) && method.getParameterTypes().length > 0 && !isPrimitiveType(method.getParameterTypes()[0])) {
            return true;
        }

        return false;
    }

    static Method getIdMethod(Class<?> entityClass) throws NoSuchMethodException {
        // If the first interface is RawEntity itself, getID is looked up on the class; otherwise
        // it is looked up on that first interface.
        return getInterface(entityClass).equals(RawEntity.class)
                ? entityClass.getDeclaredMethod("getID")
                : getInterface(entityClass).getDeclaredMethod("getID");
    }

    private static boolean isDate(Class<?> clazz) {
        if (Date.class.equals(clazz)) {
            return true;
        }
        // Walks the superclass chain; interfaces have no superclass and so return false.
        return clazz.getSuperclass() == null ? false : isDate(clazz.getSuperclass());
    }

    static Method inferGetterFromFieldName(Class<?> clazz, String fieldName) throws NoSuchMethodException {
        return inferGetterOrSetterFromFieldName(clazz, fieldName, true);
    }

    public static Method inferSetterFromFieldName(Class<?> clazz, String fieldName) throws NoSuchMethodException {
        return inferGetterOrSetterFromFieldName(clazz, fieldName, false);
    }

    private static Method inferGetterOrSetterFromFieldName(Class<?> clazz, String fieldName, boolean isGetter) throws NoSuchMethodException {
        // Field "testCase" gives "getTestCase" or "setTestCase"; a getter must take no parameters,
        // and the first one-parameter setter found in declared-method order is used.
        String getterName = (isGetter ? "get" : "set").concat(StringUtils.capitalize(fieldName));
        // Looks only at methods declared on the class itself: a getter with no parameters, or a
        // setter with exactly one parameter.
        if (isGetter) {
            return clazz.getDeclaredMethod(getterName);
        }
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(getterName) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        throw new NoSuchMethodException(getterName);
    }

    public static Object getIdMethodValue(Class<?> entityClass, RawEntity<?> entity) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getIdMethod(entityClass).invoke(entity);
    }

    static String applyFormatterAnnotationRule(Method method, Object input) throws InstantiationException, IllegalAccessException {
        // A new formatter is created through its no-argument constructor on each call, and it also
        // receives null input; without the annotation, null stays null.
        if (method.isAnnotationPresent(Formatter.class)) {
            Class<? extends ChangeHistoryFormatter> formatter = method.getAnnotation(Formatter.class).value();
            ChangeHistoryFormatter instance = formatter.newInstance();
            return instance.format(input);
        }
        return input == null ? null : input.toString();
    }

    static <T> String applyChangeHistoryAttributeAnnotationRule(Method method, Object genericEntity) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        @SuppressWarnings("unchecked") RawEntity<T> entity = (RawEntity<T>) genericEntity;

        // The cast above is unchecked, and a null entity is accepted and gives null.
        if (genericEntity == null) {
            return null;
        }

        if (method.isAnnotationPresent(ChangeHistoryAttribute.class)) {
            String attribute = method.getAnnotation(ChangeHistoryAttribute.class).value();
            // The getter is looked up on the runtime class of the entity, so the attribute must be
            // declared there.
            Method attributeGetter = inferGetterFromFieldName(entity.getClass(), attribute);
            // Returns null when the named attribute's value is null.
            Object value = attributeGetter.invoke(genericEntity);
            return value == null ? null : value.toString();
        }

        // Without the annotation, the related entity is shown by its ID as a string.
        return getIdMethodValue(entity.getEntityType(), entity).toString();
    }

    static Method inferGetterFromSetter(Method method) throws NoSuchMethodException {
        // A setter such as setName resolves to getName on the same declaring class.
        if (isGetter(method)) {
            return method;
        }

        return inferGetterFromFieldName(method.getDeclaringClass(), inferFieldName(method));
    }
}
