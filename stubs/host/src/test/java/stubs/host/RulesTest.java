package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.callWithHeaders;
import static stubs.host.Host.json;
import static stubs.host.PrivateTestPlanAndCycleApiTest.createCycle;
import static stubs.host.PrivateTestPlanAndCycleApiTest.statusId;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.plugins.osgi.javaconfig.OsgiServices;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.qclasses.QSavedFilter;
import com.fasterxml.jackson.databind.JsonNode;
import com.zaldaria.tm4j.api.service.status.StatusService;
import com.zaldaria.tm4j.api.service.testcase.TestCaseService;
import com.zaldaria.tm4j.api.service.testcycle.TestCycleService;
import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.api.service.testexecution.TestExecutionService;
import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.api.service.tracelink.TraceLinkService;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on (keys, deletion checks and versions, folder moves, one custom field value per execution),
 * and the projections that only the cloud export, the exported Java services or no job yet read, each checked by a
 * value it fills.
 */
class RulesTest {
    private static final String API = "/rest/tests/1.0";
    private static final String RUN = Long.toString(System.nanoTime(), 36);
    private static final String DEMO_3 = "10402";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
        Host.enable("SHOP");
    }

    private static JsonNode post(String path, String body) throws Exception {
        HttpResponse<String> created = call("POST", path, body);
        assertTrue(created.statusCode() / 100 == 2, path + ": " + created.body());
        return json(created);
    }

    /** A test case of DEMO with the given fields besides its project; answers its id. */
    private static int testCase(String fields) throws Exception {
        return post(API + "/testcase", "{\"projectId\":10000," + fields + "}").path("id").asInt();
    }

    private static JsonNode get(String path) throws Exception {
        return json(call("GET", path, null));
    }

    private static int keyNumber(int cycleId) throws Exception {
        return Integer.parseInt(get(API + "/testrun/" + cycleId + "?fields=key").path("key").asText().replace("DEMO-C", ""));
    }

    @Test
    void countsTestCycleKeysOnOneCounterPerProjectWhicheverServiceMakesThem() throws Exception {
        int created = createCycle("Keyed " + RUN);
        int cloned = post(API + "/testrun/bulk/clone", "{\"projectId\":10000,\"sourceIdList\":[" + created + "]}").path(0).asInt();
        int next = createCycle("Keyed again " + RUN);
        assertEquals(keyNumber(created) + 1, keyNumber(cloned));
        assertEquals(keyNumber(created) + 2, keyNumber(next));
        assertTrue(post("/rest/atm/1.0/testrun", "{\"projectKey\":\"SHOP\",\"name\":\"Keyed " + RUN + "\"}").path("key").asText().startsWith("SHOP-C"));
    }

    @Test
    void blocksTheDeletionOfCalledAndPlannedTestCasesDeletesEveryVersionAndCancelsOnlyInItsProject() throws Exception {
        int called = testCase("\"name\":\"Called " + RUN + "\"");
        int caller = testCase("\"name\":\"Caller " + RUN + "\",\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"index\":0,\"testCaseId\":" + called + "}]}}");
        String callerKey = get(API + "/testcase/" + caller + "?fields=key").path("key").asText();
        post("/rest/atm/1.0/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Planned " + RUN + "\",\"items\":[{\"testCaseKey\":\"" + callerKey + "\"}]}");
        int free = testCase("\"name\":\"Free " + RUN + "\"");
        int second = post(API + "/testcase/" + free + "/newversion", "{}").path("id").asInt();

        JsonNode checked = post(API + "/testcasedelete/dependencychecking", "{\"entityIds\":[" + called + "," + caller + "," + free + "]}");
        assertEquals("[" + free + "]", checked.path("validEntityIds").toString());
        assertEquals(Set.of(called, caller), checked.path("invalidEntities").findValues("id").stream().map(JsonNode::asInt).collect(Collectors.toSet()));

        assertEquals(200, call("POST", API + "/testcase/bulk/archive", "[" + second + "]").statusCode());
        int deletion = json(callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[" + second + "]}", "jira-project-id", "10000")).path("id").asInt();
        assertEquals(403, callWithHeaders("PUT", API + "/testcasedelete/" + deletion + "/cancel", null, "jira-project-id", "10001").statusCode());
        for (int i = 0; i < 50 && !"DONE".equals(get(API + "/testcasedelete/" + deletion + "/status").path("status").asText()); i++) {
            Thread.sleep(100);
        }
        assertEquals(404, call("GET", API + "/testcase/" + free + "?fields=id", null).statusCode());
        assertEquals(404, call("GET", API + "/testcase/" + second + "?fields=id", null).statusCode());
        assertEquals(200, callWithHeaders("PUT", API + "/testcasedelete/" + deletion + "/cancel", null, "jira-project-id", "10000").statusCode());
    }

    @Test
    void keepsEveryVersionWhileTheLatestIsNotArchived() throws Exception {
        int first = testCase("\"name\":\"Still active " + RUN + "\"");
        int latest = post(API + "/testcase/" + first + "/newversion", "{}").path("id").asInt();
        assertEquals(200, call("POST", API + "/testcase/bulk/archive", "[" + first + "]").statusCode());
        int deletion = json(callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[" + first + "]}", "jira-project-id", "10000")).path("id").asInt();
        for (int i = 0; i < 50 && !"DONE".equals(get(API + "/testcasedelete/" + deletion + "/status").path("status").asText()); i++) {
            Thread.sleep(100);
        }
        assertEquals(200, call("GET", API + "/testcase/" + latest + "?fields=id", null).statusCode());
    }

    @Test
    void movesTheCyclesOfAFolderAndItsSubfoldersAndThePlansOfAFolderOutOfAnyFolder() throws Exception {
        int source = post(API + "/folder/testrun", "{\"projectId\":10000,\"name\":\"Runs " + RUN + "\",\"index\":0}").path("id").asInt();
        int sub = post(API + "/folder/testrun", "{\"projectId\":10000,\"name\":\"Nightly\",\"parentId\":" + source + ",\"index\":0}").path("id").asInt();
        int target = post(API + "/folder/testrun", "{\"projectId\":10000,\"name\":\"Moved runs " + RUN + "\",\"index\":1}").path("id").asInt();
        int cycle = createCycle("Filed " + RUN);
        assertEquals(200, call("PUT", API + "/testrun/" + cycle, "{\"id\":" + cycle + ",\"folderId\":" + sub + "}").statusCode());
        assertEquals(200, call("PUT", API + "/folder/move-content", "{\"sourceFolderId\":" + source + ",\"targetFolderId\":" + target
                + ",\"folderType\":\"TEST_CYCLE\"}").statusCode());
        assertEquals(target, get(API + "/testrun/" + cycle + "?fields=folderId").path("folderId").asInt());

        int plans = post(API + "/folder/testplan", "{\"projectId\":10000,\"name\":\"Plans " + RUN + "\",\"index\":0}").path("id").asInt();
        int plan = post(API + "/testplan", "{\"projectId\":10000,\"name\":\"Filed " + RUN + "\",\"statusId\":" + statusId("testplanstatus", "Draft")
                + ",\"folderId\":" + plans + "}").path("id").asInt();
        assertEquals(200, call("PUT", API + "/folder/move-content", "{\"sourceFolderId\":" + plans + ",\"folderType\":\"TEST_PLAN\"}").statusCode());
        assertTrue(get(API + "/testplan/" + plan + "?fields=folderId").path("folderId").isMissingNode());
    }

    @Test
    void keepsOneValueOfAFieldPerExecutionWhenItIsSavedAgain() throws Exception {
        int field = post("/rest/atm/1.0/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Device " + RUN
                + "\",\"category\":\"TEST_EXECUTION\",\"type\":\"SINGLE_LINE_TEXT\"}").path("id").asInt();
        int result = post(API + "/testresult", "{\"testCaseId\":" + testCase("\"name\":\"Device " + RUN + "\"") + "}").path("id").asInt();
        for (String device : new String[] {"Phone", "Tablet"}) {
            post(API + "/customfieldvalue", "{\"testResultId\":" + result + ",\"customField\":{\"id\":" + field + "},\"stringValue\":\"" + device + "\"}");
        }
        JsonNode values = get(API + "/testresult/" + result + "?fields=customFieldValues").path("customFieldValues");
        assertEquals(1, values.size(), values.toString());
        assertEquals("Tablet", values.path(0).path("stringValue").asText());
    }

    @Test
    void recordsTheRemovalOfAStepAttachmentAtItsStepInTheTestCaseHistory() throws Exception {
        String key = post("/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Step files " + RUN + "\",\"testScript\":{\"type\":\"STEP_BY_STEP\","
                + "\"steps\":[{\"description\":\"Open\"},{\"description\":\"Pay\"}]}}").path("key").asText();
        String form = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"receipt.txt\"\r\nContent-Type: text/plain\r\n\r\npaid\r\n--b--\r\n";
        HttpResponse<String> uploaded = Host.send("admin", "POST", "/rest/atm/1.0/testcase/" + key + "/step/1/attachments",
                "multipart/form-data; boundary=b", form.getBytes(StandardCharsets.UTF_8));
        assertEquals(201, uploaded.statusCode(), uploaded.body());
        assertEquals(204, call("DELETE", "/rest/atm/1.0/attachments/" + json(uploaded).path("id").asInt(), null).statusCode());
        JsonNode removed = get(API + "/testcase/" + get(API + "/testcase/" + key + "?fields=id").path("id").asInt() + "/history").path(0)
                .path("changeHistoryItems").path(0);
        assertEquals("TEST_SCRIPT.STEP.ATTACHMENT.REMOVED {\"step\":2}", removed.path("fieldName").asText(), removed.toString());
        assertEquals("receipt.txt", removed.path("originalValue").asText());
    }

    @Test
    void anotherPluginReadsCyclesExecutionsStatusesAndTraceLinksThroughTheExportedServices() throws Exception {
        String key = post("/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Traced " + RUN + "\",\"issueLinks\":[\"DEMO-3\"]}").path("key").asText();
        String run = post("/rest/atm/1.0/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Traced " + RUN + "\",\"issueKey\":\"DEMO-3\","
                + "\"items\":[{\"testCaseKey\":\"" + key + "\",\"status\":\"Fail\",\"issueLinks\":[\"DEMO-3\"]}]}").path("key").asText();
        Long testCaseId = get(API + "/testcase/" + key + "?fields=id").path("id").asLong();
        Long cycleId = get(API + "/testrun/" + run + "?fields=id").path("id").asLong();
        Long resultId = get("/rest/atm/1.0/testrun/" + run + "/testresults").path(0).path("id").asLong();

        TestCycleModel cycle = OsgiServices.getExportedServices(TestCycleService.class).get(0).getTestCycleModelById("admin", cycleId).getResult();
        assertEquals(run, cycle.getKey());
        TestExecutionModel execution = OsgiServices.getExportedServices(TestExecutionService.class).get(0).getTestExecutionModelById("admin", resultId).getResult();
        assertEquals(testCaseId, execution.getTestCaseId());
        StatusService statuses = OsgiServices.getExportedServices(StatusService.class).get(0);
        assertEquals("Fail", statuses.getTestExecutionStatusModelById("admin", execution.getStatusId()).getResult().getName());
        assertEquals(get(API + "/testrun/" + cycleId + "?fields=status(name)").path("status").path("name").asText(),
                statuses.getTestCycleStatusModelById("admin", cycle.getStatusId()).getResult().getName());
        Long testCaseStatus = OsgiServices.getExportedServices(TestCaseService.class).get(0).getTestCaseModelById("admin", testCaseId).getResult().getStatusId();
        assertEquals("Draft", statuses.getTestCaseStatusModelById("admin", testCaseStatus).getResult().getName());

        TraceLinkService traceLinks = OsgiServices.getExportedServices(TraceLinkService.class).get(0);
        assertEquals(DEMO_3, traceLinks.getTraceLinkModelsByTestCaseId("admin", testCaseId).getResult().get(0).getIssueId().toString());
        assertEquals(DEMO_3, traceLinks.getTraceLinkModelsByTestCycleId("admin", cycleId).getResult().get(0).getIssueId().toString());
        assertEquals(DEMO_3, traceLinks.getTraceLinkModelsByTestExecutionId("admin", resultId).getResult().get(0).getIssueId().toString());
    }

    @Test
    void exportsForTheCloudTheRecordsThatOnlyTheMigrationReads() throws Exception {
        int called = testCase("\"name\":\"Export called " + RUN + "\",\"parameters\":[{\"name\":\"user\",\"defaultValue\":\"ada " + RUN + "\",\"index\":0}],"
                + "\"testScript\":{\"plainTextScript\":{\"text\":\"Sign in " + RUN + "\"}}");
        int parameter = get(API + "/testcase/" + called + "?fields=parameters").path("parameters").path(0).path("id").asInt();
        int caller = testCase("\"name\":\"Export caller " + RUN + "\",\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"index\":0,\"testCaseId\":" + called
                + ",\"stepParameters\":[{\"testCaseParameterId\":" + parameter + ",\"value\":\"bob " + RUN + "\"}]}]}}");
        int plainResult = post(API + "/testresult", "{\"testCaseId\":" + called + "}").path("id").asInt();
        assertEquals("Sign in " + RUN, get(API + "/testresult/" + plainResult + "?fields=testScriptResults(description)").path("testScriptResults").path(0)
                .path("description").asText());
        int driven = testCase("\"name\":\"Export driven " + RUN + "\",\"paramType\":\"TEST_DATA\",\"testData\":[{\"browser\":{\"value\":\"Firefox\","
                + "\"type\":\"free_text_input\",\"index\":0}},{\"browser\":{\"value\":\"Chrome\",\"type\":\"free_text_input\",\"index\":0}}],"
                + "\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"index\":0,\"description\":\"<p>Open <span>{browser}</span> " + RUN + "</p>\"}]}}");
        int drivenResult = post(API + "/testresult", "{\"testCaseId\":" + driven + "}").path("id").asInt();
        assertEquals(200, call("PUT", API + "/testresult/" + drivenResult, "{\"id\":" + drivenResult + ",\"traceLinks\":[{\"issueId\":\"" + DEMO_3 + "\"}]}").statusCode());
        int plan = post(API + "/testplan", "{\"projectId\":10000,\"name\":\"Export plan " + RUN + "\",\"statusId\":" + statusId("testplanstatus", "Draft")
                + ",\"labels\":[\"export-" + RUN + "\"]}").path("id").asInt();
        assertEquals(200, call("PUT", API + "/testplan/" + plan, "{\"id\":" + plan + ",\"name\":\"Export plan " + RUN + " v2\"}").statusCode());
        for (String entity : new String[] {"testcase/" + caller, "testplan/" + plan, "testrun/" + createCycle("Export cycle " + RUN)}) {
            post(API + "/" + entity + "/comments", "{\"body\":\"Noted " + RUN + "\"}");
        }
        int field = post("/rest/atm/1.0/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Export field " + RUN
                + "\",\"category\":\"TEST_CASE\",\"type\":\"SINGLE_CHOICE_SELECT_LIST\"}").path("id").asInt();
        post("/rest/atm/1.0/customfield/" + field + "/option", "{\"name\":\"Option " + RUN + "\"}");
        post(API + "/dataset", "{\"projectId\":10000,\"name\":\"Export set " + RUN + "\",\"index\":0,\"items\":[{\"name\":\"Item\",\"index\":0}]}");
        // No REST call saves a filter: it is written as the filter page's save would.
        QSavedFilter filter = (QSavedFilter) TQLTables.SAVED_FILTER;
        ComponentAccessor.getComponent(DatabaseAccessor.class).run(connection -> connection.insert(filter).set(filter.projectId, 10000L)
                .set(filter.name, "Filter " + RUN).set(filter.owner, "admin").set(filter.isPublic, true).set(filter.query, "testCase.name = 'x'").execute());

        Map<String, String> files = export();
        assertEquals(3, files.get("comments.csv").split("Noted " + RUN, -1).length - 1, files.get("comments.csv"));
        assertTrue(files.get("custom_field_options.csv").contains("\"Option " + RUN + "\""));
        assertTrue(files.get("datasets.csv").contains("\"Export set " + RUN + "\""), files.get("datasets.csv"));
        assertTrue(files.get("filters.csv").contains("\"Filter " + RUN + "\""), files.get("filters.csv"));
        assertTrue(files.get("testcases_parameters.csv").contains("\"user\",\"ada " + RUN + "\""));
        assertTrue(files.get("testcases_call_to_test_parameter_values.csv").contains("\"" + parameter + "\",\"bob " + RUN + "\""));
        assertTrue(files.get("label_entities.csv").contains("\"" + plan + "\",\"TEST_PLAN\""));
        assertTrue(files.get("change_history_items.csv").contains("\"NAME\",\"Export plan " + RUN + "\",\"Export plan " + RUN + " v2\""));
        assertTrue(files.get("traceability.csv").contains("\"" + DEMO_3 + "\",\"10000\",\"\",\"\",\"\",\"" + drivenResult + "\""), files.get("traceability.csv"));
        // Each data row's step is numbered by its row within the execution (the parameter set column).
        String steps = files.get("test_execution_steps.csv");
        assertTrue(steps.matches("(?s).*Firefox</span> " + RUN + "</p>\",\"\",\"\",\"10000\",\"" + drivenResult + "\",\"\\d+\",\"0\".*"), steps);
        assertTrue(steps.matches("(?s).*Chrome</span> " + RUN + "</p>\",\"\",\"\",\"10000\",\"" + drivenResult + "\",\"\\d+\",\"1\".*"), steps);
    }

    /** Runs the app migration of DEMO and answers the files it wrote, by name. */
    private static Map<String, String> export() throws Exception {
        String transferId = "rules-" + RUN;
        Path folder = Path.of(post("/host/migration?transferId=" + transferId + "&cloudUrl=https://example.test&project=DEMO", null).path("folder").asText());
        for (int i = 0; i < 300 && !Files.exists(folder.resolve("error_report.txt")); i++) {
            Thread.sleep(200);
        }
        Map<String, String> files = new HashMap<>();
        try (Stream<Path> written = Files.list(folder)) {
            for (Path file : written.filter(path -> path.toString().endsWith(".csv")).collect(Collectors.toList())) {
                files.put(file.getFileName().toString(), Files.readString(file));
            }
        }
        return files;
    }
}
