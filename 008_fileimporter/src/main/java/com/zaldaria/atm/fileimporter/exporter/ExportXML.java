/*
 * Writes a ProjectRoot to a file with JAXB as indented UTF-8. A custom escape handler lets CDATA
 * sections from ExportCdataAdapter through unescaped. The wrapped root is fixed at construction,
 * and exportToFile can be called with any target file; it returns that same file.
 */
package com.zaldaria.atm.fileimporter.exporter;

import com.zaldaria.atm.fileimporter.elements.ExportCdataAdapter;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.sun.xml.bind.marshaller.CharacterEscapeHandler;
import com.sun.xml.bind.marshaller.MinimumEscapeHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes a project's test cases in this program's XML format, which XmlDataBuilder reads back.
 */
public class ExportXML {

    private final ProjectRoot projectRoot;

    public ExportXML(ProjectRoot projectRoot) {
        this.projectRoot = projectRoot;
    }

    public File exportToFile(File file) throws JAXBException, IOException {
        // A new JAXBContext is built on every call, so nothing is shared between exports.
        Marshaller marshaller = JAXBContext.newInstance(ProjectRoot.class).createMarshaller();
        // The declared encoding matches the UTF-8 writer below, so the XML declaration agrees with
        // the bytes on disk.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, StandardCharsets.UTF_8.name());
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Text that ExportCdataAdapter wrapped in a CDATA section is written as it is; everything
        // else is escaped as usual.
        marshaller.setProperty(CharacterEscapeHandler.class.getName(), (CharacterEscapeHandler) (ch, start, length, isAttVal, out) -> {
            // The check runs on each text chunk that JAXB hands over. Attribute values are always
            // escaped, so only element text that begins with the CDATA marker, such as a test case
            // name, is passed through.
            if (!isAttVal && new String(ch, start, length).startsWith(ExportCdataAdapter.CDATA_START)) {
                out.write(ch, start, length);
            } else {
                MinimumEscapeHandler.theInstance.escape(ch, start, length, isAttVal, out);
            }
        });

        // The writer is closed even when marshal throws, and the file may then be left partly
        // written.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            marshaller.marshal(projectRoot, writer);
        }
        return file;
    }
}
