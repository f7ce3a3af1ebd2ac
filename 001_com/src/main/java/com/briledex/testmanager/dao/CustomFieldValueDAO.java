/*
 * Loads custom field values for batches of test runs, test cases or test results and returns them
 * grouped by the owning entity's id. Each method wraps one query in a function over a partition of
 * ids. It passes that function with the full id list to QueryUtils.findUsingPartitionFunction, and
 * groups the List<Tuple> that comes back. The three methods differ only in the owner id column
 * they filter and group by. Values of archived custom fields are left out, and a null archived
 * flag counts as not archived.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;

@Component
public class CustomFieldValueDAO {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public CustomFieldValueDAO(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Callers read each Tuple with the same CUSTOM_FIELD and CUSTOM_FIELD_VALUE paths used in the
     * select: field id, name, type and index, the five typed value columns, and the test run id.
     */
    public Map<Integer, List<Tuple>> loadGroupedByTestRun(List<Integer> testRunIds) {
        // The lambda makes its own databaseAccessor.run call, so each partition it is applied to
        // becomes a separate query.
        Function<List<Integer>, List<Tuple>> findCustomFieldValuesFunction =
                testRunIdsPartition -> databaseAccessor.run(connection -> connection
                        .select(
                                CUSTOM_FIELD.id(),
                                CUSTOM_FIELD.name(),
                                CUSTOM_FIELD.type(),
                                CUSTOM_FIELD.index(),
                                CUSTOM_FIELD_VALUE.booleanValue(),
                                CUSTOM_FIELD_VALUE.dateValue(),
                                CUSTOM_FIELD_VALUE.decimalValue(),
                                CUSTOM_FIELD_VALUE.intValue(),
                                CUSTOM_FIELD_VALUE.stringValue(),
                                CUSTOM_FIELD_VALUE.testRunId())
                        .from(CUSTOM_FIELD_VALUE)
                        .where(CUSTOM_FIELD.archived().isFalse().or(CUSTOM_FIELD.archived().isNull()))
                        .where(CUSTOM_FIELD_VALUE.testRunId().in(testRunIdsPartition))
                        .innerJoin(CUSTOM_FIELD_VALUE.customField(), CUSTOM_FIELD)
                        .fetch()
                );

        List<Tuple> customFieldValues = QueryUtils.findUsingPartitionFunction(findCustomFieldValuesFunction, testRunIds);
        // The grouping key is built by turning the selected id into a string and parsing it as an
        // Integer, so any numeric column type whose text is a plain integer works. The IN filter
        // keeps null owner ids out of the rows. Test run ids that have no values do not become
        // keys, so get returns null for them.
        return customFieldValues.stream().collect(Collectors.groupingBy(cfv -> Integer.valueOf(cfv.get(CUSTOM_FIELD_VALUE.testRunId()).toString())));
    }

    /**
     * Same as loadGroupedByTestRun, but it selects, filters and groups by the test case id column.
     */
    public Map<Integer, List<Tuple>> loadGroupedByTestCase(List<Integer> testCaseIds) {
        Function<List<Integer>, List<Tuple>> findCustomFieldValuesFunction =
                testCaseIdsPartition -> databaseAccessor.run(connection -> connection
                        .select(
                                CUSTOM_FIELD.id(),
                                CUSTOM_FIELD.name(),
                                CUSTOM_FIELD.type(),
                                CUSTOM_FIELD.index(),
                                CUSTOM_FIELD_VALUE.booleanValue(),
                                CUSTOM_FIELD_VALUE.dateValue(),
                                CUSTOM_FIELD_VALUE.decimalValue(),
                                CUSTOM_FIELD_VALUE.intValue(),
                                CUSTOM_FIELD_VALUE.stringValue(),
                                CUSTOM_FIELD_VALUE.testCaseId())
                        .from(CUSTOM_FIELD_VALUE)
                        .where(CUSTOM_FIELD.archived().isFalse().or(CUSTOM_FIELD.archived().isNull()))
                        .where(CUSTOM_FIELD_VALUE.testCaseId().in(testCaseIdsPartition))
                        .innerJoin(CUSTOM_FIELD_VALUE.customField(), CUSTOM_FIELD)
                        .fetch()
                );

        List<Tuple> customFieldValues = QueryUtils.findUsingPartitionFunction(findCustomFieldValuesFunction, testCaseIds);
        // For example, rows for test case 7 with two fields and test case 9 with one give {7=[two
        // tuples], 9=[one tuple]}, and any other id from testCaseIds is absent from the map.
        return customFieldValues.stream().collect(Collectors.groupingBy(cfv -> Integer.valueOf(cfv.get(CUSTOM_FIELD_VALUE.testCaseId()).toString())));
    }

    /**
     * Test result variant; only the owner id column differs from the run and case methods.
     */
    public Map<Integer, List<Tuple>> loadGroupedByTestResult(List<Integer> testResultIds) {
        Function<List<Integer>, List<Tuple>> findCustomFieldValuesFunction =
                testResultIdsPartition -> databaseAccessor.run(connection -> connection
                        .select(
                                CUSTOM_FIELD.id(),
                                CUSTOM_FIELD.name(),
                                CUSTOM_FIELD.type(),
                                CUSTOM_FIELD.index(),
                                CUSTOM_FIELD_VALUE.booleanValue(),
                                CUSTOM_FIELD_VALUE.dateValue(),
                                CUSTOM_FIELD_VALUE.decimalValue(),
                                CUSTOM_FIELD_VALUE.intValue(),
                                CUSTOM_FIELD_VALUE.stringValue(),
                                CUSTOM_FIELD_VALUE.testResultId())
                        .from(CUSTOM_FIELD_VALUE)
                        .where(CUSTOM_FIELD.archived().isFalse().or(CUSTOM_FIELD.archived().isNull()))
                        .where(CUSTOM_FIELD_VALUE.testResultId().in(testResultIdsPartition))
                        .innerJoin(CUSTOM_FIELD_VALUE.customField(), CUSTOM_FIELD)
                        .fetch()
                );

        List<Tuple> customFieldValues = QueryUtils.findUsingPartitionFunction(findCustomFieldValuesFunction, testResultIds);
        // Grouping follows the same string-to-Integer conversion as the other two methods, here on
        // the test result id.
        return customFieldValues.stream().collect(Collectors.groupingBy(cfv -> Integer.valueOf(cfv.get(CUSTOM_FIELD_VALUE.testResultId()).toString())));
    }
}
