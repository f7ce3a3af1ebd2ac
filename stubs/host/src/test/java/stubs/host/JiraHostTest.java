package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class JiraHostTest {

    @Test
    void enablesASeededProjectForTestingAndServesATestCaseCreatedInIt() throws Exception {
        Host.enable("DEMO");

        HttpResponse<String> created = call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Sign in with a password\"}");
        assertEquals(201, created.statusCode(), created.body());
        String key = json(created).path("key").asText();

        HttpResponse<String> read = call("GET", "/rest/atm/1.0/testcase/" + key, null);
        assertEquals(200, read.statusCode(), read.body());
        JsonNode testCase = json(read);
        assertEquals("Sign in with a password", testCase.path("name").asText());
        assertEquals("DEMO", testCase.path("projectKey").asText());
    }
}
