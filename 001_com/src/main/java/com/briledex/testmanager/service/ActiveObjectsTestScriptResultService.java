/*
 * Updates test script results and attaches files to them through ActiveObjects, then publishes
 * change events for the test cycles and test executions that own those results.
 * updateTestScriptResults sends each field map through updateTestScriptResult, which checks that
 * the id exists before passing the fields to the DTO mapper. Once the whole batch is mapped, it
 * publishes cycle events first and execution events second. Both attach methods find the owning
 * project from the parent test result, persist the attachment under that project, link it to the
 * script result and return it as a field map. getTestScriptResult finds a step's result by test
 * result id and step index.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsTestScriptResultService implements TestScriptResultService {
    private final ActiveObjects activeObjects;
    
    /**
     * Turns a field map keyed by property name into a TestScriptResultEntity; the Integer type
     * argument is the entity's key type.
     */
    private final DTOMapper<TestScriptResultEntity, Integer> dtoMapper;
    
    private final TestResultRules testResultRules;
    
    private final EventPublisherFacade eventPublisherFacade;

    @Autowired
    public ActiveObjectsTestScriptResultService(ActiveObjects activeObjects,
    		DTOMapper<TestScriptResultEntity, Integer> dtoMapper,
    		TestResultRules testResultRules,
    		EventPublisherFacade eventPublisherFacade) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.testResultRules = testResultRules;
        this.eventPublisherFacade = eventPublisherFacade;
    }
    
    @Override
    public TestScriptResultEntity updateTestScriptResult(int id, Map<String, Object> testScriptResultFields) {
        TestScriptResultEntity testScriptResultEntity = activeObjects.get(TestScriptResultEntity.class, id);
        if (testScriptResultEntity == null) {
            // Thrown before any mapping, so an unknown id never reaches the DTO mapper.
            throw new NotFoundException("The test script result with id " + id + " doesn't exists.");
        }
        // The entity fetched above is used only to check that the id exists; the path id is then
        // mapped with the given fields.
        testScriptResultFields.put("id", id);
        // The put above writes into the caller's own map, so the caller must pass a mutable map,
        // and any id already in it is replaced by the path id before mapping.
        return dtoMapper.mapFields(TestScriptResultEntity.class, testScriptResultFields);
    }

    @Override
    public void updateTestScriptResults(List<Map<String, Object>> testScriptResultsFields) {
        // Each map must hold an Integer under "id". A missing id unboxes null into the int
        // parameter and throws NullPointerException, and an unknown id throws NotFoundException;
        // either one stops the batch before any event is published.
        List<TestScriptResultEntity> testScriptResultEntities = testScriptResultsFields.stream()
                .map(testScriptResultFields -> updateTestScriptResult((Integer) testScriptResultFields.get("id"), testScriptResultFields))
                .collect(Collectors.toList());

        // Events go out only after every result in the list has been mapped, cycle events before
        // execution events.
        publishTestCycleChangedEventForTestScriptResults(testScriptResultEntities);
        publishTestExecutionChangedEventForTestScriptResults(testScriptResultEntities);
    }

    // attach file to test script result
    @Override
    public Map<String, Object> attachFileToTestScriptResult(int id, AttachmentWriter attachmentWriter) {
        TestScriptResultEntity testScriptResultEntity = activeObjects.get(TestScriptResultEntity.class, id);
        if (testScriptResultEntity == null) {
            throw new NotFoundException("Test result not found with id " + id);
        }
        // The project id comes from the parent test result, so the attachment is stored under the
        // project that owns the result.
        Integer projectId = testResultRules.getProjectIdForTestResult(testScriptResultEntity.getTestResult());
        AttachmentEntity attachmentEntity = attachmentWriter.persist(projectId);
        // The link to the script result is set after persist returns the entity, and save writes
        // that link.
        attachmentEntity.setTestScriptResult(testScriptResultEntity);
        attachmentEntity.save();
        return new EntityMapper().mapFields(attachmentEntity);
    }

    // attach file on a step of a test result
    @Override
    public Map<String, Object> attachFileToTestScriptResult(int testResultId, int stepIndex, AttachmentWriter attachmentWriter, String fields) {
        // Here the step is found by its test result id and step index, not by the script result's
        // own id.
        TestScriptResultEntity testScriptResultEntity = getTestScriptResult(testResultId, stepIndex);
        if (testScriptResultEntity == null) {
            throw new NotFoundException("Test result not found with id " + testResultId);
        }
        Integer projectId = testResultRules.getProjectIdForTestResult(testScriptResultEntity.getTestResult());
        AttachmentEntity attachmentEntity = attachmentWriter.persist(projectId);
        attachmentEntity.setTestScriptResult(testScriptResultEntity);
        attachmentEntity.save();
        // When fields is given, it becomes a FieldMatcher that limits which attachment properties
        // are returned; a null fields value passes a null filter.
        return new EntityMapper()
                .filter(fields == null ? null : new FieldMatcher(fields))
                .mapFields(attachmentEntity);
    }
    
    // get the script result of the given step of a test result
    @Override
    public TestScriptResultEntity getTestScriptResult(int testResultId, int stepIndex) {
        TestScriptResultEntity[] testScriptResultEntities;
        if (stepIndex == 0) { // index 0 may also be stored as null
            // For step 0 the query also matches rows whose INDEX is NULL, so results stored
            // without an index count as the first step; for example, testResultId 5 with stepIndex
            // 0 matches rows under result 5 with INDEX 0 or NULL.
            testScriptResultEntities = activeObjects.find(TestScriptResultEntity.class, Query.select()
                    .where("TEST_RESULT_ID = ? AND (INDEX = 0 OR INDEX IS NULL)", testResultId));
        } else {
            testScriptResultEntities = activeObjects.find(TestScriptResultEntity.class, Query.select()
                    .where("TEST_RESULT_ID = ? AND INDEX = ?", testResultId, stepIndex));
        }
        // No ordering is set, so when several rows match, the row returned is whichever one
        // ActiveObjects lists first.
        if (testScriptResultEntities.length == 0) {
            throw new NotFoundException("Step not found with index " + stepIndex + " and test result id " + testResultId);
        }
        return testScriptResultEntities[0];
    }

    @Override
    public void publishTestCycleChangedEventForTestScriptResults(List<TestScriptResultEntity> testScriptResultEntities) {
        // Results whose test result has no test run are dropped, and duplicate run ids are kept;
        // two steps of one execution in run 7 give [7, 7].
        List<Integer> testCycleIds = testScriptResultEntities.stream()
                .map(testScriptResultEntity -> testScriptResultEntity.getTestResult().getTestRun())
                .filter(Objects::nonNull)
                .map(Entity::getID)
                .collect(Collectors.toList());
        if (!testCycleIds.isEmpty()) {
            // The facade may return a callback, which is run at once when present; an empty id
            // list never reaches the facade.
            eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(testCycleIds).ifPresent(CallbackFunction::run);
        }
    }

    @Override
    public void publishTestExecutionChangedEventForTestScriptResults(List<TestScriptResultEntity> testScriptResultEntities) {
        // One test execution id is collected per script result, so steps that share an execution
        // give repeated ids.
        List<Integer> testExecutionIds = testScriptResultEntities.stream()
                .map(testScriptResultEntity -> testScriptResultEntity.getTestResult().getID())
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if (!testExecutionIds.isEmpty()) {
            eventPublisherFacade.prepareEventPublishForTestExecutionsUpdate(testExecutionIds).ifPresent(CallbackFunction::run);
        }
    }
    
}
