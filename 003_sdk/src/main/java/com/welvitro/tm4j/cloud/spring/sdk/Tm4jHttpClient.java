/*
 * Runs synchronous HTTP calls on an OkHttp client whose first interceptor logs each exchange
 * through the SLF4J MDC, adds an x-amzn-trace-id header, masks the values of configured headers
 * and turns any status of 400 or above into an exception. Builder gathers the settings and hands
 * them to the private constructor, which sets up the pool and timeouts, adds the logging
 * interceptor and then adds the caller's interceptors. When a Brave tracer is set, the interceptor
 * also opens a client span for each call and copies every logged value into span tags. executeCall
 * reads the body into a Tm4jResponse and closes everything, while executeCallAsStream hands the
 * open body stream to the caller.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import brave.Span;
import brave.Tracer;

import com.zaldaria.tm4j.error.handling.ServerErrorResponse;
import com.zaldaria.tm4j.error.handling.exceptions.BaseException;
import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

public class Tm4jHttpClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(Tm4jHttpClient.class);

    private final OkHttpClient httpClient;
    /**
     * Names the upstream in the errors that executeCall wraps, and is also given to the
     * interceptor, which uses it in span metadata.
     */
    private final String remoteServiceName;

    private Tm4jHttpClient(long connectTimeoutMillis,
                           long readTimeoutMillis,
                           long writeTimeoutMillis,
                           int maxIdleConnections,
                           long keepAliveMillis,
                           Tracer tracer,
                           Supplier<String> traceIdSupplier,
                           String remoteServiceName,
                           List<String> maskedRequestHeaders,
                           List<String> maskedResponseHeaders,
                           Tm4jHttpErrorResolver errorResolver,
                           List<Interceptor> interceptors,
                           boolean logResponseBody,
                           boolean logRequestBody) {
        // RequestInterceptor is added before the caller's interceptors, and OkHttp runs
        // application interceptors in the order they were added. It is therefore the outermost
        // one: it logs the request before they change it, and it logs and checks the response
        // after they return it.
        final var okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(maxIdleConnections, keepAliveMillis, TimeUnit.MILLISECONDS))
                .addInterceptor(new RequestInterceptor(tracer, traceIdSupplier, remoteServiceName,
                        maskedRequestHeaders, maskedResponseHeaders, errorResolver, logResponseBody, logRequestBody));
        // interceptors must be non-null, since it is iterated here; an empty list adds nothing.
        interceptors.forEach(okHttpClientBuilder::addInterceptor);
        this.httpClient = okHttpClientBuilder.build();
        this.remoteServiceName = remoteServiceName;
    }

    /**
     * Uses the given client as it is, so no logging interceptor, tracing or status check is added
     * unless that client already has them.
     */
    @VisibleForTesting
    Tm4jHttpClient(OkHttpClient httpClient, String remoteServiceName) {
        this.httpClient = httpClient;
        this.remoteServiceName = remoteServiceName;
    }

    /**
     * The response is not closed here, so the caller owns the returned stream and must close it to
     * release the connection. With a Builder-made client, a status of 400 or above never gets this
     * far because the interceptor throws first. An empty Optional means the response had no body.
     */
    public Optional<InputStream> executeCallAsStream(Request request) {
        return Optional.ofNullable(executeHttpRequest(request).body())
                .map(ResponseBody::byteStream);
    }

    /**
     * Only an IOException, such as a failed connection or a timeout, becomes a 503
     * Tm4jHttpClientException here. Runtime exceptions thrown by interceptors, such as the status
     * errors, pass through unchanged.
     */
    private Response executeHttpRequest(Request request) {
        try {
            return this.httpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new Tm4jHttpClientException("Unable to perform remote call", 503, e);
        }
    }

    /**
     * Reads the whole body into a String inside try-with-resources, so the response and its body
     * are both closed before returning. BaseException, which includes the status errors and the
     * 503 from executeHttpRequest, is rethrown as is. Anything else, such as a failure while
     * reading the body, is wrapped as a 503 and converted using the remote service name.
     */
    public Tm4jResponse executeCall(Request request) {
        try (var response = executeHttpRequest(request);
             var responseBody = response.body()) {
            return ImmutableTm4jResponse.builder()
                    .request(request)
                    .code(response.code())
                    .headers(response.headers())
                    .body(Optional.ofNullable(responseBody == null ? null : responseBody.string()))
                    .build();
        } catch (BaseException exception) {
            throw exception;
        } catch (Throwable throwable) {
            throw new Tm4jHttpClientException("Unable to perform remote call", 503, throwable)
                    .convertToUpstreamError(remoteServiceName);
        }
    }

