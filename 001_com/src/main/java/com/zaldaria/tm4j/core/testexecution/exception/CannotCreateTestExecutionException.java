/*
 * Unchecked exception carrying the reason a test execution could not be created.
 */
package com.zaldaria.tm4j.core.testexecution.exception;

public class CannotCreateTestExecutionException extends RuntimeException {

  public CannotCreateTestExecutionException(String cannotCreateException) {
    super(cannotCreateException);
  }
}
