// Stands in for the cloud backend's migration import endpoints (/migration/import/...) that the importer calls: it
// stores the migrated projects and batches of entities with the ids it assigns and answers which new id each server
// id got, looks those mappings up again, keeps the importer's progress reports and the projects' final state.
package stubs.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.StreamSupport;

class MigrationImport {
    static final String PATH = "/migration/import/";
    /** Mapping lookups that don't go by server id: the entities they read, the field matched and the request's field. */
    private static final Map<String, List<String>> LOOKUPS = Map.of(
            "latestVersion", List.of("testcase", "key", "keys"),
            "testExecution", List.of("testExecution", "sourceId", "sourceIds"));

    private final ObjectMapper objectMapper;
    private final AtomicLong ids = new AtomicLong(1000);
    /** Stored entities by kind (the endpoint they were sent to), each with the id assigned to it. */
    private final Map<String, List<ObjectNode>> entities = new ConcurrentHashMap<>();
    /** The latest progress report by transfer id. */
    private final Map<String, JsonNode> progress = new ConcurrentHashMap<>();

    MigrationImport(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /** The answer to the call, or null when no endpoint serves it. */
    JsonNode answer(String method, String path, JsonNode body) {
        String[] segments = path.substring(PATH.length()).split("/", 2);
        String argument = segments.length > 1 ? segments[1] : "";
        switch (method + " " + segments[0]) {
            case "POST project":
                for (JsonNode project : body.path("projectInput")) {
                    ObjectNode stored = ((ObjectNode) project.deepCopy()).put("serverKey", body.path("serverKey").asText());
                    // The input names the Jira project's id "id"; the stored project gets its own.
                    store("project", stored.set("jiraProjectId", project.path("id")));
                }
                return objectMapper.createObjectNode();
            case "PUT project":
                body.forEach(jiraProjectId -> project(jiraProjectId.asLong()).put("state", argument));
                return objectMapper.createObjectNode();
            case "GET project":
                return !argument.startsWith("id/") ? null : objectMapper.valueToTree(stored("project").stream()
                        .filter(project -> project.path("serverKey").asText().equals(argument.substring("id/".length())))
                        .map(project -> project.path("serverId")).toList());
            case "GET projectMigrationInfo":
                return objectMapper.createObjectNode()
                        .put("successfulProjectsCount", countProjects(argument, "success"))
                        .put("failedProjectsCount", countProjects(argument, "failed"));
            case "POST progress":
                progress.put(argument, body);
                return objectMapper.createObjectNode();
            case "POST mappings":
                return mappings(argument, body);
            default:
                return method.equals("POST") && body.isArray() && argument.isEmpty() ? createBatch(segments[0], body) : null;
        }
    }

    /** The latest progress the importer reported for the transfer, or null. */
    JsonNode progress(String transferId) {
        return progress.get(transferId);
    }

    List<ObjectNode> stored(String kind) {
        return entities.getOrDefault(kind, List.of());
    }

    /** Stores the entity under a new id. */
    ObjectNode store(String kind, ObjectNode entity) {
        entity.put("id", ids.incrementAndGet());
        entities.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(entity);
        return entity;
    }

    ObjectNode project(long jiraProjectId) {
        return stored("project").stream().filter(project -> project.path("jiraProjectId").asLong() == jiraProjectId)
                .findFirst().orElseThrow(() -> new CloudBackend.ErrorAnswer(404, "No project with id " + jiraProjectId));
    }

    private long countProjects(String serverKey, String state) {
        return stored("project").stream().filter(project -> project.path("serverKey").asText().equals(serverKey)
                && project.path("state").asText().equals(state)).count();
    }

    /**
     * Answers server id -> new id; test cases answer that for test cases, plain text and BDD scripts; custom fields
     * answer their new id with their type.
     */
    private JsonNode createBatch(String kind, JsonNode batch) {
        ObjectNode mappings = objectMapper.createObjectNode();
        ObjectNode plainTestScripts = objectMapper.createObjectNode();
        ObjectNode bddScripts = objectMapper.createObjectNode();
        for (JsonNode item : batch) {
            ObjectNode entity = store(kind, item.deepCopy());
            if (entity.has("serverId")) {
                mappings.set(entity.path("serverId").asText(), mappingOf(kind, entity));
            }
            String scriptType = entity.path("testScriptType").asText();
            if (kind.equals("testcase") && entity.has("testScriptId") && List.of("PLAIN_TEXT", "BDD").contains(scriptType)) {
                ObjectNode script = objectMapper.createObjectNode().put("serverId", entity.path("testScriptId").asLong());
                store(scriptType.equals("BDD") ? "bddScript" : "plainTextScript", script.set("jiraProjectId", entity.path("jiraProjectId")));
                (scriptType.equals("BDD") ? bddScripts : plainTestScripts).set(script.path("serverId").asText(), script.path("id"));
            }
        }
        if (!kind.equals("testcase")) {
            return mappings;
        }
        ObjectNode testCaseCreateResult = objectMapper.createObjectNode();
        testCaseCreateResult.set("testCases", mappings);
        testCaseCreateResult.set("plainTestScripts", plainTestScripts);
        testCaseCreateResult.set("bddScripts", bddScripts);
        return testCaseCreateResult;
    }

    /** The stored entities of the lookup's kind whose server id (or key, or source id) was asked for. */
    private ObjectNode mappings(String lookupName, JsonNode body) {
        List<String> lookup = LOOKUPS.getOrDefault(lookupName, List.of(lookupName, "serverId", "ids"));
        List<String> wanted = texts(body.path(lookup.get(2)));
        List<String> projectIds = texts(body.path("projectIds"));
        ObjectNode mappings = objectMapper.createObjectNode();
        for (ObjectNode entity : stored(lookup.get(0))) {
            boolean inProjects = !body.has("projectIds") || !entity.has("jiraProjectId")
                    || projectIds.contains(entity.path("jiraProjectId").asText());
            boolean latest = !lookupName.equals("latestVersion") || entity.path("latestVersion").asBoolean();
            if (wanted.contains(entity.path(lookup.get(1)).asText()) && inProjects && latest) {
                mappings.set(entity.path(lookup.get(1)).asText(), mappingOf(lookup.get(0), entity));
            }
        }
        return mappings;
    }

    private JsonNode mappingOf(String kind, ObjectNode entity) {
        return kind.equals("customField")
                ? objectMapper.createObjectNode().put("customFieldId", entity.path("id").asLong()).set("customFieldType", entity.path("type"))
                : entity.path("id");
    }

    private static List<String> texts(JsonNode array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonNode::asText).toList();
    }
}
