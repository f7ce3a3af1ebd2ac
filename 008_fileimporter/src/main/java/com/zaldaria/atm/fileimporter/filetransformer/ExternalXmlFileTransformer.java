/*
 * Imports another tool's XML export. The upload is copied to a temporary file and run through the
 * stylesheet named after the source. The output goes to a new temporary .xml file in the same
 * directory, and the input is deleted. The output is then handed to
 * BriledexTestsXmlFileTransformer, so it passes the same empty and parse checks as a direct upload
 * of this format. That file is returned.
 */
package com.zaldaria.atm.fileimporter.filetransformer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Turns another tool's XML export into this program's XML format with that source's stylesheet
 * (source + ".xsl" beside this class), then checks the result as an upload in this format.
 */
public class ExternalXmlFileTransformer implements FileTransformer {

    private final String name;
    private final String source;

    public ExternalXmlFileTransformer(String name, String source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public File executeTransformation(InputStream inputStream, File tempDir) throws UnparseableFileException, EmptyFileException {
        File file;
        try {
            file = FileTransformerUtils.inputStreamToFile(inputStream, tempDir, name);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return executeTransformation(file);
    }

    /**
     * The transformed file replaces the given one, which is deleted.
     */
    @Override
    public File executeTransformation(File file) throws UnparseableFileException, EmptyFileException {
        if (file.length() == 0) {
            throw new EmptyFileException("XML file has no content.");
        }

        File transformedFile;
        // The stylesheet is loaded relative to this class's package and closed when the block
        // ends.
        try (InputStream stylesheet = getClass().getResourceAsStream(source + ".xsl")) {
            // All factory settings must be made before newTransformer compiles the stylesheet,
            // since the transformer is built from them.
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer transformer = transformerFactory.newTransformer(new StreamSource(stylesheet));

            // Created beside the input, so the upload's temporary directory holds both files until
            // the input is deleted.
            transformedFile = File.createTempFile(name, ".xml", file.getParentFile());
            transformer.transform(new StreamSource(file), new StreamResult(transformedFile));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (TransformerException e) {
            throw new UnparseableFileException(e);
        }
        // This line is reached only after a successful transform, because both catch branches
        // throw. The TestLink test expects one file left in the directory afterwards.
        file.delete();

        // A transform that produces no test cases, as the TestRail "<sections/>" upload does, is
        // refused here as empty.
        return new BriledexTestsXmlFileTransformer(name).executeTransformation(transformedFile);
    }
}
