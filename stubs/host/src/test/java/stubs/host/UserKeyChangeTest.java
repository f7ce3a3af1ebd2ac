package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserKeyChangeTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static JsonNode created(String path, String body) throws Exception {
        HttpResponse<String> created = call("POST", API + path, body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created);
    }

    @Test
    void dataStoredUnderTheOldKeyMovesToTheNewKey() throws Exception {
        String key = created("/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Owned by former t2\",\"owner\":\"former\"}").path("key").asText();
        String runKey = created("/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Run by former t2\",\"owner\":\"former\","
                + "\"items\":[{\"testCaseKey\":\"" + key + "\",\"userKey\":\"former\"}]}").path("key").asText();
        created("/testrun/" + runKey + "/testresults", "[{\"testCaseKey\":\"" + key + "\",\"status\":\"Pass\",\"userKey\":\"former\"}]");

        HttpResponse<String> renamed = call("POST", "/host/user/former/rename?to=anonymized-t2", null);
        assertEquals(200, renamed.statusCode(), renamed.body());
        assertEquals(0, json(renamed).path("errorMessages").size(), renamed.body());

        assertEquals("anonymized-t2", json(call("GET", API + "/testcase/" + key, null)).path("owner").asText());
        assertEquals("anonymized-t2", json(call("GET", API + "/testrun/" + runKey, null)).path("owner").asText());
        String results = call("GET", API + "/testrun/" + runKey + "/testresults", null).body();
        assertTrue(results.contains("\"executedBy\":\"anonymized-t2\"") && !results.contains("\"former\""), results);
    }
}
