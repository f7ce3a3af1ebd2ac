/*
 * ServiceOutcome that pairs a Jira error collection with an optional returned value. Static
 * factories build successful outcomes with an empty SimpleErrorCollection, or failed ones from a
 * message, an optional reason or another outcome's errors. Validity is decided by the inherited
 * ServiceResultImpl from the error collection it was given.
 */
package com.zaldaria.tm4j.user.anonymizer.utils;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.bc.ServiceResultImpl;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;

/**
 * The implementation of ServiceOutcome.
 *
 * @param <T> type of the returned value
 */
public class ServiceOutcomeImpl<T> extends ServiceResultImpl implements ServiceOutcome<T> {
    private final T value;

    /**
     * Builds an outcome with errors only; the returned value is null.
     */
    public ServiceOutcomeImpl(final ErrorCollection errorCollection) {
        this(errorCollection, null);
    }

    public ServiceOutcomeImpl(final ErrorCollection errorCollection, final T value) {
        super(errorCollection);
        this.value = value;
    }

    /**
     * The empty error collection makes the outcome valid and carries the given value, which may
     * itself be null.
     */
    public static <T> ServiceOutcomeImpl<T> ok(final T returnedValue) {
        return new ServiceOutcomeImpl<>(new SimpleErrorCollection(), returnedValue);
    }

    /**
     * Reuses the other outcome's error collection object and drops its value, so the result can
     * take a different type parameter.
     */
    public static <T> ServiceOutcomeImpl<T> error(ServiceOutcome<?> outcome) {
        return from(outcome.getErrorCollection(), null);
    }

    public static <T> ServiceOutcomeImpl<T> error(final String errorMessage) {
        return error(errorMessage, null);
    }

    /**
     * The reason is optional; with null, the collection holds only the message.
     */
    public static <T> ServiceOutcomeImpl<T> error(final String errorMessage, final ErrorCollection.Reason reason) {
        ErrorCollection errors = new SimpleErrorCollection();
        errors.addErrorMessage(errorMessage);
        if (reason != null) {
            errors.addReason(reason);
        }
        return new ServiceOutcomeImpl<>(errors);
    }

    public static <T> ServiceOutcomeImpl<T> from(ErrorCollection errorCollection, T value) {
        return new ServiceOutcomeImpl<T>(errorCollection, value);
    }

    public static <T> ServiceOutcomeImpl<T> from(ErrorCollection errorCollection) {
        return from(errorCollection, null);
    }

    @Override
    public T getReturnedValue() {
        return value;
    }

    /**
     * Plain alias of getReturnedValue.
     */
    public T get() {
        return value;
    }
}
