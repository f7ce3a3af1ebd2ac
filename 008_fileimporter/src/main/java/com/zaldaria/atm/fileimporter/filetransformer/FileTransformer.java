package com.zaldaria.atm.fileimporter.filetransformer;

import java.io.File;
import java.io.InputStream;

/**
 * Checks an uploaded file and turns it into the form its source is imported from.
 */
public interface FileTransformer {
    File executeTransformation(InputStream inputStream, File tempDir) throws UnparseableFileException, EmptyFileException;

    /**
     * The stream overloads first save the upload into tempDir and then call this one.
     */
    File executeTransformation(File file) throws UnparseableFileException, EmptyFileException;
}
