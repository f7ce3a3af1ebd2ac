package com.zaldaria.atm.fileimporter.datamapping;

import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;

import java.io.File;

/**
 * Finds the labels, components, statuses and priorities of an import file, to be mapped before the
 * import.
 */
public interface DataMapper {
    /**
     * Declares Exception so each format can throw its own checked errors.
     */
    DataMappingElement createDataMapping(File file, ImportConfig importConfig) throws Exception;
}
