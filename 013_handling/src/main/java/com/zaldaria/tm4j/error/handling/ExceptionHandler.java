/*
 * Turns a BaseException into a ServerErrorResponse stamped with a trace id and the current local
 * time, then hands it to a caller-supplied consumer rather than returning it.
 */
package com.zaldaria.tm4j.error.handling;

import com.zaldaria.tm4j.error.handling.exceptions.BaseException;

import java.time.LocalDateTime;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ExceptionHandler {

    private final Supplier<String> traceIdSupplier;

    public ExceptionHandler(Supplier<String> traceIdSupplier) {
        this.traceIdSupplier = traceIdSupplier;
    }

    public void handle(BaseException exception, Consumer<ServerErrorResponse> handler) {
        // The supplier is queried anew on every handle call, never cached.
        String traceId = traceIdSupplier.get();
        handler.accept(exception.convertToServerErrorResponse(traceId, LocalDateTime.now()));
    }
}
