/*
 * Checks how Tm4jPropertySource resolves settings for one app and service from a resource file,
 * from system properties, and optionally from SSM parameters read page by page. The app,
 * environment, SSM switch and service come from tm4j-cloud-* system properties set before each
 * test. After each test, every property the tests may set is cleared so none leaks into the next.
 * Service keys win over app-wide ones, keys of other services are dropped, and lookups use the
 * short name after the app and service prefix.
 */
package com.zaldaria.tm4j.service.config;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.amazon.awssdk.services.ssm.SsmClient;
import software.amazon.awssdk.services.ssm.model.GetParametersByPathRequest;
import software.amazon.awssdk.services.ssm.model.GetParametersByPathResponse;
import software.amazon.awssdk.services.ssm.model.Parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class Tm4jPropertySourceTest {

    /**
     * Lists every system property any test sets. The clearing after each test relies on this list
     * being complete.
     */
    private static final List<String> SET_PROPERTIES = List.of("tm4j-cloud-app", "tm4j-cloud-env", "tm4j-cloud-ssm",
            "tm4j-cloud-svc", "tm4j-test.port", "tm4j-test.backend.timeout", "tm4j-test.other.timeout", "tm4j-test.timeout");

    @BeforeEach
    void setContext() {
        System.setProperty("tm4j-cloud-app", "tm4j-test");
        System.setProperty("tm4j-cloud-env", "unittest");
        // SSM is off for every test except the paging test, which turns it on and passes its own
        // client.
        System.setProperty("tm4j-cloud-ssm", "false");
        System.setProperty("tm4j-cloud-svc", "backend");
    }

    @AfterEach
    void clearProperties() {
        SET_PROPERTIES.forEach(System::clearProperty);
    }

    @Test
    void loadsResourceFileAndSystemPropertyOverridesIt() {
        System.setProperty("tm4j-test.port", "9090");

        // name is expected to come from a resource file of the app. The port system property
        // overrides the file and is read as an integer.
        Tm4jPropertySource source = new Tm4jPropertySource(false);

        assertEquals("from-file", source.require("name"));
        assertEquals(9090, source.requireInteger("port"));
    }

    @Test
    void keepsKeysOfThisServiceAndDropsThoseOfOtherServices() {
        // This key belongs to service backend and is read as timeout.
        System.setProperty("tm4j-test.backend.timeout", "30");
        System.setProperty("tm4j-test.other.timeout", "60");

        Tm4jPropertySource source = new Tm4jPropertySource(false);

        assertEquals(30L, source.getLong("timeout"));
        // The other service's value, 60, is not kept under any key.
        assertFalse(source.getAll().containsValue("60"));
    }

    @Test
    void serviceKeyWinsOverTheAppWideKeyOfTheSameName() {
        System.setProperty("tm4j-test.timeout", "10");
        System.setProperty("tm4j-test.backend.timeout", "30");

        // Both keys map to timeout, and the service one, 30, wins over the app-wide 10.
        assertEquals(30L, new Tm4jPropertySource(false).getLong("timeout"));
    }

    @Test
    void missingRequiredPropertyOrContextThrows() {
        Tm4jPropertySource source = new Tm4jPropertySource(false);

        assertThrows(InternalServerErrorException.class, () -> source.require("absent"));
        // get returns null for a missing key where require throws.
        assertNull(source.get("absent"));

        // Without the service name, the constructor itself throws.
        System.clearProperty("tm4j-cloud-svc");
        assertThrows(InternalServerErrorException.class, () -> new Tm4jPropertySource(false));
    }

    @Test
    void readsEveryPageFromSsmUnderTheAppPath() {
        System.setProperty("tm4j-cloud-ssm", "true");
        List<GetParametersByPathRequest> requests = new ArrayList<>();
        // Answers the first request, which has no token, with one parameter and the token page-2.
        // Any later request gets a last page with no token.
        SsmClient ssmClient = new SsmClient() {
            @Override
            public GetParametersByPathResponse getParametersByPath(GetParametersByPathRequest request) {
                requests.add(request);
                if (request.nextToken() == null) {
                    return GetParametersByPathResponse.builder()
                            .parameters(Parameter.builder().name("/tm4j-test/backend/db_url").value("jdbc:first").build())
                            .nextToken("page-2")
                            .build();
                }
                return GetParametersByPathResponse.builder()
                        .parameters(Parameter.builder().name("/tm4j-test/port").value("7070").build())
                        .build();
            }

            @Override
            public String serviceName() {
                return SERVICE_NAME;
            }

            @Override
            public void close() {
            }
        };

        Tm4jPropertySource source = new Tm4jPropertySource(false, ssmClient);

        // The request path is the app name between slashes. Reading stops after the page without a
        // token, so two requests are made.
        assertEquals("/tm4j-test/", requests.get(0).path());
        assertEquals(2, requests.size());
        // Parameter names lose their app and service path, and db_url becomes db-url. The
        // app-level port is found as well.
        assertEquals("jdbc:first", source.get("db-url"));
        assertEquals("7070", source.get("port"));
    }
}
