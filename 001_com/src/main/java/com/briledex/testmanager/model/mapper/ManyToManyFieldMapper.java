/*
 * Brings an entity's many-to-many relation in line with a list of field maps, using the join
 * entity class and the reverse and through getter names from @ManyToMany. Each map whose id is not
 * already linked gets a new join entity, pointing at the owner and at the dependency that
 * DTOMapper builds from the map, which is then saved. Links whose ids are absent from the input
 * are deleted afterwards in one find-and-delete on the join table.
 */
package com.briledex.testmanager.model.mapper;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.google.common.base.CaseFormat;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.java.ao.DBParam;
import net.java.ao.ManyToMany;
import net.java.ao.RawEntity;

import org.apache.commons.lang.ArrayUtils;

public class ManyToManyFieldMapper<T extends RawEntity<?>> implements FieldMapper {
    private final DTOMapper dtoMapper;
    private final T entity;
    private final Method method;
    private final Map.Entry<String, Object> fieldEntry;

    public ManyToManyFieldMapper(DTOMapper dtoMapper, T entity, Method method, Map.Entry<String, Object> fieldEntry) {
        this.dtoMapper = dtoMapper;
        this.entity = entity;
        this.method = method;
        this.fieldEntry = fieldEntry;
    }

    public static boolean isSuitable(Method method) {
        return EntityReflectionHelper.isManyToMany(method);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            ManyToMany annotation = method.getAnnotation(ManyToMany.class);
            Class<? extends RawEntity<?>> relationshipClass = annotation.value();

            // Setter names replace the "get" prefix, so reverse "getTestCase" gives "setTestCase";
            // the reverse setter takes the owner's entity type, and the through setter takes the
            // through getter's return type.
            String annotationReverseSetter = "set" + annotation.reverse().substring(3);
            String annotationThroughGetter = annotation.through();
            String annotationThroughSetter = "set" + annotation.through().substring(3);

            Method entitySetterMethod = relationshipClass.getMethod(annotationReverseSetter, entity.getEntityType());
            Method dependencySetterMethod = relationshipClass.getMethod(annotationThroughSetter, relationshipClass.getMethod(annotationThroughGetter).getReturnType());

            @SuppressWarnings("unchecked")
            Class<? extends RawEntity<?>> dependencyClass =
                (Class<? extends RawEntity<?>>) method.getReturnType().getComponentType();

            @SuppressWarnings("unchecked")
            RawEntity<?>[] currentDependencies = (RawEntity<?>[]) method.invoke(entity);
            ArrayList<Object> dependenciesIds = new ArrayList<>();
            Method idMethod = EntityReflectionHelper.getIdMethod(dependencyClass);
            for (RawEntity<?> currentDependency : currentDependencies) {
                dependenciesIds.add(idMethod.invoke(currentDependency));
            }

            ArrayList<Object> alreadyExistingDependencyIds = new ArrayList<>();

            @SuppressWarnings("unchecked")
            List<Map<String, Object>> nestedFields = (List<Map<String, Object>>) fieldEntry.getValue();
            // Every map is passed to dtoMapper.mapFields, including maps whose id is already
            // linked.
            for (Map<String, Object> value : nestedFields) {
                RawEntity<?> rawEntity = dtoMapper.mapFields(dependencyClass, value);

                // Matching uses equals, so the map's id must have the same boxed type as the getID
                // result.
                if (value.get("id") != null && dependenciesIds.contains(value.get("id"))) {
                    alreadyExistingDependencyIds.add(value.get("id"));
                    continue;
                }

                RawEntity<?> relationship = dtoMapper.getActiveObjects().create((Class) relationshipClass, new DBParam[0]);

                entitySetterMethod.invoke(relationship, entity);
                dependencySetterMethod.invoke(relationship, rawEntity);

                relationship.save();
            }

            // With current links [1, 2, 3] and input ids 2, 3 and one map without an id, 2 and 3
            // are kept, one link is created, and [1] is left to delete.
            dependenciesIds.removeAll(alreadyExistingDependencyIds);

            if (dependenciesIds.isEmpty()) {
                return;
            }

            // Column names come from the getter names, for example "TestCaseId", converted from
            // camel case to upper underscore case.
            String idFieldEntity = CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, annotation.reverse().substring(3) + "Id");
            String idFieldRelationship = CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, annotation.through().substring(3) + "Id");

            Object entityId = EntityReflectionHelper.getIdMethod(entity.getEntityType()).invoke(entity);

            String criteria = idFieldEntity + " = ? AND "
                + idFieldRelationship + " IN (" + QueryUtils.queryPlaceholder(dependenciesIds) + ")";

            // The parameters are the owner's ID followed by the stale dependency IDs, in the order
            // of the criteria placeholders.
            dtoMapper.getActiveObjects().delete(
                dtoMapper.getActiveObjects().find(
                    (Class) relationshipClass,
                    criteria,
                    ArrayUtils.addAll(new Object[]{ entityId }, dependenciesIds.toArray())
                )
            );
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() + " for field " + fieldEntry.getKey(), e);
        }
    }
}
