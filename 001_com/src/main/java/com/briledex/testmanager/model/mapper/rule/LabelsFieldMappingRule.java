/*
 * Maps a taggable entity's labels to a list of label names and back. When built with an entity
 * array and an ActiveObjects handle, the first read loads all relationship rows and label names
 * for those entities in two streamed queries, and later reads answer from the in-memory indexes.
 * When built with no arguments, each read calls the supplied getter on the entity. The write
 * direction compares the incoming names with the entity's current labels, finds or creates labels
 * in the entity's project, adds or deletes relationship rows, and returns the resulting label
 * array.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Function;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.TaggableEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanToLabelRelationship;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.java.ao.DBParam;
import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

public class LabelsFieldMappingRule implements FieldMappingRule {
    
    /**
     * Entities whose labels are preloaded in bulk; null selects the per-entity getter path in
     * getFieldValueFromEntity and makes init return at once.
     */
    private TaggableEntity[] testCaseEntities;
    /**
     * Read only by init for the bulk queries; the write path takes its handle from the DTOMapper
     * instead.
     */
    private ActiveObjects activeObjects;
    /**
     * Label ID to label name, filled by init; a non-null value also marks that init has already
     * run.
     */
    private HashMap<Integer, String> labelIndex;
    /**
     * Entity ID to its label IDs, filled by init; as a HashMultimap it keeps each pair once, so
     * duplicate relationship rows yield one name.
     */
    private HashMultimap<Integer, Integer> testCaseIndex;

    /**
     * Leaves testCaseEntities null, so every read goes through the getter method of the entity
     * being mapped.
     */
    public LabelsFieldMappingRule() {
    }

    /**
     * Every entity later passed to getFieldValueFromEntity should be in this array; an entity
     * missing from it gets an empty list, because the multimap returns an empty set for an unknown
     * ID.
     */
    public LabelsFieldMappingRule(TaggableEntity[] testCaseEntities, ActiveObjects activeObjects) {
        this.testCaseEntities = testCaseEntities;
        this.activeObjects = activeObjects;
    }

    @Override
    public String getFieldName() {
        return "labels";
    }

    @Override
    public String getMappedFieldName() {
        return "labels";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        init();
        if (testCaseEntities == null) {
            // The getter is invoked reflectively and must return a LabelEntity array; the result
            // is wrapped in a lazy Guava view that calls getName on each access.
            LabelEntity[] labels = (LabelEntity[]) fieldGetterMethod.invoke(entity);
            if (labels.length == 0) {
                return null;
            }
            return Lists.transform(Arrays.asList(labels), new Function<LabelEntity, String>() {
                @Override
                public String apply(@Nullable LabelEntity label) {
                    return label.getName();
                }
            });
        }
        // The entity must be a TaggableEntity for this cast to succeed.
        Set<Integer> labelIds = testCaseIndex.get(((TaggableEntity)entity).getID());
        ArrayList<String> labels = new ArrayList<>();
        for (Integer labelId : labelIds) {
            // A label ID whose label row was not read by init puts null into the list.
            labels.add(labelIndex.get(labelId));
        }
        return labels;
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        TaggableEntity taggableEntity = (TaggableEntity) entity;
        List<String> labels = (List<String>) value;
        List<LabelEntity> taggableEntityLabels = new ArrayList<>(Arrays.asList(taggableEntity.getLabels()));
        // This is a live view over taggableEntityLabels, so names added in the loop below are seen
        // by later contains checks. A name repeated in the value list is therefore linked only
        // once, even when it was just created.
        List<String> destinationLabelNames = Lists.transform(taggableEntityLabels, new Function<LabelEntity, String>() {
            @Override
            public String apply(@Nullable LabelEntity input) {
                return input.getName();
            }
        });
        for (String label : labels) {
            // The lookup is by name within the entity's project; if several rows match, the first
            // one returned is used.
            LabelEntity labelEntity = getLabelEntity(dtoMapper.getActiveObjects(), taggableEntity, label);
            if (labelEntity == null) {
                // createLabel already writes the relationship row, so no separate associate call
                // is made here.
                LabelEntity newLabel = createLabel(dtoMapper.getActiveObjects(), taggableEntity, label);
                taggableEntityLabels.add(newLabel);
                continue;
            }
            if (!destinationLabelNames.contains(label)) {
                associateLabel(dtoMapper.getActiveObjects(), taggableEntity, labelEntity);
                taggableEntityLabels.add(labelEntity);
            }
        }
        // A label whose name is absent from the value list loses only its relationship row for
        // this entity; the label row itself is not deleted here.
        for (LabelEntity labelEntity : taggableEntity.getLabels()) {
            if (!labels.contains(labelEntity.getName())) {
                removeRelationshipAndDelete(dtoMapper.getActiveObjects(), taggableEntity, labelEntity);
                taggableEntityLabels.remove(labelEntity);
            }
        }
        return taggableEntityLabels.toArray(new LabelEntity[0]);
    }

    /**
     * Runs its body at most once per instance, and only when testCaseEntities is set. It collects
     * the entity IDs, streams the relationship rows for them, and then streams only the labels
     * those rows reference. labelIndex is assigned before the early returns, so an empty input
     * still counts as initialised.
     */
    private void init() {
        if (testCaseEntities == null || labelIndex != null) {
            return;
        }
        testCaseIndex = HashMultimap.create();
        labelIndex = new HashMap<>();
        ArrayList<Integer> testCaseIds = new ArrayList<>();
        for (TaggableEntity taggableEntity : testCaseEntities) {
            testCaseIds.add(taggableEntity.getID());
        }
        if (testCaseIds.isEmpty()) {
            return;
        }
        Set<Integer> labelIds = new HashSet<>();
        // Reads only the ID, LABEL_ID and TEST_CASE_ID columns, with TEST_CASE_ID matched against
        // the collected IDs through QueryUtils.streamUsingPartition.
        QueryUtils.streamUsingPartition(activeObjects, TestCaseToLabelRelationship.class, "ID,LABEL_ID,TEST_CASE_ID", "TEST_CASE_ID", testCaseIds, new EntityStreamCallback<TestCaseToLabelRelationship, Integer>() {
            @Override
            public void onRowRead(TestCaseToLabelRelationship testCaseToLabelRelationship) {
                // The label IDs collected here are the only labels fetched by the second query.
                labelIds.add(testCaseToLabelRelationship.getLabel().getID());
                testCaseIndex.put(testCaseToLabelRelationship.getTestCase().getID(), testCaseToLabelRelationship.getLabel().getID());
            }
        });
        if (labelIds.isEmpty()) {
            return;
        }
        // Selects just ID and NAME, which is all labelIndex needs; the IN clause over the
        // collected IDs is built by QueryUtils.
        activeObjects.stream(LabelEntity.class, QueryUtils.addInClause(Query.select("ID,NAME"), "ID", new ArrayList<>(labelIds)), new EntityStreamCallback<LabelEntity, Integer>() {
            @Override
            public void onRowRead(LabelEntity labelEntity) {
                labelIndex.put(labelEntity.getID(), labelEntity.getName());
            }
        });
    }

    /**
     * Returns null when no label of that name exists in the entity's project.
     */
    private LabelEntity getLabelEntity(ActiveObjects activeObjects, TaggableEntity taggableEntity, String label) {
        LabelEntity[] labelEntities = activeObjects.find(LabelEntity.class, Query.select().where("PROJECT_ID = ? AND NAME = ?", taggableEntity.getProjectId(), label));
        return labelEntities.length == 0 ? null : labelEntities[0];
    }

    /**
     * The label is saved before it is linked, so that the relationship row refers to a stored
     * label.
     */
    private LabelEntity createLabel(ActiveObjects activeObjects, TaggableEntity taggableEntity, String label) {
        LabelEntity labelEntity = activeObjects.create(LabelEntity.class);
        labelEntity.setName(label);
        labelEntity.setProjectId(taggableEntity.getProjectId());
        labelEntity.save();
        associateLabel(activeObjects, taggableEntity, labelEntity);
        return labelEntity;
    }

    /**
     * An entity that is neither a test case nor a test plan gets no relationship row.
     */
    private void associateLabel(ActiveObjects activeObjects, TaggableEntity taggableEntity, LabelEntity labelEntity) {
        if (taggableEntity instanceof TestCaseEntity) {
            associateLabelToTestCase(activeObjects, (TestCaseEntity)taggableEntity, labelEntity);
        } else if (taggableEntity instanceof TestPlanEntity) {
            associateLabelToTestPlan(activeObjects, (TestPlanEntity)taggableEntity, labelEntity);
        }
    }

    private void associateLabelToTestCase(ActiveObjects activeObjects, TestCaseEntity testCaseEntity, LabelEntity labelEntity) {
        TestCaseToLabelRelationship relationship = activeObjects.create(TestCaseToLabelRelationship.class);
        relationship.setLabel(labelEntity);
        relationship.setTestCase(testCaseEntity);
        relationship.save();
    }

    private void associateLabelToTestPlan(ActiveObjects activeObjects, TestPlanEntity testPlanEntity, LabelEntity labelEntity) {
        TestPlanToLabelRelationship relationship = activeObjects.create(TestPlanToLabelRelationship.class);
        relationship.setLabel(labelEntity);
        relationship.setTestPlan(testPlanEntity);
        relationship.save();
    }

    /**
     * Deletes every relationship row that matches this label and this entity, choosing the table
     * by the entity's type; other entity types are ignored.
     */
    private void removeRelationshipAndDelete(ActiveObjects activeObjects, TaggableEntity taggableEntity, LabelEntity labelEntity) {
        if (taggableEntity instanceof TestCaseEntity) {
            activeObjects.delete(activeObjects.find(TestCaseToLabelRelationship.class, Query.select().where("LABEL_ID = ? AND TEST_CASE_ID = ?", labelEntity.getID(), taggableEntity.getID())));
        } else if (taggableEntity instanceof TestPlanEntity) {
            activeObjects.delete(activeObjects.find(TestPlanToLabelRelationship.class, Query.select().where("LABEL_ID = ? AND TEST_PLAN_ID = ?", labelEntity.getID(), taggableEntity.getID())));
        }
    }
}
