/*
 * Holds a shared date-time pattern with milliseconds and a numeric zone offset.
 */
package com.zaldaria.cloud.jira;

public interface Constants {
    String ISO_8601_DATE_TIME_FORMAT_WITH_Z = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
}
