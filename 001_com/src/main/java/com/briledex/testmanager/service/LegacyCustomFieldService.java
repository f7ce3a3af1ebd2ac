/*
 * Manages custom field definitions per category and project, and copies custom field values onto
 * test script results. Creates validate the input, map it through DTOMapper, set the category and
 * save, then reread the row. Updates change options through CustomValueOptionsUpdate before
 * DTOMapper writes the rest, and deletes go through CustomFieldDelete. The mapper and DAO are
 * built in the constructor from the injected ActiveObjects, and the UserManager argument reaches
 * only the mapper.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.dao.CustomFieldDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.validation.fieldvalidator.LegacyCustomFieldValidator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class LegacyCustomFieldService {
    private final LegacyCustomFieldValidator legacyCustomFieldValidator;
    private final ActiveObjects activeObjects;
    private final DTOMapper<CustomFieldEntity, Integer> dtoMapper;
    private final CustomFieldDAO customFieldDAO;
    private final AttachmentFacade attachmentFacade;

    @Autowired
    public LegacyCustomFieldService(ActiveObjects activeObjects, UserManager userManager, AttachmentFacade attachmentFacade, LegacyCustomFieldValidator legacyCustomFieldValidator) {
        this.activeObjects = activeObjects;
        this.attachmentFacade = attachmentFacade;
        this.legacyCustomFieldValidator = legacyCustomFieldValidator;

        dtoMapper = new DTOMapper<>(activeObjects, userManager, this.attachmentFacade);
        customFieldDAO = new CustomFieldDAO(activeObjects);
    }

    /**
     * Validation runs before anything is written, so rejected input creates no row. The category
     * comes from the argument and is set after mapping.
     */
    public Map<String, Object> createCustomField(CustomFieldEntity.CustomFieldCategory customFieldCategory, Map<String, Object> fields) {
        legacyCustomFieldValidator.validateCreateCustomField(fields);
        CustomFieldEntity customFieldEntity = dtoMapper.mapFields(CustomFieldEntity.class, fields);
        customFieldEntity.setCategory(customFieldCategory);
        customFieldEntity.save();

        // Map fields from the item retrieved from DB so that default values are included in the result
        return new EntityMapper().mapFields(activeObjects.get(CustomFieldEntity.class, customFieldEntity.getID()));
    }

    /**
     * When fields is null, the EntityMapper gets a null matcher rather than a default one as in
     * IssueLinkService.
     */
    public Map<String, Object> getCustomField(int id, String fields) {
        CustomFieldEntity customFieldEntity = activeObjects.get(CustomFieldEntity.class, id);
        FieldMatcher fieldMatcher = fields != null ? new FieldMatcher(fields) : null;
        return new EntityMapper().filter(fieldMatcher).mapFields(customFieldEntity);
    }

    /**
     * Both category and project must match. The options of each field are sorted by ascending
     * index before mapping, so callers see them in index order.
     */
    public List<Map<String, Object>> getCustomFields(CustomFieldEntity.CustomFieldCategory customFieldCategory, int projectId) {
        CustomFieldEntity[] customFieldEntities = activeObjects.find(CustomFieldEntity.class,
                Query.select().where("CATEGORY = ? AND PROJECT_ID = ?", customFieldCategory, projectId));

        // Sort Custom Field Options
        for (CustomFieldEntity customField : customFieldEntities) {
            Arrays.sort(customField.getOptions(), new Comparator<CustomFieldOptionEntity>() {
                @Override
                public int compare(CustomFieldOptionEntity o1, CustomFieldOptionEntity o2) {
                    return o1.getIndex().compareTo(o2.getIndex());
                }
            });
        }

        return new EntityMapper().mapAll(customFieldEntities);
    }

    public void deleteCustomField(int customFieldId) {
        new CustomFieldDelete(customFieldId, customFieldDAO).delete();
    }

    /**
     * Options are updated before the remaining fields are mapped. DTOMapper receives only the
     * fields map, so customFieldId is used just for the options update and the reread that builds
     * the result.
     */
    public Map<String, Object> updateCustomField(int customFieldId, Map<String, Object> fields) {
        new CustomValueOptionsUpdate(customFieldId, fields, customFieldDAO).update();

        dtoMapper.mapFields(CustomFieldEntity.class, fields);
        return new EntityMapper().mapFields(activeObjects.get(CustomFieldEntity.class, customFieldId));
    }

    /**
     * Each map must hold its custom field ID as an Integer under "id"; any other type there throws
     * ClassCastException. Unlike updateCustomField, nothing is reread or returned.
     */
    public void updateCustomFields(List<Map<String, Object>> fields) {
        for (Map<String, Object> field : fields) {
            new CustomValueOptionsUpdate((Integer) field.get("id"), field, customFieldDAO).update();
            dtoMapper.mapFields(CustomFieldEntity.class, field);
        }
    }

    /**
     * Creates one new value row per source value, linked to the same custom field and to the given
     * test script result, and returns them in input order. An empty list creates nothing and
     * returns an empty list.
     */
    public List<CustomFieldValueEntity> createTestScriptResultCustomFieldValues(List<CustomFieldValueEntity> customFieldValueEntities, TestScriptResultEntity testScriptResult) {
        return customFieldValueEntities.stream()
                .map(
                        customFieldValueEntity -> {
                            CustomFieldValueEntity testScriptResultCustomFieldValue = activeObjects.create(CustomFieldValueEntity.class);
                            testScriptResultCustomFieldValue.setCustomField(customFieldValueEntity.getCustomField());
                            testScriptResultCustomFieldValue.setTestScriptResult(testScriptResult);
                            copyCustomFieldValues(customFieldValueEntity, testScriptResultCustomFieldValue);
                            testScriptResultCustomFieldValue.save();
                            return testScriptResultCustomFieldValue;
                        }
                ).collect(Collectors.toList());
    }

    /**
     * Only the five typed value slots are copied; the custom field and owner links of the target
     * are left for the caller to set.
     */
    public void copyCustomFieldValues(CustomFieldValueEntity sourceCustomFieldValue,
                                      CustomFieldValueEntity targetCustomFieldValue) {
        targetCustomFieldValue.setDecimalValue(sourceCustomFieldValue.getDecimalValue());
        targetCustomFieldValue.setStringValue(sourceCustomFieldValue.getStringValue());
        targetCustomFieldValue.setIntValue(sourceCustomFieldValue.getIntValue());
        targetCustomFieldValue.setDateValue(sourceCustomFieldValue.getDateValue());
        targetCustomFieldValue.setBooleanValue(sourceCustomFieldValue.getBooleanValue());
    }
}
