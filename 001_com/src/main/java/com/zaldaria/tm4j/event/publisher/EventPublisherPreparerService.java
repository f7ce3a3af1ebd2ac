/*
 * Shared contract for preparers, where each supplies its own log message and buildEmptyCallback
 * logs the ids, then returns an empty Optional.
 */
package com.zaldaria.tm4j.event.publisher;

import com.zaldaria.tm4j.common.utils.CallbackFunction;

import java.util.List;
import java.util.Optional;

public interface EventPublisherPreparerService {
    void log(List<Integer> entityIds);

    default Optional<CallbackFunction> buildEmptyCallback(List<Integer> entityIds) {
        log(entityIds);

        return Optional.empty();
    }
}
