/*
 * Unchecked exception that AppVersionChecker throws when the running version is below the minimum.
 */
package com.zaldaria.tm4j.common.utils.versioncheck;

public class AppVersionException extends RuntimeException {

    public AppVersionException(String message) {
        super(message);
    }
}
