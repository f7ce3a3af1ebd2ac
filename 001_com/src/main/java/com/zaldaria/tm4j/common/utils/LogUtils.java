/*
 * Returns the Atlassian extras logger for the given class.
 */
package com.zaldaria.tm4j.common.utils;

import com.atlassian.extras.common.log.Logger;

public class LogUtils {
    public static Logger.Log getLog(Class<?> clazz) {
        return Logger.getInstance(clazz);
    }
}
