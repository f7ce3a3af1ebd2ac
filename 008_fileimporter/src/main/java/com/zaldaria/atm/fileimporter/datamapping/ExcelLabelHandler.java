/*
 * Splits a comma-separated label cell into labels, dropping blank pieces, trimming each and
 * turning every inner whitespace character into an underscore, e.g. " smoke test, ,ui " gives
 * smoke_test and ui; null or blank input gives an empty list.
 */
package com.zaldaria.atm.fileimporter.datamapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ExcelLabelHandler {
    public static List<String> handleLabelsValue(String labelsAsString) {
        if (StringUtils.isBlank(labelsAsString))
            return new ArrayList<>();
        return Arrays.stream(labelsAsString.split(","))
                .filter(StringUtils::isNotBlank)
                .map(label -> label.trim().replaceAll("\\s", "_"))
                .collect(Collectors.toList());
    }
}
