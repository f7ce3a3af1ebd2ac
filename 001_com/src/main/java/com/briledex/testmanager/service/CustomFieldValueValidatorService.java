/*
 * Checks that a project's required custom fields are supplied for test cases or test cycles, and
 * lists their names. Required fields are loaded by category (TEST_CASE for test cases, TEST_RUN
 * for test cycles), limited to the project and to fields that are required and not archived. Test
 * cases are checked through a caller-supplied predicate per field, and test cycles by field name.
 * Any missing fields raise RequiredCustomFieldsException carrying both a message and the list of
 * missing names.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.importer.kanoahtests.RequiredCustomFieldsException;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class CustomFieldValueValidatorService
{
    private final ActiveObjects activeObjects;

    @Autowired
    public CustomFieldValueValidatorService(ActiveObjects activeObjects)
    {
        this.activeObjects = activeObjects;
    }

    /**
     * The function is applied once to each required field, and a false result counts that field as
     * missing. For example, with required fields Priority and Owner where only Owner returns
     * false, the exception message ends with "Owner" and its list is ["Owner"].
     */
    public void validateIfAllRequiredCustomFieldsAreProvidedForTestCase(Integer projectId,
        Function<CustomFieldEntity, Boolean> isAllRequiredCustomFieldHasValue)
    {
        CustomFieldEntity[] requiredCustomFields = loadRequiredCustomFields(projectId,
            CustomFieldEntity.CustomFieldCategory.TEST_CASE);

        List<String> namesOfNotProvidedRequiredCustomFields =
            Arrays.stream(requiredCustomFields)
                .filter(requiredCustomField -> !isAllRequiredCustomFieldHasValue
                    .apply(requiredCustomField)).map(CustomFieldEntity::getName).collect(
                    Collectors.toList());

        // No exception is thrown when the project has no required test case fields.
        if (!namesOfNotProvidedRequiredCustomFields.isEmpty())
        {
            throw new RequiredCustomFieldsException(String
                .format("Required custom fields were not provided for custom fields: %s",
                    String.join(", ", namesOfNotProvidedRequiredCustomFields)),
                namesOfNotProvidedRequiredCustomFields);
        }
    }

    /**
     * Test cycle fields load under the TEST_RUN category. A field counts as provided when its name
     * is contained in presentCustomFields, so matching follows that collection's contains.
     */
    public void validateIfAllRequiredCustomFieldsAreProvidedForTestCycle(Integer projectId,
        Collection<String> presentCustomFields)
    {
        CustomFieldEntity[] requiredCustomFields = loadRequiredCustomFields(projectId,
            CustomFieldEntity.CustomFieldCategory.TEST_RUN);

        List<String> namesOfNotProvidedRequiredCustomFields =
            Arrays.stream(requiredCustomFields)
                .map(CustomFieldEntity::getName)
                .filter(requiredCustomFieldName -> !presentCustomFields.contains(requiredCustomFieldName))
                .collect(
                    Collectors.toList());

        if (!namesOfNotProvidedRequiredCustomFields.isEmpty())
        {
            throw new RequiredCustomFieldsException(String
                .format("Required Test Cycle custom fields were not provided for custom fields: %s",
                    String.join(", ", namesOfNotProvidedRequiredCustomFields)),
                namesOfNotProvidedRequiredCustomFields);
        }
    }

    /**
     * Returns names in the order ActiveObjects returns the rows. No filtering by value is done.
     */
    public List<String> getAllRequiredCustomFieldNamesForTestCases(Integer projectId)
    {
        return Arrays.stream(loadRequiredCustomFields(projectId,
            CustomFieldEntity.CustomFieldCategory.TEST_CASE)).map(CustomFieldEntity::getName)
            .collect(Collectors.toList());
    }

    public List<String> getAllRequiredCustomFieldNamesForTestCycles(Integer projectId)
    {
        return Arrays.stream(loadRequiredCustomFields(projectId,
            CustomFieldEntity.CustomFieldCategory.TEST_RUN)).map(CustomFieldEntity::getName)
            .collect(Collectors.toList());
    }

    /**
     * ARCHIVED may be NULL, and such fields count as not archived. The category is bound by its
     * toString form.
     */
    private CustomFieldEntity[] loadRequiredCustomFields(Integer projectId,
        CustomFieldEntity.CustomFieldCategory category)
    {
        net.java.ao.Query query = Query.select().where(
            "CATEGORY = ? AND PROJECT_ID = ? AND (ARCHIVED = ? OR ARCHIVED IS NULL) AND REQUIRED = ?",
            category.toString(), projectId, false, true);

        return activeObjects.find(CustomFieldEntity.class, query);
    }
}
