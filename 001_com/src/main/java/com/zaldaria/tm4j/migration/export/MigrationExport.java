/*
 * Contract for one exporter: turns the export data into named files, reporting problems to the
 * given ErrorReport.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.ExportData;

import java.io.File;
import java.util.Map;

public interface MigrationExport {
    Map<String, File> export(ExportData exportData, ErrorReport errorReport);
}
