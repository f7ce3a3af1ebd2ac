/*
 * Renders the value of one named custom field for a row. The row's key picks its custom field
 * value tuples from a prebuilt map, and the first tuple whose field name matches is used. That
 * tuple's stored field type decides which value column is read and how it becomes text. Date and
 * multi-line text values go to the date and rich-text formatters. Select-list values are turned
 * from option ids into option names with a database query for each row.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberPath;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class CustomFieldFieldFormatter implements FieldFormatter {

    private final DatabaseAccessor databaseAccessor;
    private final NumberPath<Integer> expression;
    /**
     * Maps a row key to its value tuples, each holding the field's name, type and id next to the
     * typed value columns.
     */
    private final Map<Integer, List<Tuple>> groupedCustomFieldValues;
    private final String customFieldName;
    /**
     * Passed unchanged to the date formatter for date-type fields.
     */
    private final int timezoneOffset;

    public CustomFieldFieldFormatter(
            DatabaseAccessor databaseAccessor,
            NumberPath<Integer> expression,
            String customFieldName,
            Map<Integer, List<Tuple>> groupedCustomFieldValues,
            int timezoneOffset
    ) {
        this.databaseAccessor = databaseAccessor;
        this.expression = expression;
        this.customFieldName = customFieldName;
        this.groupedCustomFieldValues = groupedCustomFieldValues;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public String format(Tuple tuple) {
        List<Tuple> customFieldValues = groupedCustomFieldValues.get(tuple.get(expression));
        if (customFieldValues != null) {
            Optional<Tuple> customFieldValue = customFieldValues.stream()
                    .filter(cfv -> cfv.get(TQLTables.CUSTOM_FIELD.name()).equals(customFieldName))
                    .findFirst();

            // Null results both when the row has no custom values and when none of them carries
            // this field's name.
            return customFieldValue.isPresent() ? getCustomFieldValue(customFieldValue.get()) : null;
        }

        return null;
    }

    private String getCustomFieldValue(Tuple customFieldValue) {
        // The type column is compared with each enum constant's string form in turn. A type that
        // matches none of them falls through to a null cell.
        if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.CHECKBOX.toString())) {
            Boolean booleanValue = customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue());
            // An unset checkbox is exported as "false" rather than as an empty cell.
            return booleanValue != null ? booleanValue.toString() : new Boolean(false).toString();
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.DATE.toString())) {
            // Reads the date column of the same tuple, with this formatter's timezone offset
            // applied.
            return new DateFieldFormatter(TQLTables.CUSTOM_FIELD_VALUE.dateValue(), timezoneOffset)
                    .format(customFieldValue);
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.DECIMAL.toString())) {
            // The decimal and number branches cast the raw column value, so a null value gives a
            // null cell rather than "null".
            Double decimal = (Double) customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.decimalValue());
            return decimal != null ? decimal.toString() : null;
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.NUMBER.toString())) {
            Integer integerValue = (Integer) customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.intValue());
            return integerValue != null ? integerValue.toString() : null;
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.SINGLE_LINE_TEXT.toString())
                || customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.USER_LIST.toString())) {
            // Single-line text and user-list values are both output exactly as stored.
            return customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue());
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.MULTI_LINE_TEXT.toString())) {
            // Multi-line text is stored as markup and rendered to plain text here.
            return new RichTextFieldFormatter(TQLTables.CUSTOM_FIELD_VALUE.stringValue())
                    .format(customFieldValue);
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.toString())) {
            return valueForSingleChoice(customFieldValue);
        } else if (customFieldValue.get(TQLTables.CUSTOM_FIELD.type())
                .equals(CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.toString())) {
            return valueForMultiChoice(customFieldValue);
        }

        return null;
    }

    /**
     * Runs one query per call, so each multi-choice cell costs a round trip to the database.
     */
    private String valueForMultiChoice(Tuple customFieldValue) {
        if (customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue()) == null) {
            return null;
        }

        // Selected option ids are stored as a dash-separated string
        List<Integer> optionsIds = Arrays.stream(
                customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue()).split("-")
        ).filter(stringValue -> !StringUtils.isEmpty(stringValue))
                .map(stringValue -> Integer.valueOf(stringValue))
                .collect(Collectors.toList());


        // Empty pieces from leading, trailing or doubled dashes are dropped before parsing, so
        // "-3-7-" yields [3, 7]. The query matches only options of this field's id, and ids with
        // no matching option are left out.
        List<String> optionNames = databaseAccessor.run(connection -> connection
                .select(TQLTables.CUSTOM_FIELD_OPTION.name())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId()
                        .eq(customFieldValue.get(TQLTables.CUSTOM_FIELD.id()))
                )
                .where(TQLTables.CUSTOM_FIELD_OPTION.id().in(optionsIds))
                .fetch()
        );

        // Names are joined in the order the query returns them, which need not be the order of
        // selection. If no option matches, the result is an empty string, not null.
        return optionNames.stream().collect(Collectors.joining(","));
    }

    private String valueForSingleChoice(Tuple customFieldValue) {
        // The selected option's id is stored in the integer column. The query is limited to this
        // field's options, and fetchOne gives null when nothing matches.
        if (customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.intValue()) == null) {
            return null;
        }

        return databaseAccessor.run(connection -> connection
                .select(TQLTables.CUSTOM_FIELD_OPTION.name())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId()
                        .eq(customFieldValue.get(TQLTables.CUSTOM_FIELD.id()))
                )
                .where(TQLTables.CUSTOM_FIELD_OPTION.id()
                        .eq(customFieldValue.get(TQLTables.CUSTOM_FIELD_VALUE.intValue()))
                )
                .fetchOne()
        );
    }

}
