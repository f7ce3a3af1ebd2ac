/*
 * Builds the EntityMapper that turns a batch of test case entities into maps for TQL search,
 * attaching rules that load labels and custom field values for that batch. Three fields are
 * rejected on every call, and a caller-supplied field list narrows the output further when one is
 * given.
 */
package com.zaldaria.tm4j.legacy.testcase.fieldsresolver;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.CustomFieldValuesFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;

import java.util.List;

import javax.inject.Inject;

import net.java.ao.Query;

import org.springframework.stereotype.Component;

@Component
public class TestCaseFieldsResolver {

    private final ActiveObjects activeObjects;

    @Inject
    public TestCaseFieldsResolver(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public EntityMapper resolveForSearchTestCasesByTQL(TestCaseEntity[] testCaseEntities, String fields) {
        // Both rules receive the whole entity array so they can load related rows for the batch at
        // once; the lambda gives the test case ID each custom field value belongs to, and the
        // method reference below supplies the query.
        FieldMappingRule[] fieldMappingRules = {
                new LabelsFieldMappingRule(testCaseEntities, activeObjects),
                new CustomFieldValuesFieldMappingRule(testCaseEntities, cfv -> cfv.getTestCase().getID(), this::findCustomFieldValueEntitiesByTestCaseIds)
        };

        // These three fields are rejected on every call, before any caller filter is added; the
        // matcher takes them as one comma-separated string.
        FieldMatcher defaultRejectedFields = new FieldMatcher("testResults,status.group,priority.group");

        EntityMapper entityMapper = new EntityMapper(fieldMappingRules)
                .reject(defaultRejectedFields);

        // A null or empty fields string adds no filter, so only the rejection above limits the
        // output.
        if (fields != null && !fields.isEmpty()) {
            entityMapper.filter(new FieldMatcher(fields));
        }

        return entityMapper;
    }

    private CustomFieldValueEntity[] findCustomFieldValueEntitiesByTestCaseIds(List<Integer> testCaseIds) {
        // An empty ID list returns an empty array without querying, so no IN clause with zero
        // values is built.
        if (testCaseIds.isEmpty()) {
            return new CustomFieldValueEntity[]{};
        }

        // Selects every custom field value whose TEST_CASE_ID column is in the given list.
        return activeObjects.find(
                CustomFieldValueEntity.class,
                QueryUtils.addInClause(
                        Query.select(),
                        "TEST_CASE_ID",
                        testCaseIds
                )
        );
    }
}
