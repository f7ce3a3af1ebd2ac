/*
 * Unchecked exception carrying no message or cause, so callers need not declare it.
 */
package com.zaldaria.tm4j.authorization.exception;

public class NotAuthenticatedException extends RuntimeException {}
