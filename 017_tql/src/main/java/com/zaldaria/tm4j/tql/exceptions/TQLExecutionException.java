package com.zaldaria.tm4j.tql.exceptions;

/**
 * Wraps any failure of a TQL run; the cause tells what went wrong.
 */
public class TQLExecutionException extends RuntimeException {

  /**
   * The cause is kept so callers can inspect the underlying failure.
   */
  public TQLExecutionException(String message, Throwable cause) {
    super(message, cause);
  }
}
