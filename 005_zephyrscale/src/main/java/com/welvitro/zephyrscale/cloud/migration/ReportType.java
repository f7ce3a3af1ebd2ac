/*
 * Tells whether an ErrorReport's entries come from the export or the import side.
 */
package com.welvitro.zephyrscale.cloud.migration;

public enum ReportType {

    EXPORT, IMPORT;
}
