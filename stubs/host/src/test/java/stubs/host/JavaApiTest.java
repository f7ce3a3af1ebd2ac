package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.plugins.osgi.javaconfig.OsgiServices;
import com.zaldaria.tm4j.api.event.testcase.TestCaseChangedEvent;
import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcase.TestCaseService;
import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/** What other plug-ins use: the exported services and the published events. */
class JavaApiTest {

    /** Another plug-in's listener of test case changes. */
    public static class Listener {
        final List<TestCaseChangedEvent> events = new CopyOnWriteArrayList<>();

        @EventListener
        public void onTestCaseChanged(TestCaseChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    void anotherPluginReadsATestCaseThroughTheExportedServiceAndHearsItsCreation() throws Exception {
        Host.get();
        Listener listener = new Listener();
        EventPublisher eventPublisher = ComponentAccessor.getComponent(EventPublisher.class);
        eventPublisher.register(listener);
        try {
            Host.enable("DEMO");
            HttpResponse<String> created = call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Read by another plug-in\"}");
            assertEquals(201, created.statusCode(), created.body());
            String key = json(created).path("key").asText();

            for (long end = System.currentTimeMillis() + 10_000; listener.events.stream().noneMatch(e -> key.equals(e.getKey())); Thread.sleep(100)) {
                assertTrue(System.currentTimeMillis() < end, "no event for " + key);
            }
            TestCaseChangedEvent event = listener.events.stream().filter(e -> key.equals(e.getKey())).findFirst().get();
            assertEquals(TestCaseChangedEvent.EventType.CREATED, event.getEventType());
            assertEquals("admin", event.getGeneratedByUser());

            List<TestCaseService> services = OsgiServices.getExportedServices(TestCaseService.class);
            assertEquals(1, services.size());
            ServiceResult<TestCaseModel> read = services.get(0).getTestCaseModelById("DEMO", event.getId());
            assertTrue(read.isValid(), read.getErrorMessages().toString());
            assertEquals(key, read.getResult().getKey());

            ServiceResult<TestCaseModel> missing = services.get(0).getTestCaseModelById("DEMO", Long.MAX_VALUE);
            assertFalse(missing.isValid());
        } finally {
            eventPublisher.unregister(listener);
        }
    }
}
