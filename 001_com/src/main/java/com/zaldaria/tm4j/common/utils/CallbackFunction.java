/*
 * Declares a no-argument, no-result callback usable as a lambda target.
 */
package com.zaldaria.tm4j.common.utils;

@FunctionalInterface
public interface CallbackFunction {
    void run();
}
