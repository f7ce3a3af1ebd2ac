/*
 * Lists the unique key types, each tagged with a one-letter code, and maps a letter back to its
 * type through a lookup table built once when the class loads.
 */
package com.welvitro.tm4j.unique.key.model;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.lang.String.format;

public enum UniqueKeyType {
    TEST_CASE("T"),
    TEST_PLAN("P"),
    TEST_RUN("R"),
    TEST_RESULT("E");

    /**
     * Collectors.toMap throws on a duplicate key, so each letter must stay unique or the class
     * fails to load.
     */
    private static final Map<String, UniqueKeyType> BY_LETTER = Stream.of(values())
        .collect(Collectors.toMap(UniqueKeyType::getLetter, Function.identity()));

    private final String letter;

    UniqueKeyType(String letter) {
        this.letter = letter;
    }

    /**
     * An unknown or null letter raises InternalServerErrorException; for example, "R" returns
     * TEST_RUN.
     */
    public static UniqueKeyType fromLetter(String letter) {
        UniqueKeyType keyType = BY_LETTER.get(letter);
        return Optional.ofNullable(keyType)
            .orElseThrow(() -> new InternalServerErrorException(format("No unique key type with letter %s", letter)));
    }

    public String getLetter() {
        return letter;
    }
}
