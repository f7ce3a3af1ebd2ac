package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plug-in's JQL functions, run as "issue in fname(arg, ...)" through the host. */
class JqlFunctionsTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static HttpResponse<String> jql(String function, String... args) throws Exception {
        StringBuilder query = new StringBuilder();
        for (String arg : args) {
            query.append(query.length() == 0 ? "?" : "&").append("arg=").append(arg);
        }
        return call("GET", "/host/jql/" + function + query, null);
    }

    private static List<String> issueKeys(HttpResponse<String> found) throws Exception {
        assertEquals(200, found.statusCode(), found.body());
        List<String> keys = new ArrayList<>();
        json(found).forEach(issue -> keys.add(issue.path("key").asText()));
        return keys;
    }

    @Test
    void findsTheIssuesCoveredByTestCasesAndTheirResults() throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase",
                "{\"projectKey\":\"DEMO\",\"name\":\"JQL coverage t2\",\"labels\":[\"jqlt2\"],\"issueLinks\":[\"DEMO-3\"]}");
        assertEquals(201, created.statusCode(), created.body());
        String key = json(created).path("key").asText();
        HttpResponse<String> result = call("POST", API + "/testresult",
                "{\"projectKey\":\"DEMO\",\"testCaseKey\":\"" + key + "\",\"status\":\"Pass\"}");
        assertEquals(201, result.statusCode(), result.body());

        assertEquals(List.of("DEMO-3"), issueKeys(jql("coveredBy", key)));
        assertEquals(List.of("DEMO-3"), issueKeys(jql("coveredByTestCasesHavingField", "labels", "jqlt2")));
        assertTrue(issueKeys(jql("hasTestCoverage")).contains("DEMO-3"));
        assertTrue(issueKeys(jql("hasTestResult")).contains("DEMO-3"));
        assertTrue(issueKeys(jql("hasAnyLastTestResults", "Pass")).contains("DEMO-3"));
        for (String function : new String[] {"hasAllLastTestResults", "hasAllLinkedTestRunsWithAllLastTestResults",
                "hasAnyLinkedTestRunWithAnyLastTestResult"}) {
            issueKeys(jql(function, "Pass"));
        }
        issueKeys(jql("hasLinkedTestRun"));
        issueKeys(jql("impactsTestResult"));
    }

    @Test
    void refusesCallsWithTheWrongNumberOfArguments() throws Exception {
        assertEquals(400, jql("coveredBy").statusCode());
        assertEquals(400, jql("coveredBy", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K").statusCode());
        assertEquals(400, jql("hasTestCoverage", "DEMO-T1").statusCode());
        assertEquals(400, jql("hasAnyLastTestResults").statusCode());
        assertEquals(400, jql("coveredByTestCasesHavingField", "labels").statusCode());
        HttpResponse<String> unknownField = jql("coveredByTestCasesHavingField", "colour", "red");
        assertEquals(400, unknownField.statusCode(), unknownField.body());
        assertTrue(unknownField.body().contains("projectKey"), unknownField.body());
    }
}
