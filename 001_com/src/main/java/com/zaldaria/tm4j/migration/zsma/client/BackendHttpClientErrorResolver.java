/*
 * Turns an error status and body from the cloud backend into a Tm4jHttpClientException. When the
 * status is below 500 and the body is non-empty, the body is read as a ServerErrorResponse JSON
 * document. Server errors, empty bodies and bodies that fail to parse all get a generic
 * BackendServerResponse built here instead.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.zaldaria.tm4j.error.handling.ServerErrorResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpErrorResolver;
import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BackendHttpClientErrorResolver implements Tm4jHttpErrorResolver
{
    private static final Logger LOG = LoggerFactory.getLogger(BackendHttpClientErrorResolver.class);

    @Override
    public Tm4jHttpClientException resolve(final ObjectMapper objectMapper, final Supplier<String> traceIdSupplier, final int status, final String body)
    {
        // Bodies of 5xx responses are never parsed, even when present.
        if (status < 500 && !body.isEmpty())
        {
            try
            {
                return new Tm4jHttpClientException(objectMapper.readValue(body, ServerErrorResponse.class));
            }
            catch (IOException e)
            {
                // A parse failure is only logged, so control falls through to the generic response
                // instead of throwing.
                LOG.error("Exception when parsing to ServerErrorResponse: ", e);
            }
        }

        // Example: status 503 gives the message "Error calling cloud backend API: 503", with the
        // current local time as the timestamp.
        return new Tm4jHttpClientException(new BackendServerResponse(String.format("Error calling cloud backend API: %d", status), status, LocalDateTime.now()));
    }

    /**
     * Holds fixed error data for the generic case: no per-field error messages and no trace id.
     */
    public static class BackendServerResponse implements ServerErrorResponse
    {
        private final String message;
        private final int statusCode;
        private final LocalDateTime timestamp;

        BackendServerResponse(final String message, final int statusCode, final LocalDateTime timestamp)
        {
            this.message = message;
            this.statusCode = statusCode;
            this.timestamp = timestamp;
        }

        @Override
        public String message()
        {
            return message;
        }

        @Override
        public int statusCode()
        {
            return statusCode;
        }

        @Override
        public Map<String, String> errorMessages()
        {
            return Collections.emptyMap();
        }

        @Override
        public String unifiedTraceId()
        {
            return null;
        }

        @Override
        public LocalDateTime timestamp()
        {
            return timestamp;
        }
    }
}
