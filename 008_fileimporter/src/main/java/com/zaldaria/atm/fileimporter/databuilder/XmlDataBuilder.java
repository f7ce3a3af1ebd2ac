package com.zaldaria.atm.fileimporter.databuilder;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

/**
 * Reads a file of this program's XML format, as every XML source is transformed into it on upload.
 */
public class XmlDataBuilder implements DataBuilder {

    /**
     * The import config is ignored; the file is read as it is.
     */
    @Override
    public ProjectRoot createProjectRoot(File file, ImportConfig importConfig) throws JAXBException, XMLStreamException {
        // Each call reads and parses the whole file again.
        return BuilderUtils.unmarshall(file);
    }
}
