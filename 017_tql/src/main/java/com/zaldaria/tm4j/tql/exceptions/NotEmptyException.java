package com.zaldaria.tm4j.tql.exceptions;

/**
 * Thrown when a query that must not be empty is empty.
 */
public class NotEmptyException extends RuntimeException {

  /**
   * The message is fixed and carries no query text.
   */
  public NotEmptyException() {
    super("Query must not be empty.");
  }
}
