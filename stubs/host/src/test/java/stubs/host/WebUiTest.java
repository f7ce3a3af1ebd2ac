package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/** The plug-in's pages, the web fragments its conditions show, and the filters in front of its admin parts. */
class WebUiTest {

    private static JsonNode page(String user, String path) throws Exception {
        HttpResponse<String> page = call(user, "GET", path, null);
        assertEquals(200, page.statusCode(), page.body());
        return json(page);
    }

    @Test
    void theMainPageAnswersTheLicenceErrorAndTheProjectSettingsPageOnlyProjectAdmins() throws Exception {
        JsonNode main = page("admin", "/secure/TestManagerAction.jspa");
        assertEquals("licenseErrorView", main.path("view").asText());
        assertEquals("No licence is installed for Test Manager. Ask your Jira administrator to install one.",
                main.path("licenseErrorMessage").asText());

        Host.enable("DEMO");
        JsonNode settings = page("admin", "/secure/TM4JProjectConfigurationAction.jspa?projectKey=DEMO");
        assertEquals("view", settings.path("view").asText());
        assertEquals("DEMO", settings.path("currentProjectKey").asText());
        assertEquals("unauthorized", page("viewer", "/secure/TM4JProjectConfigurationAction.jspa?projectKey=DEMO").path("view").asText());
        assertEquals("view", page("admin", "/secure/admin/AdminProjectsAction.jspa").path("view").asText());
    }

    @Test
    void conditionsShowTheFragmentsToWhomTheyAreMeantFor() throws Exception {
        Host.enable("DEMO");
        JsonNode admin = page("admin", "/host/webfragments?issueKey=DEMO-1");
        // No licence: the top menu stays hidden even from an administrator.
        assertFalse(admin.has("tests-menu"), admin.toString());
        assertTrue(admin.has("tests-administration") && admin.has("tests-project-configuration"), admin.toString());
        assertEquals("DEMO-1", admin.path("trace-links-issue-panel").path("currentIssueKey").asText(), admin.toString());
        assertEquals("DEMO", admin.path("trace-links-issue-panel").path("currentProjectKey").asText());

        JsonNode viewer = page("viewer", "/host/webfragments?issueKey=DEMO-1");
        assertFalse(viewer.has("tests-administration") || viewer.has("tests-project-configuration"), viewer.toString());
        assertTrue(viewer.has("trace-links-issue-panel"), viewer.toString());
        assertFalse(page("viewer", "/host/webfragments?projectKey=DEMO").has("trace-links-issue-panel"));
    }

    @Test
    void theFiltersRefuseNonAdministratorsTheAdminParts() throws Exception {
        assertEquals(403, call("tester", "GET", "/rest/tests/1.0/accessrestrictions/global", null).statusCode());
        assertEquals(403, call("tester", "GET", "/rest/tests/1.0/analytics", null).statusCode());
        assertEquals(200, call("admin", "GET", "/rest/tests/1.0/analytics", null).statusCode());
        assertEquals(403, call("tester", "GET", "/rest/tests-admin/1.0/migration/any", null).statusCode());
        assertEquals(403, call("tester", "GET", "/secure/admin/AdminProjectsAction.jspa", null).statusCode());
        // Other private calls are left to the plug-in's own permission checks.
        assertEquals(200, call("tester", "GET", "/rest/tests/1.0/project/10000/roles", null).statusCode());
    }
}
