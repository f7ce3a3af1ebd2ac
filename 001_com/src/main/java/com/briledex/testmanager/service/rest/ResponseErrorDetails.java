/*
 * An error body built from an HTTP status and a throwable, holding the numeric status code, the
 * throwable's simple class name and its message as a one-element list.
 */
package com.briledex.testmanager.service.rest;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class ResponseErrorDetails {
    private final int code;

    private final String error;

    private final List<String> messages;

    public ResponseErrorDetails(Response.Status status, Throwable throwable) {
        this.code = status.getStatusCode();
        this.error = throwable.getClass().getSimpleName();
        // singletonList gives a fixed-size list, and a null message yields a list that holds one
        // null.
        this.messages = Collections.singletonList(throwable.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }
}
