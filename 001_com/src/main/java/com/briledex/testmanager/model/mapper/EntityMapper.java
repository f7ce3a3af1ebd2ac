/*
 * Converts ActiveObjects entities into maps of field names to values by calling the getters
 * declared on each entity's first interface. mapFields and mapAll enter mapFieldsInternal, which
 * keeps the dotted path of the current field on an instance stack. Reject matchers, the optional
 * filter and field mapping rules are all checked against that path before a value is read. A
 * related entity or array of entities recurses into mapFieldsInternal with the same rules plus a
 * CircularReferenceFieldMappingRule for the getter being followed. The stack lives on the
 * instance, so concurrent calls on one mapper would mix their paths.
 */
package com.briledex.testmanager.model.mapper;

import com.google.common.base.Joiner;
import com.briledex.testmanager.model.mapper.rule.CircularReferenceFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Stack;

import net.java.ao.RawEntity;

import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.getInterface;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.inferFieldName;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.isGetter;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.isManyToMany;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.isOneToMany;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.isOneToOne;
import static com.briledex.testmanager.model.mapper.EntityReflectionHelper.isPrimitiveType;

public class EntityMapper {

    /**
     * A field is dropped when any of these matchers matches its dotted path; reject() appends, so
     * matchers accumulate.
     */
    private final List<FieldMatcher> rejectFieldMatchers;
    /**
     * Path from the root entity to the field being mapped, for example ["testCase", "folder",
     * "name"], joined as "testCase.folder.name" for matching; each push in mapFieldsInternal is
     * paired with a pop, and isCurrentFieldFiltered may replace the top element.
     */
    private final Stack<String> fieldNameStack;
    /**
     * When null, every field passes; otherwise a field must be named in it, as
     * isCurrentFieldFiltered decides, and only the latest filter() call counts.
     */
    private FieldMatcher filter;
    /**
     * Default rules, used only when mapFields is called without rules of its own.
     */
    private FieldMappingRule[] fieldMappingRules;

    public EntityMapper() {
        this.fieldMappingRules = new FieldMappingRule[0];
        this.rejectFieldMatchers = new ArrayList<>();
        this.fieldNameStack = new Stack<>();
    }

    public EntityMapper(FieldMappingRule... fieldMappingRules) {
        this.fieldMappingRules = fieldMappingRules;
        this.rejectFieldMatchers = new ArrayList<>();
        this.fieldNameStack = new Stack<>();
    }

    /**
     * Maps the entities in array order with the same rules; the first failure aborts the whole
     * list.
     */
    public List<Map<String, Object>> mapAll(RawEntity<?>[] entities, FieldMappingRule... fieldMappingRules) {
        ArrayList<Map<String, Object>> maps = new ArrayList<>();
        for (RawEntity<?> entity : entities) {
            maps.add(mapFields(entity, fieldMappingRules));
        }
        return maps;
    }

    public Map<String, Object> mapFields(RawEntity<?> entity, FieldMappingRule... fieldMappingRules) {
        try {
            // Passing any rules replaces the constructor rules entirely rather than adding to
            // them.
            return mapFieldsInternal(entity, fieldMappingRules.length == 0 ? this.fieldMappingRules : fieldMappingRules);
        } catch (Exception e) {
            if (entity != null) {
                throw new RuntimeException("There was an error while mapping " + getInterface(entity.getClass()).getName() + " entity's fields", e);
            }
            throw new RuntimeException("There was an error while mapping. Entity is missing", e);
        }
    }

    private Map<String, Object> mapFieldsInternal(RawEntity<?> entity, FieldMappingRule... fieldMappingRules) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        HashMap<String, Object> fieldMapping = new HashMap<>();
        // Only methods declared directly on the first interface are visited, so inherited getters
        // such as getID are not, which is why the id is added separately below.
        for (Method method : getInterface(entity.getClass()).getDeclaredMethods()) {
            // The name is pushed before validation because the reject, filter and rule lookups all
            // read the stack.
            this.fieldNameStack.push(inferFieldName(method));
            if (!isValidField(method, fieldMappingRules)) {
                this.fieldNameStack.pop();
                continue;
            }
            // Looked up after isValidField so it sees a top element that may have been renamed to
            // "...Id"; a matching rule takes over the field completely.
            FieldMappingRule fieldMappingRule = getFieldMappingRule(fieldMappingRules);
            Map.Entry<String, Object> mappedField = fieldMappingRule == null
                    ? mapField(entity, method, fieldMappingRules)
                    : mapFieldWithMappingRule(entity, method, fieldMappingRule);
            // Null means a null value, an empty collection or a rule that gave nothing, and the
            // key is then left out rather than mapped to null.
            if (mappedField != null) {
                fieldMapping.put(mappedField.getKey(), mappedField.getValue());
            }
            this.fieldNameStack.pop();
        }

