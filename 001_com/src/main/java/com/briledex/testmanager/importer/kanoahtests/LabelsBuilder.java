/*
 * Turns an element's label names into label links through the configured label mappings. build
 * resolves each mapped label, reusing an existing project label or creating a new one, and
 * collects relationship rows without a test case; save then attaches them to the test case. build
 * must come before save for each test case, and the label cache is shared by every element one
 * builder processes.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.GenericDataElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

public class LabelsBuilder {

    /**
     * Labels by name, filled from both lookups and newly created labels, so a label created for
     * one test case is found by the next without a query.
     */
    private final Map<String, LabelEntity> labelCache = new HashMap<>();
    private ActiveObjects activeObjects;
    private ImportConfig importConfig;
    /**
     * Relationships from the latest build call; the list is replaced on every build.
     */
    private List<TestCaseToLabelRelationship> testCaseToLabelRelationships;

    private LabelsBuilder() {
    }

    public static LabelsBuilder create(ActiveObjects activeObjects, ImportConfig importConfig) {
        LabelsBuilder labelsBuilder = new LabelsBuilder();
        labelsBuilder.activeObjects = activeObjects;
        labelsBuilder.importConfig = importConfig;
        return labelsBuilder;
    }

    public LabelsBuilder build(TestCaseElement testCaseElement) {
        List<GenericDataElement> labelsConfig = importConfig.dataMappings.labels;
        testCaseToLabelRelationships = new ArrayList<>();

        /* When list of labels is empty but in configuration there are labels that have to be assigned as default */
        if (testCaseElement.getLabels().isEmpty()) {
            // indexOf(null) finds a null entry in the names list if one exists, so such a mapping
            // can apply to elements with no labels.
            handleLabelMapping(labelsConfig, null);
        }

        for (String label : testCaseElement.getLabels()) {
            handleLabelMapping(labelsConfig, label);
        }

        return this;
    }

    private void handleLabelMapping(List<GenericDataElement> labelsConfig, String label) {
        List<String> labelsNames = BuilderUtils.getStringListBasedOnObjectAttribute(labelsConfig);
        int labelPosition = labelsNames.indexOf(label);

        // Labels without a configured mapping are dropped without recording an error.
        if (labelPosition < 0) {
            return;
        }

        GenericDataElement labelConfig = labelsConfig.get(labelPosition);

        if (labelConfig.match == null) {
            return; //when mapping is incorrect
        }

        // The mapping's match is the target label name; the label is created in the project when
        // neither the cache nor the database has it.
        LabelEntity foundLabel = findLabel(labelConfig.match);
        if (foundLabel == null) {
            foundLabel = activeObjects.create(LabelEntity.class);
            foundLabel.setName(labelConfig.match);
            foundLabel.setProjectId(importConfig.projectId);
            foundLabel.save();

            labelCache.put(foundLabel.getName(), foundLabel);
        }

        // The relationship is created without a test case; save sets the test case.
        TestCaseToLabelRelationship testCaseToLabel = activeObjects.create(TestCaseToLabelRelationship.class);
        testCaseToLabel.setLabel(foundLabel);

        testCaseToLabelRelationships.add(testCaseToLabel);
    }

    /**
     * Checks the cache, then the database for a label with that name in this project. A database
     * hit is cached, and a miss returns null without being cached.
     */
    private LabelEntity findLabel(String labelName) {
        LabelEntity cachedLabel = labelCache.get(labelName);
        if (cachedLabel != null) {
            return cachedLabel;
        }

        LabelEntity[] foundLabels = activeObjects.find(LabelEntity.class,
                Query.select().where("PROJECT_ID = ? AND NAME = ?", importConfig.projectId, labelName));

        LabelEntity foundLabel = foundLabels.length > 0 ? foundLabels[0] : null;

        if (foundLabel != null) {
            labelCache.put(foundLabel.getName(), foundLabel);
        }

        return foundLabel;
    }

    public void save(TestCaseEntity testCase) {
        for (TestCaseToLabelRelationship testCaseToLabelRelationship : testCaseToLabelRelationships) {
            testCaseToLabelRelationship.setTestCase(testCase);
            testCaseToLabelRelationship.save();
        }
    }
}
