/*
 * Copies test plans, with their trace links, custom field values and label links, into new rows,
 * and returns the new plan ids in the same order as the source ids. cloneTestPlans opens one new
 * transaction and, for each source id, first inserts the plan row. It then passes the generated id
 * to the three child-copy methods, which read the source plan's rows and insert copies pointing at
 * the clone. The field now is set once per batch and read by cloneTestPlan, so every clone in one
 * call gets the same creation time.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.service.model.CloneIdListByProjectDTO;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring singleton whose now field is overwritten on each cloneTestPlans call and read later
 * inside that call's transaction.
 */
@Component
@Transactional
public class TestPlanCloneService {

    private final DatabaseAccessor databaseAccessor;
    private final KeyGeneratorService keyGeneratorService;
    private final I18nHelper i18nHelper;

    /**
     * Creation timestamp in UTC for the current batch; it is written before the transaction
     * starts, so cloneTestPlan must only run from inside cloneTestPlans.
     */
    private Date now;

    @Autowired
    public TestPlanCloneService(DatabaseAccessor databaseAccessor, KeyGeneratorService keyGeneratorService,
                                I18nHelper i18nHelper) {
        this.databaseAccessor = databaseAccessor;
        this.keyGeneratorService = keyGeneratorService;
        this.i18nHelper = i18nHelper;
    }

    /**
     * Returns one new id per entry of the source list, in list order; an empty source list opens
     * the transaction and returns an empty list.
     */
    public List<Integer> cloneTestPlans(CloneIdListByProjectDTO cloneIdListByProjectDTO, String createdBy) {
        List<Integer> idList = cloneIdListByProjectDTO.getSourceIdList();
        Integer projectId = cloneIdListByProjectDTO.getProjectId();

        now = DateUtils.getCurrentUTCDate();

        // All reads and inserts for every source id run on this one connection inside a single new
        // transaction, rather than one transaction per plan.
        List<Integer> clonedIdList = databaseAccessor.runInNewTransaction(databaseConnection -> idList.stream()
                .map(sourceId -> {
                    // The plan row must be inserted first, because the three child copies below
                    // need its generated id as their foreign key.
                    Integer clonedId = cloneTestPlan(databaseConnection, sourceId, projectId, createdBy);
                    cloneTraceability(databaseConnection, sourceId, clonedId);
                    cloneCustomFields(databaseConnection, sourceId, clonedId);
                    cloneLabels(databaseConnection, sourceId, clonedId);
                    return clonedId;
                }).collect(Collectors.toList()));

        return clonedIdList;
    }

    /**
     * Reads one source row by id and inserts a copy, returning the database-generated id of the
     * new row. Owner, folder, project, status, archived flag and objective are copied as they are.
     * createdBy replaces the source creator unless it is empty. The key comes from the key
     * generator for the project id passed in, while the projectId column copies the source row's
     * value.
     */
    private Integer cloneTestPlan(DatabaseConnection databaseConnection, Integer id, Integer projectId,
                                  String createdBy) {

        // fetchFirst takes at most one row matching the primary key.
        Tuple testPlanTuple = databaseConnection.select(TQLTables.TEST_PLAN.name(), TQLTables.TEST_PLAN.owner(),
                        TQLTables.TEST_PLAN.folderId(), TQLTables.TEST_PLAN.projectId(), TQLTables.TEST_PLAN.statusId(),
                        TQLTables.TEST_PLAN.archived(), TQLTables.TEST_PLAN.objective(), TQLTables.TEST_PLAN.createdBy(),
                        TQLTables.TEST_PLAN.createdOn(), TQLTables.TEST_PLAN.key())
                .from(TQLTables.TEST_PLAN)
                .where(TQLTables.TEST_PLAN.id().eq(id))
                .fetchFirst();

        // executeWithKey returns the generated id as an Object, so it is converted through its
        // string form to an Integer below.
        Object clonedId = databaseConnection
                .insert(TQLTables.TEST_PLAN)
                .columns(TQLTables.TEST_PLAN.name(), TQLTables.TEST_PLAN.owner(), TQLTables.TEST_PLAN.folderId(),
                        TQLTables.TEST_PLAN.projectId(), TQLTables.TEST_PLAN.statusId(), TQLTables.TEST_PLAN.archived(),
                        TQLTables.TEST_PLAN.objective(), TQLTables.TEST_PLAN.createdBy(), TQLTables.TEST_PLAN.createdOn(),
                        TQLTables.TEST_PLAN.key())
                .values(handleTestPlanName(testPlanTuple),
                        testPlanTuple.get(TQLTables.TEST_PLAN.owner()),
                        testPlanTuple.get(TQLTables.TEST_PLAN.folderId()),
                        testPlanTuple.get(TQLTables.TEST_PLAN.projectId()),
                        testPlanTuple.get(TQLTables.TEST_PLAN.statusId()),
                        testPlanTuple.get(TQLTables.TEST_PLAN.archived()),
                        testPlanTuple.get(TQLTables.TEST_PLAN.objective()),
                        createdBy.isEmpty() ? testPlanTuple.get(TQLTables.TEST_PLAN.createdBy()) : createdBy,
                        now,
                        keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_PLAN, projectId))
                .executeWithKey(TQLTables.TEST_PLAN.id());

