/*
 * Checks PropertyUtils: the JDBC URL built from its parts, with default timeouts and the query
 * interceptors joined by commas, the normalization of property keys, and enum parsing that needs
 * the exact constant name.
 */
package com.zaldaria.tm4j.service.config;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PropertyUtilsTest {

    @Test
    void buildsJdbcUrlWithDefaultTimeoutAndInterceptors() {
        // With null as the last argument the URL is expected to carry connectTimeout 5000,
        // socketTimeout 240000 and innodbLockWaitTimeout 5000. The interceptor array is joined as
        // q1,q2.
        String url = PropertyUtils.makeDatabaseConnectionString("mysql", "db:3306", "tm4j", "app", "pw",
                new String[]{"q1", "q2"}, null);

        assertEquals("jdbc:mysql://db:3306/tm4j?user=app&password=pw&useLegacyDatetimeCode=false&connectTimeout=5000"
                + "&socketTimeout=240000&innodbLockWaitTimeout=5000&queryInterceptors=q1,q2", url);
    }

    @Test
    void normalizesEnvironmentAndPathStyleKeys() {
        // A double underscore separates segments and becomes |, single underscores become -, and
        // letters go lower case. In a path, slashes and dots both become |, and the leading slash
        // is dropped.
        assertEquals("tm4j-cloud-app|db-host", PropertyUtils.normalizePropertyKey("TM4J_CLOUD_APP__DB_HOST"));
        assertEquals("app|svc|db|url", PropertyUtils.normalizePropertyKey("/app/svc/db.url"));
    }

    @Test
    void parsesEnumByExactNameOnly() {
        assertEquals(TimeUnit.SECONDS, PropertyUtils.parseEnum(TimeUnit.class, "SECONDS"));
        // Lower case seconds does not match the constant name, so InternalServerErrorException is
        // expected.
        assertThrows(InternalServerErrorException.class, () -> PropertyUtils.parseEnum(TimeUnit.class, "seconds"));
    }
}
