package com.zaldaria.atm.fileimporter.databuilder;

import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Selects field mappings by the fields their parsers handle.
 */
public class DataBuilderUtils {

    /**
     * The mappings whose matched field is one of the given fields, in mapping order.
     */
    public static ArrayList<FieldMappingElement> filterFieldMappings(List<FieldMappingElement> fieldMappings,
                                                                     List<TestCaseFieldParser> fieldParsers) {
        // A mapping listed twice is kept twice.
        List<String> fieldNames = fieldParsers.stream().map(TestCaseFieldParser::getFieldName).collect(Collectors.toList());
        return fieldMappings.stream()
                .filter(fieldMapping -> fieldNames.contains(fieldMapping.matchedFieldName))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The first mapping whose matched field is the given field, or null.
     */
    public static FieldMappingElement filterFieldMappings(List<FieldMappingElement> fieldMappings,
                                                          TestCaseFieldParser fieldParser) {
        // A null matched field name never matches; a parser with a null name throws.
        return fieldMappings.stream()
                .filter(fieldMapping -> fieldParser.getFieldName().equals(fieldMapping.matchedFieldName))
                .findFirst()
                .orElse(null);
    }
}
