/*
 * Applies a map of field names to values onto an ActiveObjects entity, creating or loading that
 * entity by the map's id entry. For each entry it finds a matching setter or relationship method
 * on the entity class, picks one FieldMapper strategy for it, sorts the mappers by priority and
 * runs them, recording change history when the entity class carries SaveHistory. Audit fields are
 * stamped when the entity is created or loaded, and the entity is saved at the end unless the
 * caller asks to skip it. Several mappers receive this object to reach ActiveObjects and the
 * attachment facade.
 */
package com.briledex.testmanager.model.mapper;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.model.activeobjects.AuditableEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.utils.DateUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.java.ao.DBParam;
import net.java.ao.Query;
import net.java.ao.RawEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DTOMapper<T extends RawEntity<K>, K> {

    private final ActiveObjects ao;
    private final UserManager userManager;
    private final AttachmentFacade attachmentFacade;

    @Autowired
    public DTOMapper(ActiveObjects ao, UserManager userManager, AttachmentFacade attachmentFacade) {
        this.ao = ao;
        this.userManager = userManager;
        this.attachmentFacade = attachmentFacade;
    }

    /**
     * Order of work: resolve the entity, build one mapper per recognised entry, sort, map with the
     * history handler, save history, then save. Entries matching no method and no additional field
     * are dropped silently, and the id entry selects the entity rather than being matched to a
     * setter.
     */
    public T mapFields(Class<T> entityClass, Map<String, Object> fields, boolean skipSave, FieldMappingRule... fieldMappingRules) {
        SubjectEntity subjectEntity = getOrCreateEntity(entityClass, fields.get("id"));
        List<FieldMapper> fieldMappers = createFieldMappers(subjectEntity, entityClass, fields, fieldMappingRules);

        // Mappers run in ascending priority order, so fields depending on other fields are mapped after them
        Collections.sort(fieldMappers, new Comparator<FieldMapper>() {
            @Override
            public int compare(FieldMapper o1, FieldMapper o2) {
                // Collections.sort is stable, so mappers with equal priority keep the map's
                // iteration order.
                return Integer.valueOf(o1.getPriority()).compareTo(o2.getPriority());
            }
        });

        final Object entityId = fields.get("id");

        final ChangeHistoryHandler historyHandler;
        SaveHistory annotation = entityClass.getAnnotation(SaveHistory.class);
        if (annotation != null) {
            // A null id counts as a create and any other id as an update, even when
            // CreateIfNotPresent creates a new row for that id.
            historyHandler = new ChangeHistoryHandler(ao, entityId == null ? ChangeHistoryEntity.HistoryType.CREATE : ChangeHistoryEntity.HistoryType.UPDATE);
        } else {
            historyHandler = null;
        }

        for (FieldMapper fieldMapper : fieldMappers) {
            // The handler is null for classes without SaveHistory, so every mapper has to accept a
            // null handler.
            fieldMapper.map(historyHandler);
        }

        if (historyHandler != null) {
            // History is written before the entity itself is saved, and needs a remote user
            // because its key is read here.
            historyHandler.saveChangeHistory(annotation.source(), userManager.getRemoteUser().getUserKey().toString(), subjectEntity.getEntity());
        }

        // With skipSave set, the caller is responsible for saving the entity.
        if (!skipSave) {
            subjectEntity.getEntity().save();
        }
        return subjectEntity.getEntity();
    }

    public T mapFields(Class<T> entityClass, Map<String, Object> fields, FieldMappingRule... fieldMappingRules) {
        return mapFields(entityClass, fields, false, fieldMappingRules);
    }

    public ActiveObjects getActiveObjects() {
        return this.ao;
    }

    public AttachmentFacade getAttachmentFacade() {
        return this.attachmentFacade;
    }

    /**
     * Pairs the resolved entity with whether this call created it; OneToManyFieldMapper is the
     * mapper that receives that flag.
     */
    private class SubjectEntity {
        private final T entity;
        private final boolean justCreated;

        public SubjectEntity(T entity, boolean justCreated) {
            this.entity = entity;
            this.justCreated = justCreated;
        }

        public T getEntity() {
            return entity;
        }

        public boolean isJustCreated() {
            return justCreated;
        }
    }

    /**
     * Three outcomes: no id creates a new row; an id found by ID lookup loads the first match; an
     * id not found creates a row with that ID when the class is annotated CreateIfNotPresent, and
     * otherwise throws NotFoundException.
     */
    private SubjectEntity getOrCreateEntity(Class<T> entityClass, Object entityId) {
        if (entityId == null) {
            T entity = checkAuditableEntity(ao.create(entityClass), true);
            return new SubjectEntity(entity, true);

        } else {
            T[] entityFound = ao.find(entityClass, Query.select().where("ID = ?", entityId));
            if (entityFound.length != 0) {
                T entity = checkAuditableEntity(entityFound[0], false);
                return new SubjectEntity(entity, false);

            } else if (entityClass.getAnnotation(CreateIfNotPresent.class) != null) {
                // entity class allows creating the missing entity with the given id
                T entity = checkAuditableEntity(ao.create(entityClass, new DBParam("ID", entityId)), true);
                return new SubjectEntity(entity, true);

            } else {
                throw new NotFoundException("Entity " + entityClass.getName() + " not found with id " + entityId);
            }
        }
    }

    private T checkAuditableEntity(T entity, boolean isNew) {
        // Only interfaces the entity type declares directly are checked, so a type reaching
        // AuditableEntity through another interface gets no audit stamps.
        if (Arrays.asList(entity.getEntityType().getInterfaces()).contains(AuditableEntity.class)) {
            AuditableEntity auditableEntity = (AuditableEntity) entity;
            // New entities get created stamps and loaded ones get updated stamps, both with the
            // current UTC date and the remote user's key.
            if (isNew) {
                auditableEntity.setCreatedOn(DateUtils.getCurrentUTCDate());
                auditableEntity.setCreatedBy(getRemoteUserKey());
            } else {
                auditableEntity.setUpdatedOn(DateUtils.getCurrentUTCDate());
                auditableEntity.setUpdatedBy(getRemoteUserKey());
            }
        }
        return entity;
    }

    private String getRemoteUserKey() {
        // Needs a logged-in remote user.
        return userManager.getRemoteUser().getUserKey().toString();
    }

    private List<FieldMapper> createFieldMappers(SubjectEntity subjectEntity, Class<T> entityClass, Map<String, Object> fields, FieldMappingRule[] fieldMappingRules) {
        List<FieldMapper> fieldMappers = new ArrayList<>();
        for (Entry<String, Object> fieldEntry : fields.entrySet()) {
            // Any failure while choosing a mapper, including an unsupported field, is rethrown
            // with the field name and value attached.
            try {
                Method method = getMethodForField(entityClass, fieldEntry.getKey());

                if (method != null) {
                    FieldMapper fieldMapper = getSuitableFieldMapper(subjectEntity, method, fieldEntry, fieldMappingRules);
                    fieldMappers.add(fieldMapper);
                } else if (isFieldAnnotatedAsAdditionFieldForClass(entityClass, fieldEntry.getKey())) {
                    // no mapping(setter) method, but it is additional field
                    FieldMappingRule fieldMappingRule = MappingRuleFieldMapper.getFieldMappingRule(fieldMappingRules, fieldEntry.getKey());
                    // An additional field with no matching rule has nothing to map it, so it is
                    // skipped.
                    if (fieldMappingRule == null) {
                        continue;
                    }
                    MappingRuleForAdditionalFieldMapper additionalFieldMapper = new MappingRuleForAdditionalFieldMapper(this, fieldMappingRule, subjectEntity.getEntity(), fieldEntry);

                    fieldMappers.add(additionalFieldMapper);
                }
            } catch (Exception e) {
                throw new RuntimeException("Error mapping field " + fieldEntry.getKey() + " with value " + fieldEntry.getValue(), e);
            }
        }
        return fieldMappers;
    }

    private boolean isFieldAnnotatedAsAdditionFieldForClass(Class<T> entityClass, String fieldName) {
        if (!entityClass.isAnnotationPresent(AdditionalMappedField.class)) {
            return false;
        }

        AdditionalMappedField additionalFieldAnnotation = entityClass.getAnnotation(AdditionalMappedField.class);
        // The annotation holds one comma-separated string, and names are compared exactly after
        // splitting, so "a,b" matches "b" but "a, b" does not.
        String[] additionalFields = additionalFieldAnnotation.fieldNames().split(",");

        return Arrays.stream(additionalFields)
                .filter(field -> field.equals(fieldName))
                .findFirst()
                .isPresent();
    }

    private FieldMapper getSuitableFieldMapper(SubjectEntity subjectEntity, Method method, Entry<String, Object> fieldEntry, FieldMappingRule[] fieldMappingRules) {
        // Checks run in a fixed order and the first match wins: the two entry-based checks come
        // before the checks on the method's type.
        if (NullValueFieldMapper.isSuitable(fieldEntry)) {
            return new NullValueFieldMapper<>(subjectEntity.getEntity(), method);
        }
        if (MappingRuleFieldMapper.isSuitable(fieldMappingRules, fieldEntry)) {
            return new MappingRuleFieldMapper<>(this, fieldMappingRules, subjectEntity.getEntity(), fieldEntry, method);
        }
        if (PrimitiveFieldMapper.isSuitable(method)) {
            return new PrimitiveFieldMapper<>(subjectEntity.getEntity(), method, fieldEntry);
        }
        if (EnumFieldMapper.isSuitable(method)) {
            return new EnumFieldMapper<>(subjectEntity.getEntity(), method, fieldEntry);
        }
        if (OneToOneFieldMapper.isSuitable(method)) {
            return new OneToOneFieldMapper<>(this, subjectEntity.getEntity(), method, fieldEntry);
        }
        if (OneToManyFieldMapper.isSuitable(method)) {
            return new OneToManyFieldMapper<>(this, subjectEntity.getEntity(), method, fieldEntry, subjectEntity.isJustCreated());
        }
        if (ManyToManyFieldMapper.isSuitable(method)) {
            return new ManyToManyFieldMapper<>(this, subjectEntity.getEntity(), method, fieldEntry);
        }
        // Reached when a method matched the field name but no mapper accepts it.
        throw new RuntimeException("Unsupported field " + fieldEntry.getKey() + " for entity type " + subjectEntity.getEntity().getClass().getName());
    }

    private Method getMethodForField(Class<T> entityClass, String fieldName) {
        if ("id".equals(fieldName)) {
            return null;
        }
        // getDeclaredMethods sees only methods declared on the entity class itself, and the first
        // setter or relationship method whose name matches is used.
        for (Method method : entityClass.getDeclaredMethods()) {
            if ((EntityReflectionHelper.isSetter(method) || EntityReflectionHelper.isOneToMany(method) || EntityReflectionHelper.isManyToMany(method)) && matchesFieldName(method, fieldName)) {
                return method;
            }
        }
        return null;
    }

    private boolean matchesFieldName(Method method, String fieldName) {
        // match the inferred field name, or the same name with an "Id" suffix
        if (EntityReflectionHelper.inferFieldName(method).equals(fieldName)) {
            return true;
        }
        // For a method whose inferred name is testCase, both testCase and testCaseId match.
        return fieldName.endsWith("Id") && EntityReflectionHelper.inferFieldName(method).concat("Id").equals(fieldName);
    }

}
