package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * Project permissions and roles (on SAFE, the seeded project kept for them: tester is a Developer there, viewer only a
 * User) and the global access restrictions, which only a Jira administrator may configure.
 */
class PermissionApiTest {
    private static final String API = "/rest/tests/1.0";
    private static final int SAFE = 10002;
    private static final int DEVELOPERS = 10001;

    @Test
    void grantsAndRevokesAProjectPermissionByRole() throws Exception {
        assertEquals(200, call("PUT", API + "/project/" + SAFE + "/", "{\"briledexTestsEnabled\":true,\"permissionSystemEnabled\":true}").statusCode());
        JsonNode roles = json(call("GET", API + "/project/" + SAFE + "/roles", null));
        assertTrue(roles.toString().contains("{\"name\":\"tester\",\"type\":\"atlassian-user-role-actor\"}"), roles.toString());
        String run = "{\"projectId\":" + SAFE + ",\"name\":\"Vault drill\",\"statusId\":" + defaultStatus(SAFE) + "}";
        assertEquals(403, call("tester", "POST", API + "/testrun", run).statusCode());
        assertEquals(403, call("tester", "POST", API + "/permission/bulk/create",
                "[{\"projectId\":" + SAFE + ",\"key\":\"CREATE_TEST_RUN\",\"type\":\"USER\",\"parameter\":\"tester\"}]").statusCode());

        HttpResponse<String> granted = call("POST", API + "/permission/bulk/create",
                "[{\"projectId\":" + SAFE + ",\"key\":\"CREATE_TEST_RUN\",\"type\":\"ROLE\",\"parameter\":\"" + DEVELOPERS + "\"}]");
        assertEquals(200, granted.statusCode(), granted.body());
        int permissionId = json(granted).path(0).path("id").asInt();
        assertEquals(403, call("tester", "POST", API + "/permission/bulk/delete", "[" + permissionId + "]").statusCode());
        assertTrue(json(call("GET", API + "/project/" + SAFE + "/permissions", null)).findValuesAsText("id").contains(String.valueOf(permissionId)));
        assertTrue(json(call("tester", "GET", API + "/project/" + SAFE + "/userpermissions", null)).path("assignedPermissions").toString()
                .contains("CREATE_TEST_RUN"));
        assertEquals(201, call("tester", "POST", API + "/testrun", run).statusCode());
        assertEquals(403, call("viewer", "POST", API + "/testrun", run).statusCode());

        assertEquals(200, call("POST", API + "/permission/bulk/delete", "[" + permissionId + "]").statusCode());
        assertFalse(json(call("tester", "GET", API + "/project/" + SAFE + "/userpermissions", null)).path("assignedPermissions").toString()
                .contains("CREATE_TEST_RUN"));
        assertEquals(403, call("tester", "POST", API + "/testrun", run).statusCode());
    }

    @Test
    void restrictsTheAppToTheGroupsAndRolesOfTheGlobalRestriction() throws Exception {
        Host.enable("DEMO");
        JsonNode global = json(call("GET", API + "/accessrestrictions/global", null));
        assertEquals("GlobalRestriction", global.path("name").asText());
        assertFalse(global.path("enabled").asBoolean());
        assertEquals("ProjectConfigurationRestriction", json(call("GET", API + "/accessrestrictions/projectconfiguration", null)).path("name").asText());
        HttpResponse<String> rules = call("POST", API + "/accessrestrictions/global/bulk", "[{\"group\":\"jira-administrators\"},{\"role\":\"Developers\"}]");
        assertEquals(201, rules.statusCode(), rules.body());
        assertEquals("jira-administrators", json(call("GET", API + "/accessrestrictions/global/groups", null)).path(0).path("group").asText());
        assertEquals("Developers", json(call("GET", API + "/accessrestrictions/global/roles", null)).path(0).path("role").asText());

        String run = "{\"projectId\":10000,\"name\":\"Restricted run\",\"statusId\":" + defaultStatus(10000) + "}";
        try {
            assertEquals(200, call("PUT", API + "/accessrestrictions/" + global.path("id").asInt(),
                    "{\"id\":" + global.path("id").asInt() + ",\"enabled\":true}").statusCode());
            assertEquals(403, call("viewer", "POST", API + "/testrun", run).statusCode());
            assertEquals(201, call("tester", "POST", API + "/testrun", run).statusCode());
        } finally {
            call("PUT", API + "/accessrestrictions/" + global.path("id").asInt(), "{\"id\":" + global.path("id").asInt() + ",\"enabled\":false}");
        }
        assertEquals(201, call("viewer", "POST", API + "/testrun", run).statusCode());

        for (JsonNode rule : json(rules)) {
            assertEquals(200, call("DELETE", API + "/accessrestrictions/accessrestrictionrule/" + rule.path("id").asInt(), null).statusCode());
        }
        assertEquals(0, json(call("GET", API + "/accessrestrictions/global/roles", null)).size());
    }

    @Test
    void refusesTheAccessRestrictionsToUsersWhoAreNotJiraAdministrators() throws Exception {
        assertEquals(403, call("tester", "GET", API + "/accessrestrictions/global", null).statusCode());
        assertEquals(403, call("tester", "POST", API + "/accessrestrictions/global/bulk", "[{\"group\":\"jira-software-users\"}]").statusCode());
        assertEquals(403, call("tester", "DELETE", API + "/accessrestrictions/accessrestrictionrule/1", null).statusCode());
    }

    private static int defaultStatus(int projectId) throws Exception {
        for (JsonNode status : json(call("GET", API + "/project/" + projectId + "/testrunstatus", null))) {
            if (status.path("isDefault").asBoolean()) {
                return status.path("id").asInt();
            }
        }
        throw new AssertionError("No default test run status");
    }
}
