/*
 * Checks UniqueKeyType.fromLetter lookups and that any letter without a match, null included,
 * fails as a 500 error.
 */
package com.welvitro.tm4j.unique.key.model;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class UniqueKeyTypeTest {

    @Test
    void findsTypeByKeyLetter() {
        // Letter "E" must map to TEST_RESULT.
        assertEquals(UniqueKeyType.TEST_RESULT, UniqueKeyType.fromLetter("E"));
    }

    @Test
    void unknownOrNullLetterThrowsInternalServerError() {
        InternalServerErrorException exception =
                assertThrows(InternalServerErrorException.class, () -> UniqueKeyType.fromLetter("X"));

        assertEquals("No unique key type with letter X", exception.getMessage());
        assertEquals(500, exception.getStatusCode());
        // Null must throw the same InternalServerErrorException, not NullPointerException.
        assertThrows(InternalServerErrorException.class, () -> UniqueKeyType.fromLetter(null));
    }
}
