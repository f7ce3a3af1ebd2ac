package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestDataElement;
import com.zaldaria.atm.fileimporter.elements.TestDataWrapperElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.DataSetDAO;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Imports a test case's test data rows, the counterpart of the export: a "data_set" value becomes
 * an item of the named data set of the project (both created when missing), any other value is
 * kept as typed.
 */
public class TestDataSetBuilder {

    private static final String DATA_SET_TYPE = "data_set";

    private ActiveObjects activeObjects;
    private ImportConfig importConfig;
    private DataSetDAO dataSetDAO;
    private List<TestDataWrapperElement> testDataRows;

    private TestDataSetBuilder() {
    }

    public static TestDataSetBuilder create(ActiveObjects activeObjects, ImportConfig importConfig) {
        TestDataSetBuilder testDataSetBuilder = new TestDataSetBuilder();
        testDataSetBuilder.activeObjects = activeObjects;
        testDataSetBuilder.importConfig = importConfig;
        // Only the load-or-create lookups are used, which need no DTO mapper.
        testDataSetBuilder.dataSetDAO = new DataSetDAO(activeObjects, null);
        return testDataSetBuilder;
    }

    /**
     * Must be called before save for each case, because it replaces the pending rows.
     */
    public TestDataSetBuilder build(TestCaseElement testCaseElement) {
        // A case without test data gets an empty list, so save then writes nothing.
        testDataRows = testCaseElement.getTestDataWrapper() == null ? new ArrayList<>() : testCaseElement.getTestDataWrapper();
        return this;
    }

    public void save(TestCaseEntity testCase) {
        // Each row becomes one TestDataEntity. Its cells follow as entries that point back to it.
        for (TestDataWrapperElement testDataRow : testDataRows) {
            TestDataEntity testData = activeObjects.create(TestDataEntity.class);
            testData.setTestCase(testCase);
            testData.save();

            for (TestDataElement testDataElement : testDataRow.getTestData()) {
                TestDataEntryEntity testDataEntry = activeObjects.create(TestDataEntryEntity.class);
                testDataEntry.setName(testDataElement.getName());
                testDataEntry.setIndex(testDataElement.getIndex());
                // This links the entry to its row, the TestDataEntity saved just above.
                testDataEntry.setTestCaseParameter(testData);
                // A "data_set" cell with no data set name falls through to free text, keeping its
                // value as typed.
                if (DATA_SET_TYPE.equals(testDataElement.getType()) && testDataElement.getDataSetName() != null) {
                    // The data set is looked up by name within the import's project and created
                    // when missing. A name repeated across rows then resolves to one set.
                    DataSetEntity dataSet = dataSetDAO.loadOrCreateDataSetByProject(testDataElement.getDataSetName(), importConfig.projectId);
                    // The cell's value names the item. A data set entry stores the item and leaves
                    // its own value column unset.
                    testDataEntry.setDataSetItem(dataSetDAO.loadOrCreateDataSetItemForDataSet(dataSet, testDataElement.getValue()));
                } else {
                    testDataEntry.setValue(testDataElement.getValue());
                }
                testDataEntry.save();
            }
        }
    }
}
