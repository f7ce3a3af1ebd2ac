/*
 * Embeds the test case of a test result as a nested mapped object named testCase. On the first
 * read it gathers the distinct test case IDs of all the given results and streams those test
 * cases, with a fixed column list, into an index. It then builds nested rules for test script,
 * issue links, page links and labels over the loaded test cases, so those rules can preload their
 * data in bulk. Each call looks up the result's test case in the index and maps it with this
 * rule's own EntityMapper, limited to the requested fields when a field list was given.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.ConfluencePageLinkService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.java.ao.EntityStreamCallback;
import net.java.ao.RawEntity;

public class TestCaseFieldMappingRule implements FieldMappingRule {

    /**
     * These results decide which test cases are loaded, so each result later mapped should be
     * among them.
     */
    private final Collection<TestResultEntity> testResultEntities;
    private final ActiveObjects activeObjects;
    /**
     * This rule's own mapper; the EntityMapper passed to getFieldValueFromEntity is not used for
     * the nested test case.
     */
    private final EntityMapper entityMapper;
    private final AttachmentFacade attachmentFacade;
    private final String callbackUrl;
    private final ConfluencePageLinkService confluencePageLinkService;

    /**
     * Test case ID to loaded entity; a non-null value marks that init has already run.
     */
    private HashMap<Integer, TestCaseEntity> testCaseIndex;
    /**
     * Built once by init over the loaded test cases, and left null when no test case IDs were
     * found.
     */
    private FieldMappingRule[] fieldMappingRules;

    public TestCaseFieldMappingRule(Collection<TestResultEntity> testResultEntities, String testCaseFields, ActiveObjects activeObjects, String callbackUrl, AttachmentFacade attachmentFacade, ConfluencePageLinkService confluencePageLinkService) {
        this.testResultEntities = testResultEntities;
        this.attachmentFacade = attachmentFacade;
        this.activeObjects = activeObjects;
        // A null field list leaves the nested mapper unfiltered; otherwise its output is filtered
        // through a FieldMatcher built from that string.
        this.entityMapper = new EntityMapper().filter(testCaseFields == null ? null : new FieldMatcher(testCaseFields));
        this.callbackUrl = callbackUrl;
        this.confluencePageLinkService = confluencePageLinkService;
    }

    @Override
    public String getFieldName() {
        return "testCase";
    }

    @Override
    public String getMappedFieldName() {
        return "testCase";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        init();
        // The entity must be a TestResultEntity. Only the ID of its test case is read here, and
        // the full row comes from the index.
        int testCaseId = ((TestResultEntity)entity).getTestCase().getID();
        TestCaseEntity testCaseEntity = testCaseIndex.get(testCaseId);
        if (testCaseEntity == null) {
            // Reached when the result's test case was not loaded, for example a result that was
            // not in the constructor's collection or an ID that no row matched.
            throw new RuntimeException("Test Case with ID = " + testCaseId + " does not exists");
        }
        return this.entityMapper.mapFields(testCaseEntity, fieldMappingRules);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    /**
     * Runs at most once per instance: it builds the index, streams the test cases, and only then
     * creates the nested rules, since those rules need the final set of loaded entities.
     */
    private void init() {
        if (testResultEntities == null || testCaseIndex != null) {
            return;
        }
        testCaseIndex = new HashMap<>();
        List<Integer> testCaseIds = getTestCaseIds();
        if (testCaseIds.isEmpty()) {
            return;
        }
        // Only the listed columns are selected for each test case, and rows are matched by ID
        // against the gathered list through QueryUtils.streamUsingPartition.
        QueryUtils.streamUsingPartition(activeObjects, TestCaseEntity.class, "ID,KEY,PROJECT_ID,COMPONENT_ID,ARCHIVED,NAME,AVERAGE_TIME,ESTIMATED_TIME,OWNER,STATUS_ID,PRIORITY_ID,FOLDER_ID,MAJOR_VERSION,CREATED_ON,CREATED_BY,UPDATED_ON,UPDATED_BY,OBJECTIVE,PRECONDITION", "ID", testCaseIds, new EntityStreamCallback<TestCaseEntity, Integer>() {
            @Override
            public void onRowRead(TestCaseEntity testCaseEntity) {
                testCaseIndex.put(testCaseEntity.getID(), testCaseEntity);
            }
        });
        // One shared array goes to every nested rule, so each one preloads data for the same test
        // cases.
        TestCaseEntity[] testCaseEntities = testCaseIndex.values().toArray(new TestCaseEntity[0]);
        fieldMappingRules = new FieldMappingRule[] {
                new TestScriptFieldMappingRule(),
                new IssueLinksMappingRule(testCaseEntities, activeObjects),
                new PageLinksMappingRule(testCaseEntities, activeObjects, callbackUrl, attachmentFacade, confluencePageLinkService),
                new LabelsFieldMappingRule(testCaseEntities, activeObjects),
        };
    }
    
    private List<Integer> getTestCaseIds() {
        // The set removes duplicates so that each test case is loaded once; for example, results
        // for test cases 5, 5 and 7 give the two IDs 5 and 7.
        Set<Integer> testCaseIds = new HashSet<>();
        for (TestResultEntity testResultEntity : testResultEntities) {
            testCaseIds.add(testResultEntity.getTestCase().getID());
        }
        return new ArrayList<>(testCaseIds);
    }
}
