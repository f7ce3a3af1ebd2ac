/*
 * Turns the parameter elements of one imported test case into TestCaseParameterEntity rows linked
 * to a given test case. Callers get an instance from create, call build with a case element to
 * load that case's pending parameters, then call save with the target entity. The pending list is
 * the only state shared between build and save, and it stays null until build runs.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseParameterElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Imports a test case's parameters with their default values, the counterpart of the export.
 */
public class TestCaseParametersBuilder {

    private ActiveObjects activeObjects;
    private List<TestCaseParameterElement> testCaseParameterElements;

    /**
     * Private, so instances come only from create, which sets the ActiveObjects reference.
     */
    private TestCaseParametersBuilder() {
    }

    public static TestCaseParametersBuilder create(ActiveObjects activeObjects) {
        TestCaseParametersBuilder testCaseParametersBuilder = new TestCaseParametersBuilder();
        testCaseParametersBuilder.activeObjects = activeObjects;
        return testCaseParametersBuilder;
    }

    /**
     * Must be called before save for each case, because it replaces the pending parameters.
     */
    public TestCaseParametersBuilder build(TestCaseElement testCaseElement) {
        // A case with no parameter list yields an empty list, so a later save writes nothing for
        // it.
        testCaseParameterElements = testCaseElement.getTestCaseParameterElements() == null
                ? new ArrayList<>() : testCaseElement.getTestCaseParameterElements();
        return this;
    }

    /**
     * The pending list is not cleared after saving, so a second save without a new build writes
     * the same parameters again.
     */
    public void save(TestCaseEntity testCase) {
        for (TestCaseParameterElement testCaseParameterElement : testCaseParameterElements) {
            // Each row is created and saved inside the loop. The element's index is copied
            // unchanged, so stored order follows the imported data and not the loop position.
            TestCaseParameterEntity testCaseParameter = activeObjects.create(TestCaseParameterEntity.class);
            testCaseParameter.setName(testCaseParameterElement.getName());
            testCaseParameter.setDefaultValue(testCaseParameterElement.getDefaultValue());
            testCaseParameter.setIndex(testCaseParameterElement.getIndex());
            testCaseParameter.setTestCase(testCase);
            testCaseParameter.save();
        }
    }
}
