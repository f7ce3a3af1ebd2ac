/*
 * Turns test run IDs into report labels, giving either the run's name or its key. init fetches the
 * runs for a batch of IDs in one streamed query and caches them by ID. decorate and decorateKey
 * then answer only from that cache. A non-null ID that init did not load, or any ID decorated
 * before init runs, yields the literal "Not found".
 */
package com.briledex.testmanager.service.report.decorator;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.java.ao.EntityStreamCallback;

/**
 * The Test Run report decorator class.
 */
public class TestRunReportDecorator implements ReportDecorator<Integer> {

    private final ActiveObjects activeObjects;
    /** The test runs indexed by test run IDs. */
    private final HashMap<Integer, TestRunEntity> testRunLabelIndex = new HashMap<>();

    public TestRunReportDecorator(ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        activeObjects = reportDecoratorComponentLocator.getActiveObjects();
    }

    @Override
    public ReportDecorator init(Collection<Integer> ids) {
        // An empty ID collection skips the query entirely, which leaves the cache empty.
        if (ids.isEmpty()) return this;

        // Only the ID, KEY and NAME columns are requested, which is all the two decorate methods
        // read; the IDs are copied into a list for the call.
        QueryUtils.streamUsingPartition(activeObjects, TestRunEntity.class,
                "ID,KEY,NAME", "ID",
                        new ArrayList<>(ids),
                new EntityStreamCallback<TestRunEntity, Integer>() {
                    @Override
                    public void onRowRead(TestRunEntity testRunEntity) {
                        // The map is never cleared, so a second init call adds to the runs cached
                        // by the first.
                        testRunLabelIndex.put(testRunEntity.getID(), testRunEntity);
                    }
                });
        return this;
    }

    @Override
    public String decorate(Integer id) {
        // A null ID gives null rather than "Not found", so callers can tell an absent value from
        // an unknown one.
        if (id == null) return null;
        TestRunEntity testRunEntity = testRunLabelIndex.get(id);
        return testRunEntity == null ? "Not found" : testRunEntity.getName();
    }

    @Override
    public String decorateKey(Integer id) {
        if (id == null) return null;
        TestRunEntity testRunEntity = testRunLabelIndex.get(id);
        return testRunEntity == null ? "Not found" : testRunEntity.getKey();
    }
}
