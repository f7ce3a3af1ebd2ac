package com.briledex.testmanager.service.rest.admin;

import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.rest.RestServiceExceptionHandler;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Catches runtime exceptions thrown by the admin REST services and converts them to a response.
 */
@Provider
public class AdminRestServiceExceptionHandler implements ExceptionMapper<RuntimeException> {
    private static final String LOG_TITLE = "Zephyr Scale - Error";

    private final Logger.Log logger = Logger.getInstance(AdminRestServiceExceptionHandler.class);

    /**
     * Any RuntimeException not mapped elsewhere is logged with its stack trace, then turned into a
     * response by the shared handler, so admin and other services answer errors alike.
     */
    @Override
    public Response toResponse(RuntimeException exception) {
        // Log the stack trace of the unmapped error
        logger.error(LOG_TITLE, exception);
        return RestServiceExceptionHandler.handle(exception);
    }
}
