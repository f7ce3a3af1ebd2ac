package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.elements.GenericDataElement;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Helpers shared by the field mappers, data mappers and data builders.
 */
public class BuilderUtils {
    private static final String NULL_CHARACTER = "\u0000";

    /**
     * Drops NUL characters, which XML cannot hold.
     */
    public static String replaceNullCharacter(String value) {
        return value.replace(NULL_CHARACTER, "");
    }

    /**
     * Reads a file of this program's XML format. Document type declarations and external entities
     * are not resolved.
     */
    public static ProjectRoot unmarshall(File file) throws JAXBException, XMLStreamException {
        XMLInputFactory inputFactory = XMLInputFactory.newFactory();
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        try (InputStream inputStream = new FileInputStream(file)) {
            XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
            return JAXBContext.newInstance(ProjectRoot.class).createUnmarshaller()
                    .unmarshal(reader, ProjectRoot.class).getValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The names of the data elements, in the same order, so a name's index is its element's index.
     */
    public static List<String> getStringListBasedOnObjectAttribute(List<GenericDataElement> dataElements) {
        return dataElements.stream()
                .map(dataElement -> dataElement == null ? null : dataElement.name)
                .collect(Collectors.toList());
    }
}
