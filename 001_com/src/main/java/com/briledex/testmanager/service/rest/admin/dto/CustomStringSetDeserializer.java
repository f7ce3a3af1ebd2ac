package com.briledex.testmanager.service.rest.admin.dto;

import java.io.IOException;
import java.util.Set;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Lets a JSON field hold either an array of strings or one bare string, reading both into a
 * Set<String>; a single "ABC" becomes {"ABC"}, and duplicates in an array collapse into one entry.
 */
class CustomStringSetDeserializer extends JsonDeserializer<Set<String>> {

    private static final TypeReference<Set<String>> SET_STRING = new TypeReference<Set<String>>() {
    };

    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // Without this feature a scalar value cannot be mapped to a set.
        MAPPER.enable(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    }

    @Override
    public Set<String> deserialize(JsonParser p, DeserializationContext ctx) throws IOException {
        return MAPPER.readValue(p, SET_STRING);
    }
}
