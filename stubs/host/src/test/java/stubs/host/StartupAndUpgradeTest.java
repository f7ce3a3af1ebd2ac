package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** The work the plug-in does when the host starts it: data model upgrades, the testers role, the asynchronous upgrades. */
class StartupAndUpgradeTest {
    private static final String UPGRADED = "Upgrading the data model to version ";

    @Test
    void createsTheTestersRoleAtStart() throws Exception {
        HttpResponse<String> roles = call("GET", "/rest/tests/1.0/project/10000/roles", null);
        assertEquals(200, roles.statusCode(), roles.body());
        List<String> names = new ArrayList<>();
        for (JsonNode role : json(roles)) {
            names.add(role.path("name").asText());
        }
        assertTrue(names.contains("Testers"), names.toString());
    }

    /** The host's logging goes to log4j, where the plug-in adds its own log file beside the host's log. */
    @Test
    void thePluginLogsToItsOwnFileBesideTheHostLog() throws Exception {
        Host.enable("DEMO");
        HttpResponse<String> created = call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Logged\"}");
        assertEquals(201, created.statusCode(), created.body());
        String key = json(created).path("key").asText();
        Path pluginLog = Host.home().resolve("log").resolve("zephyr-scale.log");
        for (int i = 0; i < 50 && !Files.readString(pluginLog).contains("Key = " + key); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.readString(pluginLog).contains("Key = " + key), Files.readString(pluginLog));
    }

    @Test
    void aRestartRunsOnlyTheNewerUpgradeTasksWhichFixTheDataTheyAreMeantFor() throws Exception {
        Path dir = Files.createTempDirectory("upgrade");
        List<String> firstStart = startAndStop(dir);
        assertEquals(46, upgrades(firstStart).size(), upgrades(firstStart).toString());

        // A database left at model version 107 by an older plug-in: it has system statuses, SHOP is enabled without
        // its copy of them, and a test result of a SHOP cycle lacks its project.
        String url = "jdbc:h2:" + dir.resolve("db");
        try (Connection connection = DriverManager.getConnection(url, "sa", ""); Statement sql = connection.createStatement()) {
            sql.executeUpdate("INSERT INTO AO_4D28DD_RESULT_STATUS (\"GROUP\", NAME, I18N_KEY, \"INDEX\", \"DEFAULT\") VALUES "
                    + "('TEST_RESULT_STATUS', 'Pass', 'TEST_RESULT.STATUS.PASS', 0, TRUE), ('TEST_RESULT_STATUS', 'Fail', 'TEST_RESULT.STATUS.FAIL', 1, FALSE)");
            sql.executeUpdate("INSERT INTO AO_4D28DD_PROJECT (PROJECT_ID, BRILEDEX_TESTS_ENABLED) VALUES (10001, TRUE)");
            sql.executeUpdate("INSERT INTO AO_4D28DD_TEST_RUN (PROJECT_ID, NAME) VALUES (10001, 'Legacy cycle')");
            sql.executeUpdate("INSERT INTO AO_4D28DD_TEST_RESULT (TEST_RUN_ID) SELECT ID FROM AO_4D28DD_TEST_RUN WHERE NAME = 'Legacy cycle'");
            sql.executeUpdate("UPDATE HOST_PROPERTY SET PROPERTY_VALUE = '107' WHERE PROPERTY_KEY = 'AO_4D28DD_#'");
        }

        List<String> restart = startAndStop(dir);
        assertEquals(List.of("108 with UT_108_AddMissingSystemOptions"), upgrades(restart));
        try (Connection connection = DriverManager.getConnection(url, "sa", ""); Statement sql = connection.createStatement()) {
            assertEquals(2, count(sql, "SELECT COUNT(*) FROM AO_4D28DD_RESULT_STATUS WHERE PROJECT_ID = 10001 AND I18N_KEY IS NOT NULL"));
            assertEquals(0, count(sql, "SELECT COUNT(*) FROM AO_4D28DD_TEST_RESULT WHERE PROJECT_ID IS NULL"));
        }
    }

    private static int count(Statement sql, String query) throws Exception {
        try (ResultSet row = sql.executeQuery(query)) {
            row.next();
            return row.getInt(1);
        }
    }

    private static List<String> upgrades(List<String> log) {
        return log.stream().filter(line -> line.contains(UPGRADED))
                .map(line -> line.substring(line.indexOf(UPGRADED) + UPGRADED.length())).collect(Collectors.toList());
    }

    /** How often the plug-in has logged that its asynchronous upgrades are done, to the host's log or its own, whichever has its lines then. */
    private static long asynchronousUpgradesDone(Path logs) throws Exception {
        if (!Files.isDirectory(logs)) {
            return 0;
        }
        long done = 0;
        try (Stream<Path> files = Files.list(logs)) {
            for (Path file : files.collect(Collectors.toList())) {
                done += Files.readAllLines(file).stream().filter(line -> line.contains("All asynchronous upgrades have been executed")).count();
            }
        }
        return done;
    }

    /**
     * Starts the host in its own JVM on the folder's database, waits until it serves and the log files tell that the
     * asynchronous upgrades are done, stops it and checks that the stop ran to its end without an error; answers the
     * host's output.
     */
    private static List<String> startAndStop(Path dir) throws Exception {
        Path logs = dir.resolve("home").resolve("log");
        long doneBefore = asynchronousUpgradesDone(logs);
        Process host = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dhost.port=0", "-Dhost.db=" + dir.resolve("db"),
                "-Dhost.home=" + dir.resolve("home"), JiraHost.class.getName())
                .redirectErrorStream(true).start();
        List<String> log = new ArrayList<>();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(host.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = out.readLine(); line != null && !line.contains("The Jira host stand-in serves"); line = out.readLine()) {
                log.add(line);
            }
            for (int i = 0; i < 600 && asynchronousUpgradesDone(logs) == doneBefore; i++) {
                Thread.sleep(100);
            }
            host.toHandle().destroy();
            List<String> stop = out.lines().collect(Collectors.toList());
            assertTrue(host.waitFor(60, TimeUnit.SECONDS), "the host did not stop");
            assertTrue(stop.stream().anyMatch(line -> line.contains("The Jira host stand-in stopped")), String.join("\n", stop));
            assertTrue(stop.stream().noneMatch(line -> line.contains("ERROR") || line.contains("Exception")), String.join("\n", stop));
        } finally {
            host.destroyForcibly();
        }
        assertEquals(doneBefore + 1, asynchronousUpgradesDone(logs), String.join("\n", log));
        return log;
    }
}
