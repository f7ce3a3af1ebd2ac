package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Folders, the project's configuration lists and data sets, through the private API. */
class FolderAndConfigurationApiTest {
    private static final String API = "/rest/tests/1.0";

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    @Test
    void createsRenamesMovesEmptiesAndDeletesFolders() throws Exception {
        int manual = createFolder("{\"projectId\":10000,\"name\":\"Manual checks\",\"index\":0}");
        int login = createFolder("{\"projectId\":10000,\"name\":\"Login\",\"parentId\":" + manual + ",\"index\":0}");
        int archive = createFolder("{\"projectId\":10000,\"name\":\"Archive\",\"index\":1}");
        int testCaseId = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Sign in\",\"folderId\":" + login + "}")).path("id").asInt();

        assertEquals(200, call("PUT", API + "/folder/" + login, "{\"id\":" + login + ",\"name\":\"Sign in\"}").statusCode());
        assertEquals(200, call("PUT", API + "/folder", "[{\"id\":" + login + ",\"parentId\":" + archive + ",\"index\":0}]").statusCode());
        assertEquals("/Archive/Sign in", json(call("GET", API + "/folder/" + login + "?fields=fullName", null)).path("fullName").asText());
        JsonNode archiveNode = find(json(call("GET", API + "/project/10000/foldertree/testcase", null)).path("children"), archive);
        assertEquals(1, archiveNode.path("itemsCount").asInt());
        assertEquals(login, archiveNode.path("children").path(0).path("id").asInt());

        assertEquals(200, call("PUT", API + "/folder/move-content",
                "{\"sourceFolderId\":" + archive + ",\"targetFolderId\":" + manual + ",\"folderType\":\"TEST_CASE\"}").statusCode());
        assertEquals(manual, json(call("GET", API + "/testcase/" + testCaseId + "?fields=folderId", null)).path("folderId").asInt());

        assertEquals(200, call("DELETE", API + "/folder/" + archive, null).statusCode());
        assertEquals(404, call("GET", API + "/folder/" + login, null).statusCode());
        assertEquals(404, call("DELETE", API + "/folder/" + archive, null).statusCode());
    }

    @Test
    void nestsSavedReportFoldersInTheirTree() throws Exception {
        int reports = json(call("POST", API + "/folder/savedreport", "{\"projectId\":10000,\"name\":\"Reports\",\"index\":0}")).path("id").asInt();
        int weekly = json(call("POST", API + "/folder/savedreport", "{\"projectId\":10000,\"name\":\"Weekly\",\"parentId\":" + reports + ",\"index\":0}")).path("id").asInt();
        JsonNode reportsNode = find(json(call("GET", API + "/project/10000/foldertree/savedreport", null)).path("children"), reports);
        assertEquals(weekly, reportsNode.path("children").path(0).path("id").asInt());
    }

    @Test
    void refusesFolderNamesWithSlashesAndFoldersInsideTheirOwnChildren() throws Exception {
        int parent = createFolder("{\"projectId\":10000,\"name\":\"Payments\",\"index\":2}");
        int child = createFolder("{\"projectId\":10000,\"name\":\"Cards\",\"parentId\":" + parent + ",\"index\":0}");

        HttpResponse<String> created = call("POST", API + "/folder/testcase", "{\"projectId\":10000,\"name\":\"Cards/Visa\",\"index\":1}");
        assertEquals(400, created.statusCode());
        assertEquals("Invalid folder name", json(created).path("message").asText());
        HttpResponse<String> renamed = call("PUT", API + "/folder/" + child, "{\"id\":" + child + ",\"name\":\"Cards/Visa\"}");
        assertEquals(400, renamed.statusCode());
        assertEquals("Invalid folder name", json(renamed).path("message").asText());
        HttpResponse<String> circular = call("PUT", API + "/folder", "[{\"id\":" + parent + ",\"parentId\":" + child + "}]");
        assertEquals(400, circular.statusCode());
        assertEquals("FOLDER_CIRCULAR_REFERENCE", json(circular).path("message").asText());
    }

    @Test
    void listsTheProjectsStatusesPrioritiesAndOtherConfiguration() throws Exception {
        for (String list : new String[]{"testrunstatus", "testresultstatus", "testcasestatus", "testplanstatus", "testcasepriority",
                "testcasecategory", "environments", "iterations", "labels", "customfields/testcase", "customfields/teststep",
                "customfields/testexecution", "customfields/testplan", "customfields/testrun", "customfields/folder"}) {
            HttpResponse<String> answer = call("GET", API + "/project/10000/" + list, null);
            assertEquals(200, answer.statusCode(), list + ": " + answer.body());
            assertTrue(json(answer).isArray(), list);
        }
        assertEquals("Draft", defaultOf(json(call("GET", API + "/project/10000/testcasestatus", null))));
        assertEquals("Normal", defaultOf(json(call("GET", API + "/project/10000/testcasepriority", null))));
        assertEquals("Not Executed", json(call("GET", API + "/project/10000/testresultstatus/notexecuted", null)).path("name").asText());
    }

    @Test
    void managesIterationsButKeepsOneThatARunUses() throws Exception {
        int iteration = json(call("POST", API + "/iteration", "{\"projectId\":10000,\"name\":\"Sprint 14\",\"description\":\"Spring\"}")).path("id").asInt();
        assertEquals(200, call("PUT", API + "/iteration/" + iteration, "{\"name\":\"Sprint 15\"}").statusCode());
        assertEquals("Sprint 15", find(json(call("GET", API + "/project/10000/iterations", null)), iteration).path("name").asText());
        call("POST", "/rest/atm/1.0/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Sprint 15 regression\",\"iteration\":\"Sprint 15\"}");
        assertEquals(1, find(json(call("GET", API + "/iteration?projectId=10000", null)), iteration).path("count").asInt());

        assertEquals(500, call("DELETE", API + "/iteration/" + iteration, null).statusCode());
        find(json(call("GET", API + "/iteration?projectId=10000", null)), iteration);
        int unused = json(call("POST", API + "/iteration", "{\"projectId\":10000,\"name\":\"Sprint 16\"}")).path("id").asInt();
        assertEquals(200, call("DELETE", API + "/iteration/" + unused, null).statusCode());
        assertFalse(json(call("GET", API + "/iteration?projectId=10000", null)).findValuesAsText("id").contains(String.valueOf(unused)));
    }

    @Test
    void renamesAndDeletesLabelsMovingTheirTestCases() throws Exception {
        int smoke = json(call("POST", API + "/label", "{\"projectId\":10000,\"name\":\"smoke-suite\"}")).path("id").asInt();
        int sanity = json(call("POST", API + "/label", "{\"projectId\":10000,\"name\":\"sanity-suite\"}")).path("id").asInt();
        call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Quick look\",\"labels\":[\"smoke-suite\"]}");
        assertEquals(200, call("PUT", API + "/label/" + smoke, "{\"id\":" + smoke + ",\"name\":\"smoke-tests\"}").statusCode());
        assertTrue(json(call("GET", API + "/project/10000/labels?nameLike=smoke-t", null)).toString().contains("smoke-tests"));

        assertEquals(200, call("DELETE", API + "/label/" + smoke + "?moveTo=" + sanity, null).statusCode());
        JsonNode labels = json(call("GET", API + "/label?projectId=10000", null));
        assertEquals(1, find(labels, sanity).path("dependencies").path("testCase").asInt());
        assertFalse(labels.findValuesAsText("id").contains(String.valueOf(smoke)));
        assertEquals(404, call("DELETE", API + "/label/" + smoke, null).statusCode());
        assertEquals(404, call("DELETE", API + "/label/" + sanity + "?moveTo=" + smoke, null).statusCode());
    }

    @Test
    void keepsALabelThatOnlyATestPlanUsesWhenDeletingUnusedLabels() throws Exception {
        Host.enable("SHOP");
        call("POST", "/rest/atm/1.0/testplan", "{\"projectKey\":\"SHOP\",\"name\":\"Labelled plan\",\"labels\":[\"plan-only\"]}");
        assertEquals(200, call("POST", API + "/label/deleteUnusedLabels?projectId=10001", null).statusCode());
        assertTrue(json(call("GET", API + "/label?projectId=10001", null)).findValuesAsText("name").contains("plan-only"));
    }

    @Test
    void deletesATestPlanStatusInUseOnlyByMovingItsPlans() throws Exception {
        int review = json(call("POST", API + "/testplanstatus", "{\"projectId\":10000,\"name\":\"In review\",\"color\":\"#123456\"}")).path("id").asInt();
        assertEquals(200, call("PUT", API + "/testplanstatus/" + review, "{\"name\":\"Under review\"}").statusCode());
        call("POST", "/rest/atm/1.0/testplan", "{\"projectKey\":\"DEMO\",\"name\":\"Release plan\",\"status\":\"Under review\"}");
        JsonNode statuses = json(call("GET", API + "/testplanstatus?projectId=10000", null));
        assertEquals(1, find(statuses, review).path("count").asInt());
        int approved = find(statuses, "Approved").path("id").asInt();
        int approvedPlans = find(statuses, "Approved").path("count").asInt();

        assertEquals(500, call("DELETE", API + "/testplanstatus/" + review, null).statusCode());
        assertEquals(404, call("DELETE", API + "/testplanstatus/" + review + "?moveTo=99999", null).statusCode());
        assertEquals(200, call("DELETE", API + "/testplanstatus/" + review + "?moveTo=" + approved, null).statusCode());
        statuses = json(call("GET", API + "/testplanstatus?projectId=10000", null));
        assertEquals(approvedPlans + 1, find(statuses, approved).path("count").asInt());
        assertFalse(statuses.findValuesAsText("id").contains(String.valueOf(review)));
    }

    @Test
    void savesACustomFieldValueOfATestResult() throws Exception {
        HttpResponse<String> field = call("POST", "/rest/atm/1.0/customfield",
                "{\"projectKey\":\"DEMO\",\"name\":\"Browser used\",\"category\":\"TEST_EXECUTION\",\"type\":\"SINGLE_LINE_TEXT\"}");
        int fieldId = json(field).path("id").asInt();
        String testCaseKey = json(call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Opens the shop\"}")).path("key").asText();
        String runKey = json(call("POST", "/rest/atm/1.0/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Browser run\","
                + "\"items\":[{\"testCaseKey\":\"" + testCaseKey + "\",\"status\":\"Pass\"}]}")).path("key").asText();
        int resultId = json(call("GET", "/rest/atm/1.0/testrun/" + runKey + "/testresults", null)).path(0).path("id").asInt();

        HttpResponse<String> saved = call("POST", API + "/customfieldvalue",
                "{\"testResultId\":" + resultId + ",\"customField\":{\"id\":" + fieldId + "},\"stringValue\":\"Firefox\"}");
        assertEquals(200, saved.statusCode(), saved.body());
        JsonNode values = json(call("GET", API + "/testresult/" + resultId + "?fields=customFieldValues", null)).path("customFieldValues");
        assertEquals("Firefox", values.path(0).path("stringValue").asText());
        assertEquals(404, call("POST", API + "/customfieldvalue",
                "{\"testResultId\":" + resultId + ",\"customField\":{\"id\":99999},\"stringValue\":\"Edge\"}").statusCode());
    }

    @Test
    void keepsDataSetsAndCountsTheTestCasesThatUseThem() throws Exception {
        JsonNode dataSet = json(call("POST", API + "/dataset",
                "{\"projectId\":10000,\"name\":\"Browsers\",\"items\":[{\"name\":\"Firefox\",\"index\":0},{\"name\":\"Chrome\",\"index\":1}]}"));
        int dataSetId = dataSet.path("id").asInt();
        int firefox = find(dataSet.path("items"), "Firefox").path("id").asInt();
        int chrome = find(dataSet.path("items"), "Chrome").path("id").asInt();
        int testCaseId = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Runs in each browser\","
                + "\"testData\":[{\"browser\":{\"dataSetItemId\":" + firefox + ",\"index\":0}}]}")).path("id").asInt();
        assertEquals(1, json(call("GET", API + "/dataset/" + dataSetId + "/testcases/count", null)).path("dependentTestCasesCount").asInt());
        assertEquals(1, json(call("GET", API + "/datasetitem/" + firefox + "/testcases/count", null)).path("dependentTestCasesCount").asInt());
        assertEquals(0, json(call("GET", API + "/datasetitem/" + chrome + "/testcases/count", null)).path("dependentTestCasesCount").asInt());

        HttpResponse<String> updated = Host.send("admin", "PUT", API + "/dataset/" + dataSetId, "application/json",
                ("{\"id\":" + dataSetId + ",\"name\":\"Web browsers\",\"items\":[{\"id\":" + firefox + ",\"name\":\"Firefox\",\"index\":0}]}")
                        .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, updated.statusCode(), updated.body());
        assertEquals(1, find(json(call("GET", API + "/dataset?projectId=10000", null)), dataSetId).path("items").size());

        assertEquals(200, call("DELETE", API + "/dataset/" + dataSetId, null).statusCode());
        JsonNode browser = json(call("GET", API + "/testcase/" + testCaseId + "?fields=testData", null)).path("testData").path(0).path("browser");
        assertEquals("Firefox", browser.path("value").asText());
        assertEquals("free_text_input", browser.path("type").asText());
        assertFalse(json(call("GET", API + "/dataset?projectId=10000", null)).findValuesAsText("id").contains(String.valueOf(dataSetId)));
    }

    private static int createFolder(String fields) throws Exception {
        HttpResponse<String> created = call("POST", API + "/folder/testcase", fields);
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("id").asInt();
    }

    private static String defaultOf(JsonNode options) {
        for (JsonNode option : options) {
            if (option.path("isDefault").asBoolean()) {
                return option.path("name").asText();
            }
        }
        return null;
    }

    /** The element with the given id (a number) or name (a text). */
    private static JsonNode find(JsonNode elements, Object idOrName) {
        for (JsonNode element : elements) {
            if (idOrName instanceof Integer ? element.path("id").asInt() == (Integer) idOrName : idOrName.equals(element.path("name").asText())) {
                return element;
            }
        }
        throw new AssertionError("No " + idOrName + " in " + elements);
    }
}
