package com.zaldaria.tm4j.tql.exceptions;

/**
 * Thrown when a field of a query is not known; the field name is kept for callers that report it.
 */
public class UnrecognizedFieldException extends RuntimeException {
  private final String fieldName;

  public UnrecognizedFieldException(String fieldName) {
    // The name also goes into the message, e.g. "Field [foo] is not recognized."
    super(String.format("Field [%s] is not recognized.", fieldName));
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }
}
