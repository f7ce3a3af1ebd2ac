/*
 * Reads the XML import file and gathers, from each test case, all its labels plus its one
 * component, status and priority. It then turns each gathered list into one GenericDataElement per
 * distinct value, with the number of times that value occurs.
 */
package com.zaldaria.atm.fileimporter.datamapping;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

/**
 * Counts each distinct status, component, label and priority of the test cases in an XML file, as
 * ExcelDataMapper does for spreadsheets.
 */
public class XmlDataMapper implements DataMapper {

    @Override
    public DataMappingElement createDataMapping(File file, ImportConfig importConfig) throws JAXBException, XMLStreamException {
        ProjectRoot projectRoot = BuilderUtils.unmarshall(file);
        List<String> labelList = new ArrayList<>();
        List<String> componentList = new ArrayList<>();
        List<String> statusList = new ArrayList<>();
        List<String> priorityList = new ArrayList<>();

        // Duplicates are kept on purpose, since the lists are what the occurrence counts are taken
        // from. For example, two cases labelled [a, b] and [a] give a with 2 and b with 1.
        for (TestCaseElement testCase : projectRoot.testCases) {
            labelList.addAll(testCase.getLabels());
            componentList.add(testCase.getComponent());
            statusList.add(testCase.getStatus());
            priorityList.add(testCase.getPriority());
        }

        DataMappingElement dataMappings = new DataMappingElement();
        // The HashSet supplies the distinct names, so the elements come out in the set's order,
        // not the order of the file.
        dataMappings.labels.addAll(DataMappingUtils.getNameAndOccurences(new HashSet<>(labelList), labelList));
        dataMappings.components.addAll(DataMappingUtils.getNameAndOccurences(new HashSet<>(componentList), componentList));
        dataMappings.statuses.addAll(DataMappingUtils.getNameAndOccurences(new HashSet<>(statusList), statusList));
        dataMappings.priorities.addAll(DataMappingUtils.getNameAndOccurences(new HashSet<>(priorityList), priorityList));
        return dataMappings;
    }
}
