// Stands in for the host's com.atlassian.upm.api.util.Option.
package com.atlassian.upm.api.util;

import java.util.NoSuchElementException;

public final class Option<A> {
    private static final Option<?> NONE = new Option<>(null);

    private final A value;

    private Option(A value) {
        this.value = value;
    }

    public static <A> Option<A> some(A value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Option<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <A> Option<A> none() {
        return (Option<A>) NONE;
    }

    public boolean isDefined() {
        return value != null;
    }

    public A get() {
        if (value == null) {
            throw new NoSuchElementException("none");
        }
        return value;
    }

    public Option<A> orElse(Option<A> other) {
        return isDefined() ? this : other;
    }
}