// Nested Types

    public static class Builder {

        /**
         * Numeric settings default to 0 when never set, but the keep-alive to five minutes, as
         * OkHttp's connection pool refuses 0. OkHttp reads a timeout of 0 as no timeout.
         */
        private long connectTimeoutMillis;
        private long readTimeoutMillis;
        private long writeTimeoutMillis;
        private int maxIdleConnections;
        private long keepAliveMillis = TimeUnit.MINUTES.toMillis(5);
        /**
         * Null leaves tracing off; the interceptor then creates no span and sends the trace header
         * without a Parent part.
         */
        private Tracer tracer;
        /**
         * Called once per request for the Root value of x-amzn-trace-id, and also passed to the
         * error resolver. If it is null or throws, the header is left off and a warning is logged.
         */
        private Supplier<String> traceIdSupplier;
        private String remoteServiceName;
        /**
         * Names are matched without regard to case, because the interceptor lowercases its copies.
         */
        private List<String> maskedRequestHeaders = Collections.emptyList();
        private List<String> maskedResponseHeaders = Collections.emptyList();
        private Tm4jHttpErrorResolver errorResolver;
        private List<Interceptor> interceptors = Collections.emptyList();
        /**
         * Both body flags default to true, so bodies are logged and tagged and, for responses,
         * handed to the error resolver unless this is turned off.
         */
        private boolean logResponseBody = true;
        private boolean logRequestBody = true;

        public Builder setConnectTimeoutMillis(long connectTimeoutMillis) {
            this.connectTimeoutMillis = connectTimeoutMillis;
            return this;
        }

        public Builder setReadTimeoutMillis(long readTimeoutMillis) {
            this.readTimeoutMillis = readTimeoutMillis;
            return this;
        }

        public Builder setWriteTimeoutMillis(long writeTimeoutMillis) {
            this.writeTimeoutMillis = writeTimeoutMillis;
            return this;
        }

        public Builder setMaxIdleConnections(int maxIdleConnections) {
            this.maxIdleConnections = maxIdleConnections;
            return this;
        }

        public Builder setKeepAliveMillis(long keepAliveMillis) {
            this.keepAliveMillis = keepAliveMillis;
            return this;
        }

        public Builder setTracer(Tracer tracer) {
            this.tracer = tracer;
            return this;
        }

        public Builder setTraceIdSupplier(Supplier<String> traceIdSupplier) {
            this.traceIdSupplier = traceIdSupplier;
            return this;
        }

        public Builder setRemoteServiceName(String remoteServiceName) {
            this.remoteServiceName = remoteServiceName;
            return this;
        }

        public Builder setMaskedRequestHeaders(List<String> maskedRequestHeaders) {
            this.maskedRequestHeaders = maskedRequestHeaders;
            return this;
        }

        public Builder setMaskedResponseHeaders(List<String> maskedResponseHeaders) {
            this.maskedResponseHeaders = maskedResponseHeaders;
            return this;
        }

        public Builder setErrorResolver(Tm4jHttpErrorResolver errorResolver) {
            this.errorResolver = errorResolver;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Setting this to false also bypasses the error resolver, so errors then carry only the
         * HTTP status and a fixed message.
         */
        public Builder setLogResponseBody(boolean logResponseBody) {
            this.logResponseBody = logResponseBody;
            return this;
        }

        public Builder setLogRequestBody(boolean logRequestBody) {
            this.logRequestBody = logRequestBody;
            return this;
        }

        /**
         * The default resolver is created on every call but used only when no resolver was set.
         * Nothing is validated here; invalid numbers surface from OkHttp when the constructor
         * passes them on.
         */
        public Tm4jHttpClient build() {
            final var resolvedErrorResolver = ObjectUtils.firstNonNull(errorResolver, defaultErrorResolver());
            return new Tm4jHttpClient(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, maxIdleConnections,
                    keepAliveMillis, tracer, traceIdSupplier, remoteServiceName, maskedRequestHeaders,
                    maskedResponseHeaders, resolvedErrorResolver, interceptors, logResponseBody, logRequestBody);
        }

        /**
         * Parses the body as a ServerErrorResponse JSON document and takes the message, status
         * code and error messages from it, ignoring the HTTP status and trace supplier it is
         * given. Example: a 404 whose body holds statusCode 404 and the message "Not found" yields
         * an exception with that code and message. A body Jackson can't map makes readValue throw,
         * and getException then substitutes an InternalServerErrorException.
         */
        private Tm4jHttpErrorResolver defaultErrorResolver() {
            return (objectMapper, traceIdSupplier, status, body) -> {
                var serverErrorResponse = objectMapper.readValue(body, ServerErrorResponse.class);
                return new Tm4jHttpClientException(serverErrorResponse.message(),
                        serverErrorResponse.statusCode(),
                        serverErrorResponse.errorMessages());
            };
        }
    }

    /**
     * For each call it builds the traced request, logs it, proceeds, and then logs and checks the
     * response. Each step has two variants that differ only in whether they also tag the span. MDC
     * entries are put in place just before a log line and removed after it, so they appear on that
     * line from the calling thread.
     */
    private static class RequestInterceptor implements Interceptor {

        /**
         * Configured once through ObjectMapperProvider; it serialises the header maps to JSON and
         * is handed to the error resolver.
         */
        private final ObjectMapper objectMapper;
        private final Tracer tracer;
        private final Supplier<String> traceIdSupplier;
        private final String remoteServiceName;
        /**
         * Lowercased copies of the given names, so masking ignores case; the lists passed to the
         * constructor are not kept.
         */
        private final List<String> maskedRequestHeaders = new ArrayList<>();
        private final List<String> maskedResponseHeaders = new ArrayList<>();
        private final Tm4jHttpErrorResolver errorResolver;
        private final boolean logResponseBody;
        private final boolean logRequestBody;

        RequestInterceptor(Tracer tracer,
                           Supplier<String> traceIdSupplier,
                           String remoteServiceName,
                           List<String> maskedRequestHeaders,
                           List<String> maskedResponseHeaders,
                           Tm4jHttpErrorResolver errorResolver,
                           boolean logResponseBody,
                           boolean logRequestBody) {
            this.tracer = tracer;
            this.traceIdSupplier = traceIdSupplier;
            this.remoteServiceName = remoteServiceName;
            this.objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
            this.logResponseBody = logResponseBody;
            this.logRequestBody = logRequestBody;
            // A null list leaves the mask empty, so no header is masked.
            if (maskedRequestHeaders != null) {
                this.maskedRequestHeaders.addAll(maskedRequestHeaders.stream()
                        .map(StringUtils::lowerCase)
                        .collect(Collectors.toList()));
            }
            if (maskedResponseHeaders != null) {
                this.maskedResponseHeaders.addAll(maskedResponseHeaders.stream()
                        .map(StringUtils::lowerCase)
                        .collect(Collectors.toList()));
            }
            this.errorResolver = errorResolver;
        }

        @SuppressWarnings("squid:S3457")
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Without a tracer no span is created, but the plain path still adds a trace header
            // taken from the supplier alone.
            if (tracer == null) {
                return processInterception(chain);
            }
            return processInterceptionWithTracing(chain);
        }

        private Response processInterception(Chain chain) throws IOException {
            Request request = chain.request();
            // The traced request, not the original, is both logged and sent, so the
            // x-amzn-trace-id header appears among the logged headers.
            request = requestWithTracing(request);
            logRequest(request);
            // proceed passes the request on to the next interceptor or the network, and any
            // IOException from it propagates out of intercept.
            Response response = chain.proceed(request);
            return logResponse(response);
        }

        /**
         * Status and headers go into the MDC whatever the body setting, so they appear on the
         * "Processing HTTP response" line. When body logging is off or there is no body,
         * handleResponse(Response) is used, and error statuses then get a generic exception.
         */
        private Response logResponse(Response response) {
            captureResponseStatus(response);
            captureResponseHeaders(response);
            if (!logResponseBody) {
                return logResponseWithoutBody(response);
            }
            final ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return logResponseWithoutBody(response);
            }
            return logResponseWithBody(response, responseBody);
        }

        /**
         * Same as logResponse(Response), except that each captured value is also tagged on the
         * span.
         */
        private Response logResponse(Response response, Span currentSpan) {
            captureResponseStatus(response, currentSpan);
            captureResponseHeaders(response, currentSpan);
            if (!logResponseBody) {
                return logResponseWithoutBody(response);
            }
            final ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return logResponseWithoutBody(response);
            }
            return logResponseWithBody(response, responseBody, currentSpan);
        }

        private Response logResponseWithBody(Response response, ResponseBody responseBody) {
            // The body is peeked here, so the response goes on with its bytes unread. If reading
            // fails, bodyString is null.
            final var bodyString = captureResponseBody(responseBody);
            LOGGER.info("Processing HTTP response");
            return handleResponse(response, bodyString);
        }

        private Response logResponseWithBody(Response response, ResponseBody responseBody, Span currentSpan) {
            final var bodyString = captureResponseBody(responseBody, currentSpan);
            LOGGER.info("Processing HTTP response");
            return handleResponse(response, bodyString);
        }

        private Response logResponseWithoutBody(Response response) {
            LOGGER.info("Processing HTTP response");
            return handleResponse(response);
        }

        /**
         * Puts path, headers, method and body into the MDC for the single "Dispatching HTTP
         * request" line. It then removes them so they do not show up on later lines from this
         * thread, such as the response line.
         */
        private void logRequest(Request request) {
            captureRequestPath(request);
            captureRequestHeaders(request);
            captureRequestMethod(request);
            captureRequestBody(request);
            LOGGER.info("Dispatching HTTP request");
            removeRequestContext();
        }

        /**
         * Only the MDC entries are removed afterwards; the span tags remain on the span.
         */
        private void logRequest(Request request, Span currentSpan) {
            captureRequestPath(request, currentSpan);
            captureRequestHeaders(request, currentSpan);
            captureRequestMethod(request, currentSpan);
            captureRequestBody(request, currentSpan);
            LOGGER.info("Dispatching HTTP request");
            removeRequestContext();
        }

        /**
         * Opens a client span named httpRequest and puts it in scope, so tracing-aware code
         * further down the chain sees it as the current span. Any throwable, including the status
         * exceptions from handleResponse, is recorded on the span and rethrown unchanged. The
         * scope closes before the catch runs, and finally ends the span on every path.
         */
        private Response processInterceptionWithTracing(Chain chain) throws IOException {
            var currentSpan = tracer.nextSpan()
                    .name("httpRequest")
                    .remoteServiceName(remoteServiceName)
                    .kind(Span.Kind.CLIENT)
                    .start();
            try (var ignored = tracer.withSpanInScope(currentSpan)) {
                Request request = chain.request();
                request = requestWithTracing(request, currentSpan);
                logRequest(request, currentSpan);
                Response response = chain.proceed(request);
                return logResponse(response, currentSpan);
            } catch (Throwable e) {
                currentSpan.error(e);
                throw e;
            } finally {
                currentSpan.finish();
            }
        }

        /**
         * Example: a supplier returning abc gives the header Root=abc;, while a null trace id is
         * formatted as Root=null;. The header replaces any existing x-amzn-trace-id. Any failure,
         * such as a null supplier, logs a warning and sends the request unchanged.
         */
        private Request requestWithTracing(Request request) {
            try {
                final var traceId = traceIdSupplier.get();
                return request.newBuilder()
                        .header("x-amzn-trace-id", String.format("Root=%s;", traceId))
                        .build();
            } catch (Throwable e) {
                LOGGER.warn("Unable to log trace context", e);
                return request;
            }
        }

        /**
         * Adds the span's id as Parent: with trace id abc and span id def, the header becomes
         * Root=abc; Parent=def;.
         */
        private Request requestWithTracing(Request request, Span currentSpan) {
            try {
                final var traceId = traceIdSupplier.get();
                final var spanId = currentSpan.context().spanIdString();
                return request.newBuilder()
                        .header("x-amzn-trace-id", String.format("Root=%s; Parent=%s;", traceId, spanId))
                        .build();
            } catch (Throwable e) {
                LOGGER.warn("Unable to log trace context", e);
                return request;
            }
        }

        /**
         * Every capture step catches Throwable and only logs a warning, so a logging failure never
         * stops the call; the key is then simply missing from the MDC.
         */
        private void captureRequestPath(Request request) {
            try {
                final var path = request.url().toString();
                MDC.put("requestPath", path);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request path", e);
            }
        }

        private void captureRequestPath(Request request, Span currentSpan) {
            try {
                final var path = request.url().toString();
                MDC.put("requestPath", path);
                currentSpan.tag("requestPath", path);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request path", e);
            }
        }

        private void captureRequestHeaders(Request request) {
            try {
                final var headers = extractRequestHeaders(request);
                MDC.put("requestHeaders", headers);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request headers", e);
            }
        }

        private void captureRequestHeaders(Request request, Span currentSpan) {
            try {
                final var headersString = extractRequestHeaders(request);
                MDC.put("requestHeaders", headersString);
                currentSpan.tag("requestHeaders", headersString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request headers", e);
            }
        }

        /**
         * Maps each header name to its list of values, masking the listed ones, and writes the map
         * as JSON. Example: a masked header with the values [x, y] is written with the values
         * ["********","********"].
         */
        private String extractRequestHeaders(Request request) throws JsonProcessingException {
            final var headers = request.headers()
                    .toMultimap()
                    .entrySet()
                    .stream()
                    .map(header -> applyHeaderMasking(header, maskedRequestHeaders))
                    .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
            return objectMapper.writeValueAsString(headers);
        }

        private void captureRequestMethod(Request request) {
            try {
                final var method = request.method();
                MDC.put("requestMethod", method);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request method", e);
            }
        }

        private void captureRequestMethod(Request request, Span currentSpan) {
            try {
                final var method = request.method();
                MDC.put("requestMethod", method);
                currentSpan.tag("requestMethod", method);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request method", e);
            }
        }

        /**
         * Returns at once when request-body logging is off. A request without a body, such as a
         * GET, adds no entry.
         */
        private void captureRequestBody(Request request) {
            if (!logRequestBody) {
                return;
            }
            try {
                final var bodyString = extractRequestBody(request);
                if (bodyString == null) {
                    return;
                }
                MDC.put("requestBody", bodyString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request body", e);
            }
        }

        private void captureRequestBody(Request request, Span currentSpan) {
            if (!logRequestBody) {
                return;
            }
            try {
                final var bodyString = extractRequestBody(request);
                if (bodyString == null) {
                    return;
                }
                MDC.put("requestBody", bodyString);
                currentSpan.tag("requestBody", bodyString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log request body", e);
            }
        }

        /**
         * Writes the whole body into a separate in-memory Okio buffer and decodes it as UTF-8;
         * proceed later writes the body again when it is sent.
         */
        private String extractRequestBody(Request request) throws IOException {
            final var body = request.body();
            if (body == null) {
                return null;
            }
            final var buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        }

        /**
         * Removing a key that was never put, such as requestBody for a GET, has no effect.
         */
        private void removeRequestContext() {
            try {
                MDC.remove("requestPath");
                MDC.remove("requestMethod");
                MDC.remove("requestHeaders");
                MDC.remove("requestBody");
            } catch (Throwable e) {
                LOGGER.warn("Unable to remove request context", e);
            }
        }

        private void captureResponseStatus(Response response) {
            try {
                final var statusString = extractResponseStatus(response);
                MDC.put("responseStatus", statusString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response status", e);
            }
        }

        private void captureResponseStatus(Response response, Span currentSpan) {
            try {
                final var statusString = extractResponseStatus(response);
                MDC.put("responseStatus", statusString);
                currentSpan.tag("responseStatus", statusString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response status", e);
            }
        }

        private String extractResponseStatus(Response response) {
            int status = response.code();
            return Integer.toString(status);
        }

        private void captureResponseHeaders(Response response) {
            try {
                final var headersString = extractResponseHeaders(response);
                MDC.put("responseHeaders", headersString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response headers", e);
            }
        }

        private void captureResponseHeaders(Response response, Span currentSpan) {
            try {
                final var headersString = extractResponseHeaders(response);
                MDC.put("responseHeaders", headersString);
                currentSpan.tag("responseHeaders", headersString);
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response headers", e);
            }
        }

        /**
         * Works the same way as extractRequestHeaders, but uses the response mask list.
         */
        private String extractResponseHeaders(Response response) throws JsonProcessingException {
            final var headers = response.headers()
                    .toMultimap()
                    .entrySet()
                    .stream()
                    .map(header -> applyHeaderMasking(header, maskedResponseHeaders))
                    .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
            return objectMapper.writeValueAsString(headers);
        }

        /**
         * readUtf8 on the peeked source buffers the entire body in memory and decodes it as UTF-8.
         * The text returned here is what the error resolver receives.
         */
        private String captureResponseBody(ResponseBody body) {
            try {
                final var bodyString = body.source().peek().readUtf8();
                MDC.put("responseBody", bodyString);
                return bodyString;
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response body", e);
            }
            return null;
        }

        private String captureResponseBody(ResponseBody body, Span currentSpan) {
            try {
                final var bodyString = body.source().peek().readUtf8();
                MDC.put("responseBody", bodyString);
                currentSpan.tag("responseBody", bodyString);
                return bodyString;
            } catch (Throwable e) {
                LOGGER.warn("Unable to log response body", e);
            }
            return null;
        }

        /**
         * Used when no body text is available. A status below 400, such as 204, clears the
         * response MDC keys and returns the response. A status of 400 or above, such as 503,
         * closes the response and throws with a fixed message and the received status.
         */
        private Response handleResponse(Response response) {
            int status = response.code();
            if (status < 400) {
                removeResponseContext();
                return response;
            }
            response.close();
            throw new Tm4jHttpClientException("An unknown error occurred", status);
        }

        /**
         * Same split at 400, but the exception is built by the resolver from the body text. The
         * response is closed before throwing because no caller receives it to close it.
         */
        private Response handleResponse(Response response, String bodyString) {
            int status = response.code();
            if (status < 400) {
                removeResponseContext();
                return response;
            }
            response.close();
            throw getException(status, bodyString);
        }

        /**
         * If the resolver throws, for instance on a body that isn't JSON, an
         * InternalServerErrorException with that cause is returned instead. The call therefore
         * still fails with a BaseException.
         */
        private BaseException getException(int status, String bodyString) {
            try {
                return errorResolver.resolve(objectMapper, traceIdSupplier, status, bodyString);
            } catch (Throwable throwable) {
                return new InternalServerErrorException("Unable to process response body", throwable);
            }
        }

        /**
         * Runs only when the status is below 400, after the response line has been logged.
         */
        private void removeResponseContext() {
            try {
                MDC.remove("responseStatus");
                MDC.remove("responseHeaders");
                MDC.remove("responseBody");
            } catch (Throwable e) {
                LOGGER.info("Unable to remove response context");
            }
        }

        /**
         * Keeps the header name and the number of values but replaces each value with eight
         * asterisks. The name is lowercased only for the lookup, so mixed-case names still match.
         */
        private Pair<String, List<String>> applyHeaderMasking(Map.Entry<String, List<String>> header, List<String> maskedHeaders) {
            if (maskedHeaders.contains(header.getKey().toLowerCase())) {
                return Pair.of(header.getKey(),
                        header.getValue().stream()
                                .map(ignore -> "********")
                                .collect(Collectors.toList()));
            }
            return Pair.of(header.getKey(), header.getValue());
        }
    }
}
