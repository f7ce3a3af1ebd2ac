package com.zaldaria.atm.fileimporter.filetransformer;

/**
 * The uploaded file cannot be read in its source's format.
 */
public class UnparseableFileException extends Exception {
    /**
     * Wraps the parser's or transformer's own exception as the cause.
     */
    public UnparseableFileException(Throwable cause) {
        super(cause);
    }
}
