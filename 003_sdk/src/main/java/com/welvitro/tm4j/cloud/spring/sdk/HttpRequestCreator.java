/*
 * Builds OkHttp GET, POST and PUT requests from a URI, and turns any object into a JSON request
 * body using the injected Jackson mapper. Each public request method goes through one private
 * builder, which also converts the URI to a URL. Serialization and URL-conversion failures are
 * rethrown as InternalServerErrorException instead of checked exceptions.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestCreator {
    private final ObjectMapper objectMapper;

    @Inject
    public HttpRequestCreator(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public Request makeHttpGetRequest(URI uri) {
        // GET passes a null body because OkHttp's Request.Builder.method rejects a body for GET,
        // while POST and PUT need a non-null one.
        return getHttpRequest(uri, null, "GET");
    }

    public Request makeHttpPostRequest(URI uri, RequestBody body) {
        return getHttpRequest(uri, body, "POST");
    }

    public Request makeHttpPutRequest(URI uri, RequestBody body) {
        return getHttpRequest(uri, body, "PUT");
    }

    public RequestBody makeRequestBody(Object content) {
        try {
            byte[] contentBytes = objectMapper.writeValueAsBytes(content);
            // The UTF-8 charset matches Jackson's encoding for writeValueAsBytes.
            return RequestBody.create(contentBytes, MediaType.parse("application/json;charset=UTF-8"));
        } catch (JsonProcessingException exception) {
            throw new InternalServerErrorException("Error getting bytes", exception);
        }
    }

    private Request getHttpRequest(URI uri, RequestBody body, String method) {
        return new Request.Builder()
                .method(method, body)
                .url(getURL(uri))
                .build();
    }

    private URL getURL(URI uri) {
        try {
            return uri.toURL();
        } catch (MalformedURLException exception) {
            throw new InternalServerErrorException("Malformed URL: ", exception);
        }
    }
}