        if (getInterface(entity.getClass()).isAnnotationPresent(AdditionalMappedField.class)) {
            handleAdditionalFields(entity, fieldMapping, fieldMappingRules);
        }

        // The id is added only when no getter produced it, and it still passes the reject and
        // filter checks under a path ending in "id", with no rules consulted.
        if (fieldMapping.get("id") == null) {
            this.fieldNameStack.push("id");
            if (!rejectCurrentField() && isCurrentFieldFiltered(null)) {
                fieldMapping.put("id", getIdFromSuperclass(entity));
            }
            this.fieldNameStack.pop();
        }
        return fieldMapping;
    }

    /**
     * Names are split on commas with no trimming, so "a, b" yields " b"; the filter is checked
     * against the bare name, not the dotted path, and a name with no rule of exactly that field
     * name adds nothing.
     */
    private void handleAdditionalFields(RawEntity<?> entity, HashMap<String, Object> fieldMapping, FieldMappingRule[] fieldMappingRules) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        AdditionalMappedField additionalField =
                getInterface(entity.getClass()).getAnnotation(AdditionalMappedField.class);
        String[] additionalFields = additionalField.fieldNames().split(",");
        for (String fieldName : additionalFields) {
            if (filter == null || filter.contains(fieldName)) {
                Optional<FieldMappingRule> fieldMappingRuleResult = Arrays.stream(fieldMappingRules)
                        .filter(mr -> mr.getFieldName().equals(fieldName)).findFirst();
                if (fieldMappingRuleResult.isPresent()) {
                    FieldMappingRule fieldMappingRule = fieldMappingRuleResult.get();
                    fieldMapping.put(fieldName, fieldMappingRule.getFieldValueFromEntity(this, entity, null));
                }
            }
        }
    }

    private boolean isValidField(Method method, FieldMappingRule... fieldMappingRules) {
        if (!isGetter(method)) {
            return false;
        }
        if (rejectCurrentField()) {
            return false;
        }
        if (!isCurrentFieldFiltered(method, fieldMappingRules)) {
            return false;
        }
        return !method.isAnnotationPresent(InternalField.class);
    }

    /**
     * With filter "owner.folderId", stack ["owner", "folder"] and no rule, "owner.folder" is not
     * listed but "owner.folderId" is, so the top becomes "folderId" and mapField later emits only
     * the folder's ID.
     */
    private boolean isCurrentFieldFiltered(Method method, FieldMappingRule... fieldMappingRules) {
        FieldMappingRule fieldMappingRule = getFieldMappingRule(fieldMappingRules);

        if (filter == null) {
            return true;
        }

        String fieldName = Joiner.on('.').join(this.fieldNameStack);

        // Admits the path when it is listed and either there is no rule or the rule's own field
        // name is not listed as well.
        if (filter.contains(fieldName) && (fieldMappingRule == null || !filter.contains(fieldMappingRule.getFieldName()))) {
            // Field can be filtered
            return true;
        }

        if (method != null && !isPrimitiveType(method.getReturnType())) {
            // Applies only to non-scalar getters, and when there is no rule.
            if (filter.contains(fieldName + "Id") && fieldMappingRule == null) {
                this.fieldNameStack.push(this.fieldNameStack.pop() + "Id");
                return true;
            }
        }

        // Field can be filtered by mapped field
        return fieldMappingRule != null && fieldMappingRule.getMappedFieldName() != null && filter.contains(fieldMappingRule.getMappedFieldName());
    }

    /**
     * Matches the full dotted path, not just the last name, against every reject matcher.
     */
    private boolean rejectCurrentField() {
        String fieldName = Joiner.on('.').join(this.fieldNameStack);

        for (FieldMatcher rejectFieldMatcher : rejectFieldMatchers) {
            if (rejectFieldMatcher.matchField(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rule "name" matches any field called name; rule "folder.name" matches only when the parent
     * element is "folder". The first match in array order wins, so caller rules come before the
     * circular rules that wrapFieldMappingRules appends.
     */
    private FieldMappingRule getFieldMappingRule(FieldMappingRule[] fieldMappingRules) {
        for (FieldMappingRule fieldMappingRule : fieldMappingRules) {
            if (fieldMappingRule.getFieldName().equals(this.fieldNameStack.lastElement())) {
                return fieldMappingRule;
            }
            if (   fieldMappingRule.getFieldName().contains(".")
                && this.fieldNameStack.size() > 1
                && fieldMappingRule.getFieldName().equals(this.fieldNameStack.elementAt(this.fieldNameStack.size() - 2) + "." + this.fieldNameStack.lastElement())) {
                return fieldMappingRule;
            }
        }
        return null;
    }

    private Map.Entry<String, Object> mapField(RawEntity<?> entity, Method method, FieldMappingRule... fieldMappingRules) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object fieldValue = method.invoke(entity);

        if (fieldValue == null) {
            return null;
        }

        // Enums are returned as the constant itself; only a return type of exactly Date is
        // formatted, so a getter declared with a Date subclass returns the raw object.
        if (isPrimitiveType(method.getReturnType()) || method.getReturnType().isEnum()) {
            if (Date.class.equals(method.getReturnType())) {
                return new AbstractMap.SimpleEntry<>(this.fieldNameStack.lastElement(),
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(fieldValue));
            }
            return new AbstractMap.SimpleEntry<>(this.fieldNameStack.lastElement(), fieldValue);
        }

        // A name ending in "Id", which is set by the filter rename, yields only the related
        // entity's ID; otherwise the entity is mapped as a nested map one level deeper.
        if (isOneToOne(method)) {
            if (this.fieldNameStack.lastElement().endsWith("Id")) {
                return new AbstractMap.SimpleEntry<>(this.fieldNameStack.lastElement(),
                        getId((RawEntity<?>) fieldValue));
            }
            return new AbstractMap.SimpleEntry<>(this.fieldNameStack.lastElement(),
                    mapFieldsInternal((RawEntity<?>) fieldValue, wrapFieldMappingRules(method, fieldMappingRules)));
        }

        // An empty array is left out of the map, like a null value.
        if (isOneToMany(method) || isManyToMany(method)) {
            RawEntity<?>[] nestedEntities = (RawEntity<?>[]) fieldValue;
            return nestedEntities.length == 0 ? null
                    : new AbstractMap.SimpleEntry<>(this.fieldNameStack.lastElement(),
                            mapNestedEntities(method, nestedEntities, fieldMappingRules));
        }

        throw new IllegalArgumentException("Field type unkown: " + fieldValue.getClass().getSimpleName());
    }

    /**
     * Builds a new array each call, with the given rules first and a circular rule for this getter
     * last, so each level of nesting carries one more such rule.
     */
    private FieldMappingRule[] wrapFieldMappingRules(Method method, FieldMappingRule[] fieldMappingRules) {
        List<FieldMappingRule> mappingRules = new ArrayList<>();
        if(fieldMappingRules != null) {
            mappingRules.addAll(Arrays.asList(fieldMappingRules));
        }
        mappingRules.add(new CircularReferenceFieldMappingRule(method));
        return mappingRules.toArray(new FieldMappingRule[0]);
    }

    /**
     * Reads getID declared on the first interface of the entity's type.
     */
    private Object getId(RawEntity<?> entity) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getInterface(entity.getEntityType()).getDeclaredMethod("getID").invoke(entity);
    }

    private List<Map<String, Object>> mapNestedEntities(Method method, RawEntity<?>[] fieldValue, FieldMappingRule... fieldMappingRules) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        List<Map<String, Object>> values = new ArrayList<>();
        for (RawEntity<?> nestedEntity : fieldValue) {
            values.add(mapFieldsInternal(nestedEntity, wrapFieldMappingRules(method, fieldMappingRules)));
        }
        return values;
    }

    /**
     * The key is the rule's mapped field name rather than the path name, so a rule can rename the
     * output field; a null result drops the field.
     */
    private Map.Entry<String, Object> mapFieldWithMappingRule(RawEntity<?> entity, Method method, FieldMappingRule fieldMappingRule) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object mappedValue = fieldMappingRule.getFieldValueFromEntity(this, entity, method);
        if (mappedValue != null) {
            return new AbstractMap.SimpleEntry<>(fieldMappingRule.getMappedFieldName(), mappedValue);
        }
        return null;
    }

    /**
     * Looks two interfaces up, the first interface of the entity's first interface, and uses
     * getMethod so an inherited public getID is found.
     */
    private Object getIdFromSuperclass(RawEntity<?> entity) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method getIdMethod = getInterface(getInterface(entity.getClass())).getMethod("getID");
        return getIdMethod.invoke(entity);
    }

    /**
     * Returns this so calls can be chained.
     */
    public EntityMapper reject(FieldMatcher fieldMatcher) {
        this.rejectFieldMatchers.add(fieldMatcher);
        return this;
    }

    /**
     * Replaces any earlier filter rather than combining with it.
     */
    public EntityMapper filter(FieldMatcher fieldMatcher) {
        this.filter = fieldMatcher;
        return this;
    }
}
