/*
 * Serves test plans stored through ActiveObjects as field maps. It handles lookup by numeric id or
 * key, per-project lists, a paged name search, creation with a generated key, updates, archiving
 * in place of deletion, file attachments and change history. Read paths first resolve entities and
 * then map them with EntityMapper, field-mapping rules and an optional FieldMatcher built from a
 * fields string. Write paths hand the caller's map to dtoMapper together with their own rule
 * arrays. When TestPlanEntity carries @SaveHistory, attaching and archiving also write
 * ChangeHistoryEntity rows under the remote user, so those calls expect userManager to return a
 * user.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.dao.TraceLinkTypeDAO;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.CustomFieldValuesFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.FolderFullNameFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.SerializedJsonFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestPlanIssueTraceLinksOverrideFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestPlanTestRunTraceLinksOverrideFieldMappingRule;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestPlanService {

    /**
     * Property name recorded in the history item when a file is attached, with null as the old
     * value and the attachment name as the new value.
     */
    private static final String ATTACHMENT = "ATTACHMENT";

    /**
     * Page size for findTestPlans; the total it reports is counted before this limit is applied.
     */
    private static final int TEST_PLAN_LIMIT = 50;
    /**
     * Used by truncateTestPlanName, so a 300-character name keeps its first 255 characters.
     */
    private final int TEST_PLAN_NAME_MAX_LENGTH = 255;

    /**
     * Used only by getTestRuns to turn three JSON-serialized columns back into typed values: a
     * list of integers, a list of strings and an integer-to-integer map.
     */
    private final FieldMappingRule[] testRunFieldMappingRules;
    private final ActiveObjects activeObjects;
    private final DTOMapper<TestPlanEntity, Integer> dtoMapper;
    private final UserManager userManager;
    private final KeyGeneratorService keyGeneratorService;
    /**
     * Strips testRuns from the maps built by getTestPlan and getAllTestPlans; getTestPlans and
     * findTestPlans do not apply it.
     */
    private final FieldMatcher defaultRejectedFields;
    private final TraceLinkTypeDAO traceLinkTypeDAO;
    private final TraceLinkService traceLinkService;

    @Autowired
    public TestPlanService(ActiveObjects activeObjects, DTOMapper<TestPlanEntity, Integer> dtoMapper, UserManager userManager, KeyGeneratorService keyGeneratorService, TraceLinkTypeDAO traceLinkTypeDAO, TraceLinkService traceLinkService) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.userManager = userManager;
        this.keyGeneratorService = keyGeneratorService;
        this.traceLinkTypeDAO = traceLinkTypeDAO;
        this.traceLinkService = traceLinkService;

        testRunFieldMappingRules = new FieldMappingRule[]{
                new SerializedJsonFieldMappingRule<>("environmentIds", new TypeToken<List<Integer>>() {}),
                new SerializedJsonFieldMappingRule<>("userKeys", new TypeToken<List<String>>() {}),
                new SerializedJsonFieldMappingRule<>("testResultStatuses", new TypeToken<Map<Integer, Integer>>() {})
        };
        defaultRejectedFields = new FieldMatcher("testRuns");
    }

    /**
     * Resolves the plan by id or key, which throws NotFoundException when it is absent, then maps
     * it with the folder full-name and labels rules. Default fields are rejected before the
     * requested fields are applied, and a null fields string passes a null matcher to filter.
     */
    public Map<String, Object> getTestPlan(String idOrKey, String fields) {
        TestPlanEntity testPlanEntity = getTestPlanEntityByIdOrKey(idOrKey);
        FieldMatcher fieldMatcher = null;
        if (fields != null) {
            fieldMatcher = new FieldMatcher(fields);
        }
        return new EntityMapper(
                new FolderFullNameFieldMappingRule(true),
                new LabelsFieldMappingRule())
                .reject(defaultRejectedFields)
                .filter(fieldMatcher)
                .mapFields(testPlanEntity);
    }

    /**
     * Every entry is treated as the same form as the first one, and entries that match no plan
     * simply produce fewer maps. Custom field values for all the plans are fetched in one IN query
     * and tied back to each plan through cfv.getTestPlan().getID().
     */
    public List<Map<String, Object>> getTestPlans(List<String> idsOrKeys, String fields) {
        TestPlanEntity[] testPlanEntities = getTestPlanEntitiesByIdOrKey(idsOrKeys);

        // allow resolving test plan custom fields
        FieldMappingRule[] fieldMappingRules = new FieldMappingRule[]{
                new LabelsFieldMappingRule(), new CustomFieldValuesFieldMappingRule(testPlanEntities,
                cfv -> cfv.getTestPlan().getID(),
                        testPlanIds -> {
                            // The loader receives the plan ids and selects every custom field
                            // value whose TEST_SET_ID is among them.
                            Query query = Query.select();
                            return activeObjects.find(CustomFieldValueEntity.class,
                                    QueryUtils.addInClause(query, "TEST_SET_ID", testPlanIds));
                        })
        };
        return createEntityMapper(fields).mapAll(testPlanEntities, fieldMappingRules);
    }

    /**
     * Test runs point to their plan through TEST_SET_ID, and the plan's existence is not checked,
     * so an unknown id yields an empty list.
     */
    public List<Map<String, Object>> getTestRuns(int id, String fields) {
        TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class,
                Query.select().where("TEST_SET_ID = ?", id));

        return new EntityMapper()
                .filter(fields != null ? new FieldMatcher(fields) : null)
                .mapAll(testRunEntities, testRunFieldMappingRules);
    }

    /**
     * Overload for a numeric id that returns every mapped attachment field; the overload below
     * also accepts a key and a field filter.
     */
    public Map<String, Object> attachFileToTestPlan(int id, AttachmentWriter attachmentWriter) {
        TestPlanEntity testPlanEntity = getTestPlanEntity(id);
        AttachmentEntity attachmentEntity = attachFile(testPlanEntity, attachmentWriter);
        return new EntityMapper().mapFields(attachmentEntity);
    }

    public Map<String, Object> attachFileToTestPlan(String idOrKey, AttachmentWriter attachmentWriter, String attachmentFields) {
        TestPlanEntity testPlanEntity = getTestPlanEntityByIdOrKey(idOrKey);
        AttachmentEntity attachmentEntity = attachFile(testPlanEntity, attachmentWriter);
        return new EntityMapper()
                .filter(attachmentFields == null ? null : new FieldMatcher(attachmentFields))
                .mapFields(attachmentEntity);
    }

    /**
     * The attachment is persisted under the plan's project and saved with its plan link before any
     * history item is written for it.
     */
    private AttachmentEntity attachFile(TestPlanEntity testPlanEntity, AttachmentWriter attachmentWriter) {
        AttachmentEntity attachmentEntity = attachmentWriter.persist(testPlanEntity.getProjectId());
        attachmentEntity.setTestPlan(testPlanEntity);
        attachmentEntity.save();

        // History is recorded only when the entity class is annotated with @SaveHistory, and it is
        // attributed to the current remote user's key.
        if (TestPlanEntity.class.isAnnotationPresent(SaveHistory.class)) {
            ChangeHistoryHandler handler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ATTACHMENT);
            handler.addNewHistoryItem(ATTACHMENT, null, attachmentEntity.getName());
            handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_PLAN, userManager.getRemoteUser().getUserKey().toString(), testPlanEntity);
        }

        return attachmentEntity;
    }

    /**
     * Rows are matched on source TEST_PLAN and this plan id, and they are returned newest first.
     */
    public List<Map<String, Object>> getTestPlanHistory(int id) {
        ChangeHistoryEntity[] changeHistories = activeObjects.find(ChangeHistoryEntity.class,
                Query.select().where("SOURCE = ? AND SOURCE_ID = ?", ChangeHistoryEntity.HistorySource.TEST_PLAN, id)
                        .order("HISTORY_DATE DESC"));

        return new EntityMapper().mapAll(changeHistories);
    }

    /**
     * Returns only non-archived plans of the project. A null or empty fields string leaves the
     * output unfiltered, and each entity gets its own labels rule.
     */
    public List<Map<String, Object>> getAllTestPlans(int projectId, String fields) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class,
                Query.select().where("PROJECT_ID = ? AND ARCHIVED = ?", projectId, false));
        EntityMapper entityMapper = new EntityMapper().reject(defaultRejectedFields);
        FieldMatcher fieldMatcher = null;
        if (fields != null && !fields.isEmpty()) {
            fieldMatcher = new FieldMatcher(fields);
            entityMapper.filter(fieldMatcher);
        }
        for (TestPlanEntity testPlanEntity : testPlanEntities) {
            maps.add(entityMapper.mapFields(testPlanEntity, new LabelsFieldMappingRule()));
        }

        return maps;
    }

    /**
     * Mutates the caller's map by forcing archived to false, truncating the name and adding the
     * generated key. It returns only the new id and key.
     */
    public Map<String, Object> createTestPlan(Map<String, Object> testPlanFields) {
        testPlanFields.put("archived", false);
        truncateTestPlanName(testPlanFields);

        if (!testPlanFields.containsKey("projectId")) {
            throw new IllegalStateException("It is not possible to create a test plan without porjectId.");
        }

        // The cast unboxes the value as an Integer, so a projectId of any other type throws
        // ClassCastException before any key is consumed.
        testPlanFields.put("key", keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_PLAN, (int) testPlanFields.get("projectId")));

        FieldMappingRule[] fieldMappingRules = new FieldMappingRule[]{new LabelsFieldMappingRule()};
        TestPlanEntity testPlanEntity = dtoMapper.mapFields(TestPlanEntity.class, testPlanFields, fieldMappingRules);
        return ImmutableMap.of("id", testPlanEntity.getID(), "key", testPlanEntity.getKey());
    }

    /**
     * Removes key and archived so that an update cannot change them. The two trace-link rules pass
     * the incoming test-run and issue links to traceLinkService and traceLinkTypeDAO.
     */
    public void updateTestPlan(Map<String, Object> testPlanFields) {
        testPlanFields.remove("key");
        testPlanFields.remove("archived"); // a test plan should only be archived using the delete API
        truncateTestPlanName(testPlanFields);
        // populate trace links from test runs and issues
        FieldMappingRule[] fieldMappingRules = new FieldMappingRule[]{
                new LabelsFieldMappingRule(),
                new TestPlanTestRunTraceLinksOverrideFieldMappingRule(traceLinkService, traceLinkTypeDAO),
                new TestPlanIssueTraceLinksOverrideFieldMappingRule(traceLinkService, traceLinkTypeDAO)
        };
        dtoMapper.mapFields(TestPlanEntity.class, testPlanFields, fieldMappingRules);
    }

    /**
     * Updates the maps one by one in list order, and each map goes through the same key and
     * archived removal as a single update.
     */
    public void updateTestPlans(List<Map<String, Object>> testPlanFields) {
        for (Map<String, Object> map : testPlanFields) {
            updateTestPlan(map);
        }
    }

    /**
     * Archives plans instead of removing rows. For three ids the placeholder string is "?, ?, ?".
     * The method throws before changing anything if the row count differs from ids.size(), so a
     * duplicate id such as [5, 5] returns one row against two ids and is rejected.
     */
    public void deleteTestPlans(List<Integer> ids) {
        String queryPlaceholder = Joiner.on(", ").join(Iterables.transform(ids, Functions.constant("?")));
        TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class,
                Query.select().where("ID IN (" + queryPlaceholder + ")", ids.toArray()));

        if (testPlanEntities.length != ids.size()) {
            throw new NotFoundException("Some test plans being deleted were not found.");
        }

        ChangeHistoryHandler historyHandler = null;
        if (TestPlanEntity.class.isAnnotationPresent(SaveHistory.class)) {
            historyHandler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ARCHIVE);
        }

        // For each plan, history is saved before the archived flag is set and saved.
        for (TestPlanEntity testPlanEntity : testPlanEntities) {
            if (historyHandler != null) {
                historyHandler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_PLAN, userManager.getRemoteUser().getUserKey().toString(), testPlanEntity);
            }
            testPlanEntity.setArchived(true);
            testPlanEntity.save();
        }
    }

    /**
     * A null or empty fields string yields an unfiltered mapper.
     */
    private EntityMapper createEntityMapper(String fields) {
        EntityMapper entityMapper = new EntityMapper();
        if (fields != null && !fields.isEmpty()) {
            entityMapper.filter(new FieldMatcher(fields));
        }
        return entityMapper;
    }

    /**
     * An empty input returns an empty array without running a query. Only the first element
     * decides between ID and KEY, so a later non-numeric entry in an id list makes Integer.valueOf
     * throw NumberFormatException. Results come from partitioned IN queries ordered by name and
     * then id.
     */
    private TestPlanEntity[] getTestPlanEntitiesByIdOrKey(List<String> idsOrKeys) {
        if (idsOrKeys.isEmpty()) {
            return new TestPlanEntity[]{};
        }

        Query query = Query.select()
                .order("NAME, ID");
        if (hasIdFormat(idsOrKeys.get(0))) {
            List<Integer> idList = Lists.transform(idsOrKeys, new Function<String, Integer>() {
                @Nullable
                @Override
                public Integer apply(@Nullable String input) {
                    return Integer.valueOf(input);
                }
            });
            return QueryUtils.findUsingPartition(activeObjects, TestPlanEntity.class, "ID", idList, query);
        } else {
            return QueryUtils.findUsingPartition(activeObjects, TestPlanEntity.class, "KEY", idsOrKeys, query);
        }
    }

    /**
     * The whole string must be ASCII digits: "123" matches, while "TP-12", "+5" and "" do not.
     */
    private boolean hasIdFormat(String idOrKey) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(idOrKey);

        return matcher.matches();
    }

    /**
     * A digit-only string is parsed as an id, and one beyond the int range makes parseInt throw
     * NumberFormatException. Any other string is looked up by key, returning the first match or
     * throwing NotFoundException.
     */
    private TestPlanEntity getTestPlanEntityByIdOrKey(String idOrKey) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(idOrKey);

        if (matcher.matches()) {
            return getTestPlanEntity(Integer.parseInt(idOrKey));
        } else {
            TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class,
                    Query.select().where("KEY = ?", idOrKey));

            if (testPlanEntities.length == 0) {
                throw new NotFoundException("Test plan not found with key " + idOrKey);
            }

            return testPlanEntities[0];
        }
    }

    private TestPlanEntity getTestPlanEntity(int id) {
        TestPlanEntity testPlanEntity = activeObjects.get(TestPlanEntity.class, id);
        if (testPlanEntity == null) {
            throw new NotFoundException("Test plan not found with id " + id);
        }

        return testPlanEntity;
    }

    /**
     * An empty projectIds list searches every project, and archived plans are always excluded. The
     * count runs on the filters alone. The page then sorts by creation time descending, breaks
     * ties with ID descending and caps the list at TEST_PLAN_LIMIT. The result holds "total" and
     * "testPlans".
     */
    public Map<String, Object> findTestPlans(List<Integer> projectIds, String name, String fields) {
        Query simpleQuery = Query.select("ID,NAME").from(TestPlanEntity.class).alias(TestPlanEntity.class, "testPlan");
        if (!projectIds.isEmpty()) {
            simpleQuery = simpleQuery.where("testPlan.PROJECT_ID IN ("
                + QueryUtils.queryPlaceholder(projectIds) + ")", projectIds.toArray());
        }
        simpleQuery = QueryUtils.addWhere(simpleQuery, "testPlan.ARCHIVED = ?", false);

        int totalCount = activeObjects.count(TestPlanEntity.class, createSteroidedQuery(name, simpleQuery));

        simpleQuery = simpleQuery.order("CREATED_ON DESC, ID DESC")
                .limit(TEST_PLAN_LIMIT);
        TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class, createSteroidedQuery(name, simpleQuery));

        return ImmutableMap.of(
                "total", totalCount,
                "testPlans", new EntityMapper()
                        .filter(fields == null ? null : new FieldMatcher(fields))
                        .mapAll(testPlanEntities));
    }

    /**
     * A null or empty name adds no condition; otherwise the name is passed with the NAME and KEY
     * columns of the testPlan alias to whereFieldLikeOrLike.
     */
    private SteroidedQuery createSteroidedQuery(String name, Query simpleQuery) {
        SteroidedQuery steroidedQuery = new SteroidedQuery(simpleQuery);

        if (name != null && !name.isEmpty()) {
            steroidedQuery.whereFieldLikeOrLike("testPlan.NAME", "testPlan.KEY", name);
        }

        return steroidedQuery;
    }

    /**
     * Map.replace changes only a key that is present, and StringUtils.left returns null for a null
     * name, so a missing or null name is left as it was.
     */
    private void truncateTestPlanName (Map<String, Object> testPlanFields) {
        testPlanFields.replace("name", StringUtils.left((String) testPlanFields.get("name"), TEST_PLAN_NAME_MAX_LENGTH));
    }
}
