package com.zaldaria.tm4j.reports.utils;

/**
 * Report options passed in from requests.
 */
public class ReportSettings {

    /**
     * Length of the buckets that over-time reports group dates into.
     */
    public enum Period {
        DAY, WEEK, MONTH
    }

    /**
     * Trace link types, named as the system keys stored for them.
     */
    public enum TraceLinkType {
        /**
         * The constant name is the stored key, so renaming it changes which key it stands for.
         */
        COVERAGE
    }
}
