/*
 * Holds two counts of test cases that depend on a dataset or dataset item: those not archived and
 * those archived. The static factory builds them from a map of test case id to archived flag. The
 * chained setters return the same instance, so both values can be set in one expression. equals
 * and hashCode compare both counts and treat two null counts as equal.
 */
package com.zaldaria.tm4j.core.dataset.dto;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DataSetTestCaseCountDto {
    private Long dependentTestCasesCount;
    private Long dependentArchivedTestCasesCount;

    /**
     * Counts the map entries under each archived flag; the keys are only counted, not kept.
     * Example: {5=false, 7=true, 9=false} gives 2 dependent and 1 archived, and an empty map gives
     * 0 and 0.
     */
    public static DataSetTestCaseCountDto createDataSetTestCaseCountDtoWithTestCaseIdWithArchiveMap(Map<Integer, Boolean> testCaseIdWithArchiveMap) {
        final Map<Boolean, Long> archiveWithCountMap =
                testCaseIdWithArchiveMap
                        .entrySet()
                        .stream()
                        .collect(Collectors.partitioningBy(Map.Entry::getValue, Collectors.counting()));
        return new DataSetTestCaseCountDto()
                .setDependentTestCasesCount(archiveWithCountMap.getOrDefault(false, 0L))
                .setDependentArchivedTestCasesCount(archiveWithCountMap.getOrDefault(true, 0L));
    }

    public Long getDependentTestCasesCount() {
        return dependentTestCasesCount;
    }

    public DataSetTestCaseCountDto setDependentTestCasesCount(Long dependentTestCasesCount) {
        this.dependentTestCasesCount = dependentTestCasesCount;
        return this;
    }

    public Long getDependentArchivedTestCasesCount() {
        return dependentArchivedTestCasesCount;
    }

    public DataSetTestCaseCountDto setDependentArchivedTestCasesCount(Long dependentArchivedTestCasesCount) {
        this.dependentArchivedTestCasesCount = dependentArchivedTestCasesCount;
        return this;
    }

    @Override
    public int hashCode() {
        // Null counts hash as 0, so a DTO with unset counts can still be hashed.
        int result = dependentTestCasesCount != null ? dependentTestCasesCount.hashCode() : 0;
        result = 31 * result + (dependentArchivedTestCasesCount != null ? dependentArchivedTestCasesCount.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataSetTestCaseCountDto)) return false;

        DataSetTestCaseCountDto that = (DataSetTestCaseCountDto) o;

        if (!Objects.equals(dependentTestCasesCount, that.dependentTestCasesCount)) return false;
        return Objects.equals(dependentArchivedTestCasesCount, that.dependentArchivedTestCasesCount);

    }
}
