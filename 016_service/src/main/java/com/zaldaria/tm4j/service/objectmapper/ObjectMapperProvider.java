package com.zaldaria.tm4j.service.objectmapper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public class ObjectMapperProvider {

    /**
     * Configures the given mapper in place and returns it: the Guava collections of the generated
     * immutable types, Optional and java.time values are supported, dates are written as ISO-8601
     * text, and response fields the model does not map are ignored.
     */
    public static ObjectMapper configureObjectMapper(final ObjectMapper objectMapper) {
        // The argument itself is changed, so every holder of that mapper sees these settings.
        // Without JavaTimeModule, java.time values cannot be written or read.
        return objectMapper
                .registerModule(new GuavaModule())
                .registerModule(new Jdk8Module())
                .registerModule(new JavaTimeModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }
}
