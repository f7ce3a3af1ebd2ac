/*
 * Serves project labels stored in ActiveObjects and the link rows that attach them to test cases
 * and test plans. Lookups query LabelEntity by project id, optionally narrowed by a name pattern
 * through SteroidedQuery, and listings can add per-label usage counts taken from both link tables.
 * Writes go through DTOMapper with plain field maps. Deleting a label either drops its links or
 * moves them onto a target label, discarding links the target already has, and a bulk clean-up
 * removes each label of a project that neither table references.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestPlanToLabelRelationship;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsLabelService implements LabelService {

    private final ActiveObjects activeObjects;
    private final DTOMapper<LabelEntity, Integer> dtoMapper;

    @Autowired
    public ActiveObjectsLabelService(final ActiveObjects activeObjects, final DTOMapper<LabelEntity, Integer> dtoMapper) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
    }

    @Override
    public List<String> getLabelsByName(final int projectId, String nameLike) {
        // Only ID and NAME are selected, which is all the stream below reads.
        Query query = Query.select("ID,NAME").where("PROJECT_ID = ?", projectId);
        LabelEntity[] labels = activeObjects.find(LabelEntity.class, createSteroidedQuery(nameLike, query));
        if (labels.length == 0) {
            return Collections.emptyList();
        }
        // Names come back in query order; null names are dropped, so the list can be shorter than
        // the number of rows found.
        return Arrays.stream(labels)
                .map(LabelEntity::getName)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> getAllLabels(final int projectId, final boolean includeCount) {
        LabelEntity[] labelEntities = activeObjects.find(LabelEntity.class, Query.select().where("PROJECT_ID = ?", projectId));
        // The mapped output keeps only id and name, whatever other columns the entity has.
        EntityMapper entityMapper = new EntityMapper().filter(new FieldMatcher("id,name"));

        List<Map<String, Object>> mappedLabels = new ArrayList<>();
        for (LabelEntity labelEntity : labelEntities) {
            Map<String, Object> mappedLabel = entityMapper.mapFields(labelEntity);
            // Counting costs two queries per label. Example: a label linked to 3 test cases and 2
            // test plans gets count 5 and dependencies {testCase: 3, testPlan: 2}.
            if (includeCount) {
                int testCaseLabelsCount = activeObjects.count(TestCaseToLabelRelationship.class, Query.select().where("LABEL_ID = ?", labelEntity.getID()));
                int testPlanLabelsCount = activeObjects.count(TestPlanToLabelRelationship.class, Query.select().where("LABEL_ID = ?", labelEntity.getID()));
                mappedLabel.put("count", testCaseLabelsCount + testPlanLabelsCount);
                Map<String, Object> dependencies = new HashedMap();
                dependencies.put("testCase", testCaseLabelsCount);
                dependencies.put("testPlan", testPlanLabelsCount);
                mappedLabel.put("dependencies", dependencies);
            }
            mappedLabels.add(mappedLabel);
        }

        return mappedLabels;
    }

    @Override
    public void update(final int id, final Map<String, Object> labelFields) {
        // Writes the path id into the caller's map, replacing any id it carried, before the mapper
        // applies the fields.
        labelFields.put("id", id);
        dtoMapper.mapFields(LabelEntity.class, labelFields);
    }

    @Override
    public void updateAll(final List<Map<String, Object>> labelsFields) {
        // Unlike update, no id is injected, so each map is passed to the mapper exactly as the
        // caller built it.
        for (Map<String, Object> labelField : labelsFields) {
            dtoMapper.mapFields(LabelEntity.class, labelField);
        }
    }

    @Override
    public Map<String, Object> create(final Map<String, Object> fields) {
        // Returns only the id of the mapped entity.
        LabelEntity labelEntity = dtoMapper.mapFields(LabelEntity.class, fields);
        return ImmutableMap.of("id", labelEntity.getID());
    }

    @Override
    public void delete(final int labelId, final Integer targetLabelId) {
        // Links are loaded before the label existence check, so an unknown label id runs two
        // queries and then throws NotFoundException without changing any row.
        TestCaseToLabelRelationship[] testCaseToLabelRelationships = activeObjects.find(TestCaseToLabelRelationship.class, Query.select().where("LABEL_ID = ?", labelId));
        TestPlanToLabelRelationship[] testPlanToLabelRelationships = activeObjects.find(TestPlanToLabelRelationship.class, Query.select().where("LABEL_ID = ?", labelId));

        LabelEntity labelEntity = activeObjects.get(LabelEntity.class, labelId);

        if (labelEntity == null) {
            throw new NotFoundException("Label not found with id " + labelId);
        }

        if (targetLabelId == null) {
            // With no target, every link to the label is deleted through
            // QueryUtils.deleteUsingPartition, one call per link table.
            QueryUtils.deleteUsingPartition(activeObjects, TestCaseToLabelRelationship.class, testCaseToLabelRelationships);
            QueryUtils.deleteUsingPartition(activeObjects, TestPlanToLabelRelationship.class, testPlanToLabelRelationships);
        } else {
            // Replace all deleted label relationship to the target label
            LabelEntity targetLabel = activeObjects.get(LabelEntity.class, targetLabelId);
            if (targetLabel == null) {
                throw new NotFoundException("Target label not found with id " + targetLabelId);
            }

            // Example: merging label 5 into label 7 where test case 10 carries both labels and
            // test case 11 only label 5; the link 10-5 is deleted and the link 11-5 is repointed
            // to label 7.
            for (TestCaseToLabelRelationship testCaseToLabelRelationship : testCaseToLabelRelationships) {
                this.resolveLabelRelationshipWithTestCase(targetLabel, testCaseToLabelRelationship);
            }
            for (TestPlanToLabelRelationship testPlanToLabelRelationship : testPlanToLabelRelationships) {
                this.resolveLabelRelationshipWithTestPlan(targetLabel, testPlanToLabelRelationship);
            }
        }
        // The label row is removed last, after its links have been deleted or moved in either
        // branch.
        activeObjects.delete(labelEntity);
    }

    @Override
    public Map<String, Object> deleteUnusedLabels(final int projectId) {
        // The aliases label, relationship and testPlanRelationship are referenced by name in the
        // whereNotExists conditions below, so renaming one means changing both places.
        Query labelsQuery = Query.select("ID")
                .from(LabelEntity.class)
                .alias(LabelEntity.class, "label")
                .where("label.PROJECT_ID = ?", projectId);
        // Test case and test plan links are both checked, so only labels used by neither are
        // deleted.
        Query notExistsQuery = Query.select("ID")
                .from(TestCaseToLabelRelationship.class)
                .alias(TestCaseToLabelRelationship.class, "relationship");
        Query testPlanNotExistsQuery = Query.select("ID")
                .from(TestPlanToLabelRelationship.class)
                .alias(TestPlanToLabelRelationship.class, "testPlanRelationship");

        SteroidedQuery orphanLabelsQuery = new SteroidedQuery(labelsQuery).whereNotExists(
                "relationship.LABEL_ID = label.ID", notExistsQuery)
                .whereNotExists("testPlanRelationship.LABEL_ID = label.ID", testPlanNotExistsQuery);

        // The returned count is the number of orphan rows found and passed to delete; with no
        // orphans nothing is deleted and 0 is reported.
        LabelEntity[] orphanLabels = activeObjects.find(LabelEntity.class, orphanLabelsQuery);
        activeObjects.delete(orphanLabels);
        return ImmutableMap.of("deletedLabelCount", orphanLabels.length);
    }

    private SteroidedQuery createSteroidedQuery(String name, Query simpleQuery) {
        SteroidedQuery steroidedQuery = new SteroidedQuery(simpleQuery);
        // Null or empty text skips the name condition, so every label of the project matches.
        if (name != null && !name.isEmpty()) {
            steroidedQuery.whereFieldLike("NAME", name);
        }
        return steroidedQuery;
    }

    private void resolveLabelRelationshipWithTestCase(final LabelEntity targetLabel,
                                                      final TestCaseToLabelRelationship testCaseToLabelRelationship) {
        int testCaseId = testCaseToLabelRelationship.getTestCase().getID();
        // Checked per link, so a test case that already has the target label ends up with one link
        // to it rather than two.
        if (this.hasRelationshipWithTestCase(targetLabel, testCaseId)) {
            // Delete redundant label relationship
            activeObjects.delete(testCaseToLabelRelationship);
        } else {
            testCaseToLabelRelationship.setLabel(targetLabel);
            testCaseToLabelRelationship.save();
        }
    }

    private void resolveLabelRelationshipWithTestPlan(final LabelEntity targetLabel,
                                                      final TestPlanToLabelRelationship testPlanToLabelRelationship) {
        int testPlanId = testPlanToLabelRelationship.getTestPlan().getID();
        // Same rule as for test cases, applied to test plan links.
        if (this.hasRelationshipWithTestPlan(targetLabel, testPlanId)) {
            // Delete redundant label relationship
            activeObjects.delete(testPlanToLabelRelationship);
        } else {
            testPlanToLabelRelationship.setLabel(targetLabel);
            testPlanToLabelRelationship.save();
        }
    }

    private boolean hasRelationshipWithTestCase(LabelEntity targetLabel, int testCaseId) {
        // An existence test by count, where zero means the target label is not yet on the test
        // case.
        return activeObjects.count(TestCaseToLabelRelationship.class,
                Query.select().where("TEST_CASE_ID = ? AND LABEL_ID = ?", testCaseId, targetLabel.getID())) > 0;
    }

    private boolean hasRelationshipWithTestPlan(LabelEntity targetLabel, int testPlanId) {
        return activeObjects.count(TestPlanToLabelRelationship.class,
                Query.select().where("TEST_PLAN_ID = ? AND LABEL_ID = ?", testPlanId, targetLabel.getID())) > 0;
    }
}
