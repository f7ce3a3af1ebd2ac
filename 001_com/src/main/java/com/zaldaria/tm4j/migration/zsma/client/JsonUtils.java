/*
 * Wraps one shared Gson instance for reading and writing JSON; the only customisation is how
 * OffsetDateTime values are read.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class JsonUtils {

    /**
     * Each string is parsed as a zoned timestamp and re-expressed at the JVM default zone's offset
     * for that instant, so a +02:00 value read on a UTC JVM comes back with offset Z. No
     * serializer is registered, so writing uses Gson's default handling.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(OffsetDateTime.class, (JsonDeserializer<OffsetDateTime>) (json, type, jsonDeserializationContext) -> ZonedDateTime.parse(json.getAsString())
                    .toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toOffsetDateTime()
            )
            .create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }


    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
