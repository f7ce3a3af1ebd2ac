package com.zaldaria.atm.fileimporter.databuilder;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;

import java.io.File;

/**
 * Reads the test cases of an import file.
 */
public interface DataBuilder {
    /**
     * Declares Exception so each format can throw its own checked errors.
     */
    ProjectRoot createProjectRoot(File file, ImportConfig importConfig) throws Exception;
}
