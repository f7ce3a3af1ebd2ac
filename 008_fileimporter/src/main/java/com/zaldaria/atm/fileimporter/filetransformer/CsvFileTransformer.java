/*
 * Prepares a CSV upload for import. The input stream is written to a file in the temp directory
 * under the given name. The file is then accepted only if at least one CSV record can be read from
 * it. The same file is returned unchanged.
 */
package com.zaldaria.atm.fileimporter.filetransformer;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class CsvFileTransformer implements FileTransformer {

    private final String name;

    public CsvFileTransformer(String name) {
        this.name = name;
    }

    @Override
    public File executeTransformation(InputStream inputStream, File tempDir) throws UnparseableFileException, EmptyFileException {
        File file;
        try {
            // The configured name is used for the temp file. A write failure is rethrown unchecked
            // rather than as one of the declared exceptions.
            file = FileTransformerUtils.inputStreamToFile(inputStream, tempDir, name);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return executeTransformation(file);
    }

    @Override
    public File executeTransformation(File file) throws UnparseableFileException, EmptyFileException {
        CSVReader csvReader;
        try {
            // The reader is closed once the check is done, releasing the file handle.
            csvReader = new CSVReader(new FileReader(file));
        } catch (FileNotFoundException e) {
            // A missing file surfaces as a RuntimeException, not as an EmptyFileException.
            throw new RuntimeException(e);
        }

        try {
            // Only the first record is read. A null result means there is no record at all, for
            // example in a zero-byte file.
            if (csvReader.readNext() == null) {
                throw new EmptyFileException("CSV file has no content.");
            }
        } catch (IOException | CsvValidationException e) {
            throw new UnparseableFileException(e);
        } finally {
            try {
                csvReader.close();
            } catch (IOException ignored) {
                // Nothing more to do if closing fails.
            }
        }

        // The check does not rewrite content, so the caller receives the same file it passed in.
        return file;
    }
}
