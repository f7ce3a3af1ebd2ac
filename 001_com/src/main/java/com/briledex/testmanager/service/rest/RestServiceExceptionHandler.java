/*
 * Maps a runtime exception from a REST resource to a JAX-RS Response by testing exception types in
 * a fixed order and returning on the first match. Some branches return only a status with no body,
 * others wrap the exception message through MessageObjectHelper, and TQL execution failures get a
 * ResponseErrorDetails body. Any exception that matches nothing becomes 500 with no body.
 */
package com.briledex.testmanager.service.rest;

import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.zaldaria.tm4j.authorization.exception.NotAuthenticatedException;
import com.zaldaria.tm4j.common.exception.ConflictException;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.utils.versioncheck.AppVersionException;
import com.zaldaria.tm4j.error.handling.exceptions.BaseException;
import com.zaldaria.tm4j.tql.exceptions.TQLExecutionException;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.service.rest.privateapi.UnsupportedImportFileException;
import com.briledex.testmanager.service.rest.publicapi.MessageObjectHelper;
import com.sun.jersey.api.ParamException;

import javax.ws.rs.core.Response;

public class RestServiceExceptionHandler {

    /**
     * Because the checks run in sequence, an exception that fits more than one branch takes the
     * earliest one, and BaseException is tested only after all the more specific types.
     */
    public static Response handle(RuntimeException exception) {
        if (exception instanceof NotFoundException) {
            return buildResponse(Response.Status.NOT_FOUND);
        }
        if (exception instanceof UnsupportedImportFileException) {
            return buildResponse(Response.Status.UNSUPPORTED_MEDIA_TYPE);
        }
        if (exception instanceof NotAuthenticatedException) {
            return buildResponse(Response.Status.UNAUTHORIZED);
        }
        if (exception instanceof AccessDeniedException) {
            return buildResponse(Response.Status.FORBIDDEN);
        }
        if (exception instanceof AppVersionException) {
            return buildResponseWithMessage(Response.Status.BAD_REQUEST, exception.getMessage());
        }
        if (exception instanceof ConflictException) {
            return buildResponseWithMessage(Response.Status.CONFLICT, exception.getMessage());
        }
        if (exception instanceof ValidationException) {
            return buildResponseWithMessage(Response.Status.BAD_REQUEST, exception.getMessage());
        }
        // Only a path parameter that failed number parsing maps to 400, and other ParamExceptions
        // fall through to the later checks.
        if (exception instanceof ParamException.PathParamException && exception.getCause() instanceof NumberFormatException) {
            return buildResponse(Response.Status.BAD_REQUEST);
        }
        if (isTqlExecutionException(exception)) {
            return handleTqlExecutionException(exception);
        }
        // Returns 500 with the exception message embedded after a fixed prefix, unlike the final
        // fallback, which sends no body.
        if (exception instanceof BaseException) {
            BaseException migrationException = (BaseException) exception;
            String message = String.format("HTTP request to Zephyr Scale Cloud failed. Message: %s", migrationException.getMessage());
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageObjectHelper.createMessageObject(message)).build();
        }
        // The fallback gives 500 with no entity, so the exception message is never sent to the
        // client here.
        return buildResponse(Response.Status.INTERNAL_SERVER_ERROR);
    }

    private static Response buildResponse(Response.Status status) {
        return Response.status(status).build();
    }

    private static Response buildResponseWithMessage(Response.Status status, String message) {
        return Response.status(status).entity(MessageObjectHelper.createMessageObject(message)).build();
    }

    private static boolean isTqlExecutionException(Exception exception) {
        return exception instanceof TQLExecutionException;
    }

    // Reports the cause when there is one, otherwise the exception itself.
    private static Response handleTqlExecutionException(Exception tqlExecutionException) {
        Throwable cause = tqlExecutionException.getCause();
        if (cause == null) {
            return buildBadRequestResponseWithErrorDetails(tqlExecutionException);
        }
        return buildBadRequestResponseWithErrorDetails(cause);
    }

    /**
     * Status 400 appears twice, once as the HTTP status and again as the code field inside the
     * body.
     */
    private static Response buildBadRequestResponseWithErrorDetails(Throwable throwable) {
        return Response.status(Response.Status.BAD_REQUEST)
            .entity(new ResponseErrorDetails(Response.Status.BAD_REQUEST, throwable))
            .build();
    }
}
