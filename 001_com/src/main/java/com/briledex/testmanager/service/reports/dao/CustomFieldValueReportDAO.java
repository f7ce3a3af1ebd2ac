/*
 * Loads custom field values for a batch of test script results, each carrying its custom field's
 * id, name, type, index and archived flag. It then attaches each field's option list and groups
 * the values by test script result id. There are two queries, each run through
 * QueryUtils.findUsingPartitionFunction with an IN filter. The first covers the script result ids;
 * the second covers the distinct custom field ids found in those values. addCustomFieldOptions
 * changes the nested field DTOs in place, so it runs on the fetched list before the grouping.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.CustomFieldOptionReportDTO;
import com.zaldaria.tm4j.reports.dto.CustomFieldReportDTO;
import com.zaldaria.tm4j.reports.dto.CustomFieldValueReportDTO;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_OPTION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;

@Component
@Transactional
public class CustomFieldValueReportDAO {
    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public CustomFieldValueReportDAO(final DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
    }

    public Map<Number, List<CustomFieldValueReportDTO>> getAllGroupedByTestScriptResultIds(List<Number> testScriptResultIds) {
        // Every typed value column is selected for each row, whatever the field type. The inner
        // join drops any value whose custom field row does not exist.
        Function<List<Number>, List<CustomFieldValueReportDTO>> findCustomFieldValuesFn =
                partition -> (List<CustomFieldValueReportDTO>) databaseAccessor.run(connection ->
                        connection.select(Projections.bean(CustomFieldValueReportDTO.class,
                                CUSTOM_FIELD_VALUE.testScriptResultId().as("testScriptResultId"),
                                CUSTOM_FIELD_VALUE.stringValue().as("stringValue"),
                                CUSTOM_FIELD_VALUE.intValue().as("intValue"),
                                CUSTOM_FIELD_VALUE.dateValue().as("dateValue"),
                                CUSTOM_FIELD_VALUE.booleanValue().as("booleanValue"),
                                CUSTOM_FIELD_VALUE.decimalValue().as("decimalValue"),
                                Projections.bean(CustomFieldReportDTO.class,
                                        CUSTOM_FIELD.id().as("id"),
                                        CUSTOM_FIELD.name().as("name"),
                                        CUSTOM_FIELD.type().as("type"),
                                        CUSTOM_FIELD.index().as("index"),
                                        CUSTOM_FIELD.archived().as("archived")
                                ).as("customField")
                        ))
                                .from(CUSTOM_FIELD_VALUE)
                                .where(CUSTOM_FIELD_VALUE.testScriptResultId().in(partition))
                                .innerJoin(CUSTOM_FIELD_VALUE.customField(), CUSTOM_FIELD)
                                .fetch());

        List<CustomFieldValueReportDTO> customFieldValueReportDTOS = QueryUtils
                .findUsingPartitionFunction(findCustomFieldValuesFn, testScriptResultIds);
        // Options must be set before grouping; the grouped lists hold the same DTO objects, so the
        // options show up in the returned map.
        addCustomFieldOptions(customFieldValueReportDTOS);
        return customFieldValueReportDTOS.stream().collect(Collectors.groupingBy(CustomFieldValueReportDTO::getTestScriptResultId));
    }

    private void addCustomFieldOptions(List<CustomFieldValueReportDTO> customFieldValueReportDTOS) {
        // Field ids are deduplicated so each field's options are fetched once; for example, 50
        // values spread over 3 fields give 3 ids.
        List<Integer> customFieldIds = customFieldValueReportDTOS.stream()
                .map(cfv -> cfv.getCustomField().getId())
                .distinct()
                .collect(Collectors.toList());
        Function<List<Integer>, List<CustomFieldOptionReportDTO>> findCustomFieldOptions = objects ->
                (List<CustomFieldOptionReportDTO>) databaseAccessor.run(connection ->
                        connection.select(Projections.bean(CustomFieldOptionReportDTO.class,
                                CUSTOM_FIELD_OPTION.id().as("id"),
                                CUSTOM_FIELD_OPTION.name().as("name"),
                                CUSTOM_FIELD_OPTION.customFieldId().as("customFieldId")
                        ))
                                .from(CUSTOM_FIELD_OPTION)
                                .where(CUSTOM_FIELD_OPTION.customFieldId().in(objects))
                                .fetch());
        List<CustomFieldOptionReportDTO> customFieldOptionReportDTOS = QueryUtils
                .findUsingPartitionFunction(findCustomFieldOptions, customFieldIds);
        // Options are keyed by their custom field id, which matches the id read from each value's
        // nested field.
        Map<Integer, List<CustomFieldOptionReportDTO>> customFieldOptionsGroupedByCustomFieldId =
                customFieldOptionReportDTOS.stream().collect(Collectors.groupingBy(CustomFieldOptionReportDTO::getCustomFieldId));

        // A field with no options gets null from the map rather than an empty list. Values of the
        // same field receive the same list instance.
        customFieldValueReportDTOS.forEach(cfv ->
                cfv.getCustomField().setOptions(customFieldOptionsGroupedByCustomFieldId.get(cfv.getCustomField().getId())));
    }
}
