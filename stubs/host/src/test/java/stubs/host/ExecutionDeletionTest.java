package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.querydsl.core.types.dsl.NumberPath;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;

import java.net.http.HttpResponse;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExecutionDeletionTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    @Test
    @SuppressWarnings("unchecked")
    void deletesOldExecutionsButTheLastOfEachItemInTheBackground() throws Exception {
        HttpResponse<String> testCase = call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Old executions t2\"}");
        String key = json(testCase).path("key").asText();
        HttpResponse<String> run = call("POST", API + "/testrun",
                "{\"projectKey\":\"DEMO\",\"name\":\"Old run t2\",\"items\":[{\"testCaseKey\":\"" + key + "\"}]}");
        assertEquals(201, run.statusCode(), run.body());
        String runKey = json(run).path("key").asText();
        for (String status : new String[] {"Fail", "Pass"}) {
            HttpResponse<String> result = call("POST", API + "/testrun/" + runKey + "/testcase/" + key + "/testresult",
                    "{\"status\":\"" + status + "\"}");
            assertEquals(201, result.statusCode(), result.body());
        }
        List<Integer> ids = new ArrayList<>();
        json(call("GET", API + "/testrun/" + runKey + "/testresults", null)).forEach(r -> ids.add(r.path("id").asInt()));
        // The item's first result (not executed) and the failed one are not its last result.
        assertEquals(3, ids.size(), ids.toString());
        // The executions are made old, as if recorded years ago.
        NumberPath<Integer> id = (NumberPath<Integer>) (NumberPath<?>) TQLTables.TEST_RESULT.id();
        ComponentAccessor.getComponent(DatabaseAccessor.class).run(connection -> connection.update(TQLTables.TEST_RESULT)
                .set(TQLTables.TEST_RESULT.createdOn(), LocalDateTime.of(2020, 1, 1, 0, 0)).where(id.in(ids)).execute());

        HttpResponse<String> started = call("POST", API + "/delete/executiondeletion", "{\"deleteExecutionsCreatedBefore\":\"2021-01-01\"}");
        assertEquals(200, started.statusCode(), started.body());
        assertTrue(json(started).path("message").asText().startsWith("Delete process has started"), started.body());
        JsonNode status = null;
        for (int i = 0; i < 50 && (status == null || "IN_PROGRESS".equals(status.path("deletionStatus").asText())); i++) {
            Thread.sleep(200);
            status = json(call("GET", API + "/delete/executiondeletion/status", null));
        }
        assertEquals("FINISHED", status.path("deletionStatus").asText(), status.toString());
        JsonNode left = json(call("GET", API + "/testrun/" + runKey + "/testresults", null));
        assertEquals(1, left.size(), left.toString());
        assertEquals("Pass", left.path(0).path("status").asText(), left.toString());
    }

    @Test
    void refusesRecentCutOffsNothingToDeleteAndNonAdministrators() throws Exception {
        HttpResponse<String> recent = call("POST", API + "/delete/executiondeletion",
                "{\"deleteExecutionsCreatedBefore\":\"" + LocalDateTime.now().minusMonths(1).toLocalDate() + "\"}");
        assertEquals(400, recent.statusCode(), recent.body());
        assertTrue(recent.body().contains("You cannot delete executions created in the last 3 months"), recent.body());
        HttpResponse<String> none = call("POST", API + "/delete/executiondeletion", "{\"deleteExecutionsCreatedBefore\":\"2001-01-01\"}");
        assertEquals(400, none.statusCode(), none.body());
        assertTrue(none.body().contains("There are no records to be deleted"), none.body());

        assertEquals(403, call("tester", "POST", API + "/delete/executiondeletion", "{}").statusCode());
        assertEquals(403, call("tester", "GET", API + "/delete/executiondeletion/status", null).statusCode());
    }
}
