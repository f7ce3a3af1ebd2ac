/*
 * Turns RuntimeExceptions thrown by these REST resources into HTTP responses. It logs each one
 * under a fixed title, then hands it to RestServiceExceptionHandler.handle to build the response.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.rest.RestServiceExceptionHandler;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class PrivateRestServiceExceptionHandler implements ExceptionMapper<RuntimeException> {

    private static final String LOG_TITLE = "Zephyr Scale - Error";
    private static final Logger.Log logger = Logger.getInstance(PrivateRestServiceExceptionHandler.class);

    public static void logException(Exception e) {
        logger.error(LOG_TITLE, e);
    }

    @Override
    public Response toResponse(RuntimeException e) {
        // Logging happens first, so the exception is recorded even if building the response fails.
        logException(e);
        return RestServiceExceptionHandler.handle(e);
    }
}
