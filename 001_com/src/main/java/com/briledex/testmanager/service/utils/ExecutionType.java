/*
 * Maps each report format to the regex that zip entry names must end with. CUCUMBER and CUSTOM
 * share \.json.
 */
package com.briledex.testmanager.service.utils;

public enum ExecutionType {
    CUCUMBER("\\.json"),
    JUNIT("\\.xml"),
    CUSTOM("\\.json");

    private final String fileExtensionRegex;

    ExecutionType(String fileExtensionRegex) {
        this.fileExtensionRegex = fileExtensionRegex;
    }

    public String getFileExtensionRegex() {
        return fileExtensionRegex;
    }
}
