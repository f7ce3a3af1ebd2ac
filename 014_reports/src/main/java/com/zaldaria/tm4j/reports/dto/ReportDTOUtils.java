package com.zaldaria.tm4j.reports.dto;

public class ReportDTOUtils {

    /**
     * Share of value in total as a percentage: percentage(4L, 1L) gives 25.0.
     */
    public static Double percentage(Long total, Long value) {
        return value * 100d / total;
    }
}
