/*
 * Yields "0", "1", "2" and onward from a per-instance counter, so each fresh instance restarts at
 * zero.
 */
package com.zaldaria.tm4j.bdd;

import io.cucumber.messages.IdGenerator;

import java.util.function.Supplier;

public class SequentialIdGenerator implements IdGenerator, Supplier<String> {

    private int next = 0;

    public String newId() {
        return Integer.toString(next++);
    }

    @Override
    public String get() {
        return newId();
    }
}
