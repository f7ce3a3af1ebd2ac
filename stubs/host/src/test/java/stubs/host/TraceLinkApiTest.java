package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Trace links between test entities and Jira issues, and Confluence page links, through the private API. */
class TraceLinkApiTest {
    private static final String API = "/rest/tests/1.0";
    private static final String RELEASE_NOTES_ISSUE_ID = "10402";

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    @Test
    void listsTheTestCasesRunsAndResultsTracedToAnIssue() throws Exception {
        String testCaseKey = json(call("POST", "/rest/atm/1.0/testcase",
                "{\"projectKey\":\"DEMO\",\"name\":\"Release notes name the version\",\"issueLinks\":[\"DEMO-3\"]}")).path("key").asText();
        String testRunKey = json(call("POST", "/rest/atm/1.0/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Release notes check\","
                + "\"issueKey\":\"DEMO-3\",\"items\":[{\"testCaseKey\":\"" + testCaseKey + "\",\"status\":\"Fail\",\"issueLinks\":[\"DEMO-3\"]}]}"))
                .path("key").asText();

        JsonNode coverage = find(json(call("GET", API + "/issue/" + RELEASE_NOTES_ISSUE_ID + "/testcase/tracelinks", null)).path("traceLinks"),
                "/testCase/key", testCaseKey);
        assertEquals("Coverage", coverage.path("type").path("name").asText());
        int testCaseId = coverage.path("testCase").path("id").asInt();
        JsonNode issueLinks = json(call("GET", API + "/testcase/" + testCaseId + "/issuelinks", null));
        assertEquals(RELEASE_NOTES_ISSUE_ID, issueLinks.path(0).path("issueId").asText());
        assertEquals("COVERAGE", issueLinks.path(0).path("type").path("systemKey").asText());
        assertTrue(json(call("GET", API + "/issue/" + RELEASE_NOTES_ISSUE_ID + "/testcase/tracelinks/summary?type=COVERAGE", null))
                .findValuesAsText("key").contains(testCaseKey));

        JsonNode run = find(json(call("GET", API + "/issue/" + RELEASE_NOTES_ISSUE_ID + "/testrun/tracelinks", null)).path("traceLinks"),
                "/testRun/key", testRunKey);
        assertEquals("Related", run.path("type").path("name").asText());
        JsonNode result = find(json(call("GET", API + "/issue/" + RELEASE_NOTES_ISSUE_ID + "/testresult/tracelinks", null)).path("traceLinks"),
                "/testResult/testRun/key", testRunKey);
        assertEquals("Blocks", result.path("type").path("name").asText());

        JsonNode all = json(call("GET", API + "/issue/" + RELEASE_NOTES_ISSUE_ID + "/tracelinks", null));
        assertTrue(all.path("testCase").path("coverage").path("traceLinks").findValuesAsText("key").contains(testCaseKey));
        assertTrue(all.path("testRun").path("related").path("traceLinks").findValuesAsText("key").contains(testRunKey));
    }

    @Test
    void linksConfluencePagesToATestCaseAndUnlinksThem() throws Exception {
        int testCaseId = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Follows the design page\"}")).path("id").asInt();
        String pageId = String.valueOf(System.nanoTime());

        HttpResponse<String> created = call("POST", API + "/confluencepagelink/bulk/create",
                "[{\"testCaseId\":" + testCaseId + ",\"pageId\":\"" + pageId + "\",\"appId\":\"wiki\"}]");
        assertEquals(200, created.statusCode(), created.body());
        int linkId = json(created).path(0).path("id").asInt();
        JsonNode pages = json(call("GET", API + "/testcase/" + testCaseId + "/confluencepagelinks", null));
        assertEquals(pageId, pages.path(0).path("pageId").asText());
        assertTrue(pages.path(0).path("noAppLink").asBoolean());
        assertEquals("1", call("GET", API + "/confluencepagelink/" + pageId + "/tracelinkscount", null).body());
        assertEquals("COVERAGE", json(call("GET", API + "/testcase/" + testCaseId + "/tracelinks/confluencepage", null))
                .path(0).path("type").path("systemKey").asText());

        assertEquals(200, call("POST", API + "/confluencepagelink/bulk/delete", "[" + linkId + "]").statusCode());
        assertEquals(0, json(call("GET", API + "/testcase/" + testCaseId + "/confluencepagelinks", null)).size());
        assertEquals("0", call("GET", API + "/confluencepagelink/" + pageId + "/tracelinkscount", null).body());
    }

    @Test
    void withoutALinkedConfluenceThePagesHaveNoTitlesAndSearchFails() throws Exception {
        assertEquals("{\"connected\":false}", call("GET", API + "/confluence/healthcheck", null).body());
        JsonNode pages = json(call("GET", API + "/confluence?confluencePageIds=42", null));
        assertEquals("42", pages.path(0).path("id").asText());
        assertTrue(pages.path(0).path("noAppLink").asBoolean());
        assertEquals(500, call("GET", API + "/confluence/page/search?term=design", null).statusCode());
        assertEquals(500, call("GET", API + "/confluence/space/search?term=design", null).statusCode());
    }

    /** The trace link that has the given key at the given place. */
    private static JsonNode find(JsonNode traceLinks, String keyPointer, String key) {
        for (JsonNode traceLink : traceLinks) {
            if (key.equals(traceLink.at(keyPointer).asText())) {
                return traceLink;
            }
        }
        throw new AssertionError("No " + key + " in " + traceLinks);
    }
}
