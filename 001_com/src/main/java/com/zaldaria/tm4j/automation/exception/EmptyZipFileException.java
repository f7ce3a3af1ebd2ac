/*
 * Subtype of the invalid ZIP exception that carries its default message; the export methods of the
 * public service rethrow it as is.
 */
package com.zaldaria.tm4j.automation.exception;

public class EmptyZipFileException extends InvalidZipFileException {
}
