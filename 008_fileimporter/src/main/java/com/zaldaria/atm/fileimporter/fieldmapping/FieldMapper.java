package com.zaldaria.atm.fileimporter.fieldmapping;

import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;

import java.io.File;
import java.util.List;

/**
 * Lists the columns or custom fields of an import file, to be mapped before the import.
 */
public interface FieldMapper {
    /**
     * The config supplies read settings such as header row and separator; the user fills in the
     * matched fields afterwards.
     */
    List<FieldMappingElement> createFieldMapping(File file, ImportConfig importConfig) throws Exception;
}
