package com.zaldaria.atm.fileimporter.filetransformer;

/**
 * The uploaded file holds nothing to import.
 */
public class EmptyFileException extends Exception {
    /**
     * A checked exception separate from UnparseableFileException, so callers can tell "no content"
     * from "wrong format".
     */
    public EmptyFileException(String message) {
        super(message);
    }
}
