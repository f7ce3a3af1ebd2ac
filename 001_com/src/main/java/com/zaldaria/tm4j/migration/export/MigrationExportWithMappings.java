/*
 * Exporter variant that also receives a caller-supplied mappings object of type P along with the
 * export data and report.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.ExportData;

import java.io.File;
import java.util.Map;

public interface MigrationExportWithMappings<P> {
    Map<String, File> exportWithProvidedMappings(ExportData exportData, ErrorReport errorReport, P mappings);
}
