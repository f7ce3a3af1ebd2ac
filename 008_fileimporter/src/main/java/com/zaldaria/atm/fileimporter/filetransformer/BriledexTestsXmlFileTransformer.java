/*
 * Accepts an upload in this program's own XML format. The stream is copied to a temporary file,
 * which is refused if it has no bytes, cannot be unmarshalled, or holds no test cases. Otherwise
 * the same file is returned unchanged for the mappers and builder to read.
 */
package com.zaldaria.atm.fileimporter.filetransformer;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

/**
 * Checks that a file is in this program's XML format and holds test cases, and returns the file
 * itself unchanged.
 */
public class BriledexTestsXmlFileTransformer implements FileTransformer {

    private final String name;

    public BriledexTestsXmlFileTransformer(String name) {
        this.name = name;
    }

    @Override
    public File executeTransformation(InputStream inputStream, File tempDir) throws UnparseableFileException, EmptyFileException {
        File file;
        try {
            // Failing to copy the stream is not a format problem, so it is raised unchecked and
            // does not become Unparseable.
            file = FileTransformerUtils.inputStreamToFile(inputStream, tempDir, name);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return executeTransformation(file);
    }

    @Override
    public File executeTransformation(File file) throws UnparseableFileException, EmptyFileException {
        // Checked before parsing, so an empty upload is reported as empty and not as unparseable.
        if (file.length() == 0) {
            throw new EmptyFileException("XML file has no content.");
        }

        ProjectRoot projectRoot;
        try {
            projectRoot = BuilderUtils.unmarshall(file);
        } catch (JAXBException | XMLStreamException | RuntimeException e) {
            throw new UnparseableFileException(e);
        }

        // A well-formed file such as "<project><testCases/></project>" still ends here.
        if (projectRoot.testCases.isEmpty()) {
            throw new EmptyFileException("XML file has no test cases.");
        }

        return file;
    }
}
