package com.zaldaria.atm.fileimporter.datamapping;

import com.zaldaria.atm.fileimporter.elements.GenericDataElement;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class DataMappingUtils {

    /**
     * One element per distinct name, with the number of times it occurs in the values.
     */
    public static Collection<GenericDataElement> getNameAndOccurences(Set<String> names, List<String> values) {
        // Each name rescans all values, so the cost is names times values; a null name counts the
        // null values.
        return names.stream()
                .map(name -> new GenericDataElement(name, Collections.frequency(values, name)))
                .collect(Collectors.toList());
    }
}
