/*
 * Forbidden error with status code 403, whose message is either given directly or built from a set
 * of missing permission names.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

import java.util.Set;
import java.util.stream.Collectors;

public class ForbiddenException extends BaseException {

    public ForbiddenException(final String message) {
        super(message, 403);
    }

    public ForbiddenException(final String message, Throwable cause) {
        super(message, 403, cause);
    }

    public ForbiddenException(final Set<String> missingPermissions) {
        super(getPermissionsMessage(missingPermissions), 403);
    }

    public ForbiddenException(final Set<String> missingPermissions, Throwable cause) {
        super(getPermissionsMessage(missingPermissions), 403, cause);
    }

    /**
     * Joins the names with a comma and a space in the set's iteration order, so {read, write} may
     * give "...permissions: read, write". An empty set leaves the message ending after the colon
     * and space.
     */
    private static String getPermissionsMessage(final Set<String> missingPermissions) {
        return "You do not have the following required permissions: " + missingPermissions.stream()
                .map(Object::toString)
                .collect(Collectors.joining(", "));
    }
}
