/*
 * Registers a JAX-RS provider for RuntimeExceptions thrown by resource methods. It logs each one
 * with its stack trace under a fixed title, then lets the shared
 * RestServiceExceptionHandler.handle build the HTTP response.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.rest.RestServiceExceptionHandler;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class PublicRestServiceExceptionHandler implements ExceptionMapper<RuntimeException> {

    private static final String LOG_TITLE = "Zephyr Scale - Error";

    private final Logger.Log logger = Logger.getInstance(PublicRestServiceExceptionHandler.class);

    @Override
    public Response toResponse(RuntimeException exception) {
        logger.error(LOG_TITLE, exception);
        return RestServiceExceptionHandler.handle(exception);
    }
}
