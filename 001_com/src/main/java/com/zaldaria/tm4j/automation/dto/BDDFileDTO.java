package com.zaldaria.tm4j.automation.dto;

import java.io.File;

/**
 * A feature file to put in the export zip under the given entry name.
 */
public class BDDFileDTO {

    /**
     * The entry name inside the zip, which may differ from the file's own name.
     */
    private final String name;

    private final File file;

    public BDDFileDTO(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

}
