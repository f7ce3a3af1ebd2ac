/*
 * Holds the fixed name of the custom reports folder.
 */
package com.zaldaria.tm4j.common.constant;

public class FolderConstant {
    public static final String FOLDER_NAME_CUSTOM_REPORTS = "Custom Reports";
}
