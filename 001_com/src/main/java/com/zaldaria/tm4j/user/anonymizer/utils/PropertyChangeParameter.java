/*
 * Holds an immutable source and target string pair. The constructor throws NullPointerException if
 * either argument is null, so both getters always return the values it was given.
 */
package com.zaldaria.tm4j.user.anonymizer.utils;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Encapsulates non-null source and target parameters.
 */
public class PropertyChangeParameter {

    private final String source;
    private final String target;

    public PropertyChangeParameter(final @Nonnull String source,
                                   final @Nonnull String target) {
        this.source = Objects.requireNonNull(source);
        this.target = Objects.requireNonNull(target);
    }

    @Nonnull
    public String getSource() {
        return source;
    }

    @Nonnull
    public String getTarget() {
        return target;
    }
}
