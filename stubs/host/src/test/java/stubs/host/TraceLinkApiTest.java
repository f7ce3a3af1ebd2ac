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
        String pageId = "104";

        HttpResponse<String> created = call("POST", API + "/confluencepagelink/bulk/create",
                "[{\"testCaseId\":" + testCaseId + ",\"pageId\":\"" + pageId + "\",\"appId\":\"5b9f5c2e-3c1a-4d1e-9a57-0c0f1a2b3c4d\"}]");
        assertEquals(200, created.statusCode(), created.body());
        int linkId = json(created).path(0).path("id").asInt();
        JsonNode pages = json(call("GET", API + "/testcase/" + testCaseId + "/confluencepagelinks", null));
        assertEquals(pageId, pages.path(0).path("pageId").asText());
        assertEquals("Release checklist", pages.path(0).path("title").asText(), pages.toString());
        assertEquals("1", call("GET", API + "/confluencepagelink/" + pageId + "/tracelinkscount", null).body());
        assertEquals("COVERAGE", json(call("GET", API + "/testcase/" + testCaseId + "/tracelinks/confluencepage", null))
                .path(0).path("type").path("systemKey").asText());

        assertEquals(200, call("POST", API + "/confluencepagelink/bulk/delete", "[" + linkId + "]").statusCode());
        assertEquals(0, json(call("GET", API + "/testcase/" + testCaseId + "/confluencepagelinks", null)).size());
        assertEquals("0", call("GET", API + "/confluencepagelink/" + pageId + "/tracelinkscount", null).body());
    }

    /** The seeded Confluence: spaces DOC, DEV and DSN; pages 101 Login guide and 102 Logout guide in DOC, 103 Logging setup in DEV. */
    @Test
    void searchesTheLinkedConfluenceAndNamesItsPages() throws Exception {
        assertEquals("{\"connected\":true}", call("GET", API + "/confluence/healthcheck", null).body());
        JsonNode pages = json(call("GET", API + "/confluence/page/search?term=log&spaceKeys=DOC&excludeIds=102", null));
        assertEquals(1, pages.path("totalSize").asInt(), pages.toString());
        assertEquals("101 Login guide (Documentation) http://127.0.0.1:8090/pages/viewpage.action?pageId=101", pages.at("/pages/0/id").asText() + " "
                + pages.at("/pages/0/title").asText() + " (" + pages.at("/pages/0/spaceName").asText() + ") " + pages.at("/pages/0/url").asText());
        JsonNode spaces = json(call("GET", API + "/confluence/space/search?term=d&excludeKeys=DSN", null));
        assertEquals("[{\"key\":\"DEV\",\"name\":\"Development\"},{\"key\":\"DOC\",\"name\":\"Documentation\"}]", spaces.path("spaces").toString());

        JsonNode linked = json(call("GET", API + "/confluence?confluencePageIds=103&confluencePageIds=999", null));
        assertEquals("Logging setup", linked.at("/0/title").asText(), linked.toString());
        assertEquals("http://127.0.0.1:8090/pages/viewpage.action?pageId=103", linked.at("/0/url").asText(), linked.toString());
        assertTrue(linked.at("/1/notFound").asBoolean(), linked.toString());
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
