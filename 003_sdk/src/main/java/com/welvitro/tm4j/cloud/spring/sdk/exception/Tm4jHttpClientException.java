/*
 * Builds client-error exceptions whose message is prefixed with the HTTP status unless the caller
 * asks for the raw text, and every constructor passes the status on to BaseException.
 */
package com.welvitro.tm4j.cloud.spring.sdk.exception;

import com.zaldaria.tm4j.error.handling.ServerErrorResponse;
import com.zaldaria.tm4j.error.handling.exceptions.BaseException;

import java.util.Map;

/**
 * Exception thrown when a client error occurs
 */
public class Tm4jHttpClientException extends BaseException {

  public Tm4jHttpClientException(String message, int status) {
    super(getMessageWithStatusCode(message, status), status);
  }

  /**
   * With rawMessage true the message is passed on unchanged, while false gives the same prefixed
   * text as the two-argument constructor.
   */
  public Tm4jHttpClientException(String message, int status, boolean rawMessage) {
    super(getMessage(message, status, rawMessage), status);
  }
  public Tm4jHttpClientException(String message, int status, Throwable throwable) {
    super(getMessageWithStatusCode(message, status), status, throwable);
  }

  public Tm4jHttpClientException(String message, int status, Map<String, String> errorMessages) {
    super(getMessageWithStatusCode(message, status), status, errorMessages);
  }

  /**
   * Feeds the response's message, status code and error map into the map-taking constructor, so
   * this message is prefixed too.
   */
  public Tm4jHttpClientException(ServerErrorResponse response) {
    this(response.message(), response.statusCode(), response.errorMessages());
  }

  /**
   * For example, message "Not found" with status 404 becomes "[HTTP Status 404] Not found".
   */
  private static String getMessageWithStatusCode(String message, int status){
    return String.format("[HTTP Status %d] %s", status, message);
  }

  private static String getMessage(String message, int status, boolean rawMessage){
    return rawMessage ? message : getMessageWithStatusCode(message, status);
  }
}
