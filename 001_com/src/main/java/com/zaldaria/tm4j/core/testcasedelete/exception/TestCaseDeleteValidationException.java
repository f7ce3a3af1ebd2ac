/*
 * Checked exception whose message explains why a bulk test case deletion request was rejected.
 */
package com.zaldaria.tm4j.core.testcasedelete.exception;

public class TestCaseDeleteValidationException extends Exception {

  public TestCaseDeleteValidationException(String message) {
    super(message);
  }
}
