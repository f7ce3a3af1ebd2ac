/*
 * Replaces an entity's one-to-many children with the list of maps held in the DTO field. The child
 * class is the component type of the getter's array return type. The child's back-reference setter
 * is found by turning the OneToMany reverse getter name into a "set" name. For an existing parent,
 * children whose id is missing from the new list are first deleted or unlinked. Then every map is
 * built into an entity through dtoMapper.mapFields, linked to the parent and saved. When the
 * handler accepts items, a Mapper-annotated ChangeHistoryMapper receives deletions, original
 * values and the new children.
 */
package com.briledex.testmanager.model.mapper;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.java.ao.OneToMany;
import net.java.ao.RawEntity;

public class OneToManyFieldMapper<T extends RawEntity<?>> implements FieldMapper {
    private final DTOMapper dtoMapper;
    private final T entity;
    private final Method method;
    private final Map.Entry<String, Object> fieldEntry;
    /**
     * True when the parent was just created, so there are no stored children to read, remove or
     * index.
     */
    private final boolean justCreated;

    public OneToManyFieldMapper(DTOMapper dtoMapper, T entity, Method method,
                                Map.Entry<String, Object> fieldEntry, boolean justCreated) {
        this.dtoMapper = dtoMapper;
        this.entity = entity;
        this.method = method;
        this.fieldEntry = fieldEntry;
        this.justCreated = justCreated;
    }

    public static boolean isSuitable(Method method) {
        return EntityReflectionHelper.isOneToMany(method);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            // Here method is the getter and returns an array of children, so its component type is
            // the child entity class used for mapping.
            Class<? extends RawEntity> dependencyClass = (Class<? extends RawEntity>) method.getReturnType().getComponentType();
            // Reads the reverse getter name from the OneToMany annotation on the getter.
            Method reverseMethod = getReverseMethod(dependencyClass, method.getAnnotation(OneToMany.class).reverse());

            ChangeHistoryMapper mapper = null;
            if (historyHandler != null && historyHandler.acceptHistoryItems() && method.isAnnotationPresent(Mapper.class)) {
                Class<? extends ChangeHistoryMapper> mapperClass = method.getAnnotation(Mapper.class).value();
                String fieldName = method.getAnnotation(Mapper.class).fieldname();
                mapper = mapperClass.getDeclaredConstructor(historyHandler.getClass(), String.class)
                        .newInstance(historyHandler, fieldName);
            }

            // Index of current children by numeric id, filled only when a history mapper exists,
            // so each incoming map can be paired with the child it replaces.
            Map<Integer, RawEntity<?>> rawEntitiesIndex = new HashMap<>();
            if (!justCreated) {
                // Current children are read before anything is unlinked, so the delete step and
                // the index both see the stored set.
                RawEntity<?>[] rawEntities = (RawEntity<?>[]) method.invoke(this.entity);
                deleteRemovedDependencies(method.getReturnType().getComponentType(), rawEntities,
                        (List<Map<String, Object>>) fieldEntry.getValue(), reverseMethod, mapper);
                if (mapper != null) {
                    for (RawEntity<?> entity : rawEntities) {
                        Object idMethodValue = EntityReflectionHelper.getIdMethodValue(entity.getEntityType(), entity);
                        // The id goes through toString and Integer.valueOf, so e.g. a Long 42 is
                        // stored under Integer 42.
                        rawEntitiesIndex.put(Integer.valueOf(idMethodValue.toString()), entity);
                    }
                }
            }

            for (Map<String, Object> value : (List<Map<String, Object>>) fieldEntry.getValue()) {
                if (mapper != null && !justCreated) {
                    // A map whose id matches no stored child, such as a new child without an id,
                    // gives null as the original value.
                    RawEntity<?> foundRawEntity = (RawEntity<?>) rawEntitiesIndex.get(value.get("id"));
                    mapper.setOriginalValue(foundRawEntity);
                }

                // Child maps are mapped with true and an empty rule array, so no mapping rules
                // apply to the children's own fields.
                RawEntity<?> rawEntity = dtoMapper.mapFields(dependencyClass, value, true, new FieldMappingRule[0]);
                // The back-reference is set after mapping and before save, so the saved child
                // points at this parent.
                reverseMethod.invoke(rawEntity, this.entity);

                rawEntity.save();

                if (mapper != null) {
                    mapper.addNewHistoryItem(rawEntity);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() +
                    " for field " + fieldEntry.getKey(), e);
        }
    }

    private void deleteRemovedDependencies(Class<?> entityClass, RawEntity<?>[] entities,
                                           List<Map<String, Object>> newEntityList, Method reverseMethod,
                                           ChangeHistoryMapper mapper) throws
            InvocationTargetException, IllegalAccessException, NoSuchMethodException {

        // Lists.transform gives a lazy view, so each contains call reapplies the function. A
        // stored child is kept when its id equals, by equals, some map's "id" value.
        List<Object> ids = Lists.transform(newEntityList, new Function<Map<String, Object>, Object>() {
            @Override
            public Object apply(@Nullable Map<String, Object> input) {
                return input.get("id");
            }
        });

        final Method getIdMethod = EntityReflectionHelper.getIdMethod(entityClass);
        for (RawEntity<?> entity : entities) {
            if (!ids.contains(getIdMethod.invoke(entity))) {
                if (mapper != null) {
                    mapper.addDeletionHistoryItem(entity);
                }

                // The annotation is read from the child's reverse setter. When it is present, its
                // listener is created through a no-argument constructor, told the child id, and
                // the row is deleted. Otherwise the child is only unlinked by setting its
                // back-reference to null and saving it.
                DeleteEntityOnSettingNull deleteAnnotation = reverseMethod.getAnnotation(DeleteEntityOnSettingNull.class);
                if (deleteAnnotation != null) {
                    try {
                        deleteAnnotation.listener().newInstance()
                                .onDelete(getIdMethod.invoke(entity), dtoMapper.getActiveObjects(), dtoMapper.getAttachmentFacade());
                    } catch (InstantiationException e) {
                        throw new RuntimeException(e);
                    }
                    dtoMapper.getActiveObjects().delete(entity);
                } else {
                    reverseMethod.invoke(entity, new Object[]{null});
                    entity.save();
                }

            }
        }
    }

    private Method getReverseMethod(Class<? extends RawEntity> entityClass, String reverseGetterMethod) {
        Method[] declaredMethods = entityClass.getDeclaredMethods();

        for (Method method : declaredMethods) {
            // For example, reverse "getParent" gives "setParent"; substring(3) drops the first
            // three characters whatever they are. Only methods declared directly on the class are
            // searched, and null is returned when none match.
            if (method.getName().equals("set" + reverseGetterMethod.substring(3))) {
                return method;
            }
        }

        return null;
    }
}
