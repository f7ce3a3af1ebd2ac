package com.zaldaria.tm4j.reports.dto;

/**
 * Common type of the attachments listed on test results and test script results.
 */
public interface AttachmentReport {
}
