/*
 * Unchecked exception with no message, thrown by the authorization services when a check denies
 * access.
 */
package com.zaldaria.tm4j.authorization.exception;

public class AccessDeniedException extends RuntimeException {}
