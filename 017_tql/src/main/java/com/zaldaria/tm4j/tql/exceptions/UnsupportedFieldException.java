/*
 * Unchecked exception for a field that cannot be handled; its message names the field and, through
 * the second constructor, its type, and callers can read the field name back.
 */
package com.zaldaria.tm4j.tql.exceptions;

public class UnsupportedFieldException extends RuntimeException {
  private final String fieldName;

  public UnsupportedFieldException(String fieldName) {
    super(String.format("Field [%s] is not supported.", fieldName));
    this.fieldName = fieldName;
  }

  public UnsupportedFieldException(String fieldName, String type) {
    super(String.format("Field [%s] of type [%s] is not supported.", fieldName, type));
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }
}