        return Integer.valueOf(clonedId.toString());
    }

    /**
     * Appends the localized clone suffix to the source name and caps the result at 255 characters;
     * for example, a 250-character name with a 10-character suffix yields 260 characters, cut back
     * to the first 255, so part of the suffix is lost.
     */
    private String handleTestPlanName(Tuple testPlanTuple) {
        String testPlanName = testPlanTuple.get(TQLTables.TEST_PLAN.name()) +
                i18nHelper.getText("KTM.TEST_PLAN.CLONED");
        if (testPlanName.length() > 255) {
            return testPlanName.substring(0, 255);
        }
        return testPlanName;
    }

    /**
     * Copies every trace link of the source plan, keeping issue, page, URL, description, test run
     * and type, and pointing testPlanId at the clone; returns the new link ids in fetch order.
     */
    private List<Integer> cloneTraceability(DatabaseConnection databaseConnection, Integer sourceTestPlanId,
                                            Integer clonedTestPlanId) {

        List<Tuple> sourceTraceabilityTupleList = databaseConnection.select(TQLTables.TRACE_LINK.issueId(),
                        TQLTables.TRACE_LINK.confluencePageId(), TQLTables.TRACE_LINK.url(),
                        TQLTables.TRACE_LINK.urlDescription(), TQLTables.TRACE_LINK.testRunId(),
                        TQLTables.TRACE_LINK.typeId(), TQLTables.TRACE_LINK.testPlanId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.testPlanId().eq(sourceTestPlanId))
                .fetch();

        // Filled inside forEach below; it is a local list, so adding to it from the lambda is
        // allowed.
        List<Integer> clonedTraceabilityIdList = new ArrayList<>();

        // No source links means no inserts and an empty result.
        sourceTraceabilityTupleList.forEach(sourceTraceabilityTuple -> {

            Object id = databaseConnection
                    .insert(TQLTables.TRACE_LINK)
                    .columns(TQLTables.TRACE_LINK.issueId(), TQLTables.TRACE_LINK.confluencePageId(),
                            TQLTables.TRACE_LINK.url(), TQLTables.TRACE_LINK.urlDescription(),
                            TQLTables.TRACE_LINK.testRunId(), TQLTables.TRACE_LINK.typeId(),
                            TQLTables.TRACE_LINK.testPlanId())
                    .values(sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.issueId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.confluencePageId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.url()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.urlDescription()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.testRunId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.typeId()),
                            clonedTestPlanId)
                    .executeWithKey(TQLTables.TRACE_LINK.id());

            clonedTraceabilityIdList.add(Integer.valueOf(id.toString()));
        });

        return clonedTraceabilityIdList;
    }

    /**
     * Copies every custom field value row of the source plan onto the clone, keeping all typed
     * value columns, and returns the new row ids.
     */
    private List<Integer> cloneCustomFields(DatabaseConnection databaseConnection, Integer sourceTestPlanId,
                                            Integer clonedTestPlanId) {

        List<Tuple> sourceCustomFieldTupleList = databaseConnection.select(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(),
                        TQLTables.CUSTOM_FIELD_VALUE.customFieldId(), TQLTables.CUSTOM_FIELD_VALUE.dateValue(),
                        TQLTables.CUSTOM_FIELD_VALUE.decimalValue(), TQLTables.CUSTOM_FIELD_VALUE.intValue(),
                        TQLTables.CUSTOM_FIELD_VALUE.stringValue(), TQLTables.CUSTOM_FIELD_VALUE.testPlanId())
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(TQLTables.CUSTOM_FIELD_VALUE.testPlanId().eq(sourceTestPlanId))
                .fetch();

        List<Integer> clonedCustomFieldIdList = new ArrayList<>();

        sourceCustomFieldTupleList.forEach(sourceCustomFieldTuple -> {

            // A null boolean value is stored as false: with null the && short-circuits to false,
            // with TRUE it gives true, and with FALSE it gives false. The other value columns keep
            // their nulls.
            Object id = databaseConnection
                    .insert(TQLTables.CUSTOM_FIELD_VALUE)
                    .columns(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(), TQLTables.CUSTOM_FIELD_VALUE.customFieldId(),
                            TQLTables.CUSTOM_FIELD_VALUE.dateValue(), TQLTables.CUSTOM_FIELD_VALUE.decimalValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.intValue(), TQLTables.CUSTOM_FIELD_VALUE.stringValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.testPlanId())
                    .values(sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()) != null &&
                                    sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()),
                            sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.customFieldId()),
                            sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.dateValue()),
                            sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.decimalValue()),
                            sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.intValue()),
                            sourceCustomFieldTuple.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue()),
                            clonedTestPlanId)
                    .executeWithKey(TQLTables.CUSTOM_FIELD_VALUE.id());

            // The generated key is converted through toString, the same as for plan and trace link
            // ids.
            clonedCustomFieldIdList.add(Integer.valueOf(id.toString()));
        });

        return clonedCustomFieldIdList;
    }

    /**
     * Copies the plan-to-label links so the clone refers to the same label ids; the label rows
     * themselves are not duplicated.
     */
    private void cloneLabels(DatabaseConnection databaseConnection, Integer sourceTestPlanId, Integer clonedTestPlanId) {
        List<Tuple> sourceLabelTupleList = databaseConnection.select(TQLTables.TEST_PLAN_LABEL.labelId(),
                        TQLTables.TEST_PLAN_LABEL.testPlanId())
                .from(TQLTables.TEST_PLAN_LABEL)
                .where(TQLTables.TEST_PLAN_LABEL.testPlanId().eq(sourceTestPlanId))
                .fetch();

        sourceLabelTupleList.forEach(sourceLabelTuple -> {

            // The generated key of each link row is not kept, since this method returns nothing.
            databaseConnection
                    .insert(TQLTables.TEST_PLAN_LABEL)
                    .columns(TQLTables.TEST_PLAN_LABEL.labelId(), TQLTables.TEST_PLAN_LABEL.testPlanId())
                    .values(sourceLabelTuple.get(TQLTables.TEST_PLAN_LABEL.labelId()), clonedTestPlanId)
                    .executeWithKey(TQLTables.TEST_PLAN_LABEL.id());
        });
    }
}
