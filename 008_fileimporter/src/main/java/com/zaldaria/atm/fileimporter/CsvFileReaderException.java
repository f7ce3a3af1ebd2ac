/*
 * Unchecked exception that carries a message together with the exception that caused it.
 */
package com.zaldaria.atm.fileimporter;

public class CsvFileReaderException extends RuntimeException {
    public CsvFileReaderException(String message, Exception e) {
        super(message, e);
    }
}
