/*
 * Builds the field-mapping list for an XML import from the custom fields declared in the file. The
 * file is unmarshalled into a project root. For each test case in order, its own custom fields
 * become TEST_CASE entries, followed by the custom fields of every step in its script as TEST_STEP
 * entries. The combined list is then reduced to distinct entries. Entries carry only the name, the
 * field type and the mapping kind.
 */
package com.zaldaria.atm.fileimporter.fieldmapping;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingType;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BinaryOperator;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

public class XmlFieldMapper implements FieldMapper {

    @Override
    public List<FieldMappingElement> createFieldMapping(File file, ImportConfig importConfig) throws JAXBException, XMLStreamException {
        ProjectRoot projectRoot = BuilderUtils.unmarshall(file);
        return getTestCaseCustomFields(projectRoot.testCases);
    }

    /**
     * Merges two partial lists by appending the second into the first and returning the first. The
     * first list is mutated rather than copied.
     */
    private static final BinaryOperator<List<FieldMappingElement>> REDUCTION_COMBINER = (fieldMappingElements1, fieldMappingElements2) -> {
        fieldMappingElements1.addAll(fieldMappingElements2);
        return fieldMappingElements1;
    };

    private static List<FieldMappingElement> getTestCaseCustomFields(List<TestCaseElement> testCaseElements) {
        // The identity ArrayList is the one list the accumulator appends to on this sequential
        // stream. For each case, its own fields come first and then its step fields.
        List<FieldMappingElement> fieldMappingList = testCaseElements
                .stream()
                .reduce(new ArrayList<>(), (fieldMappingElements, testCaseElement) -> {
                    List<FieldMappingElement> fieldMappingElementListForCases = createFieldMappingElements(testCaseElement.getCustomFields(), FieldMappingType.TEST_CASE);
                    List<FieldMappingElement> fieldMappingElementListForSteps = getTestStepFieldMappingForTestCase(testCaseElement);
                    fieldMappingElements.addAll(fieldMappingElementListForCases);
                    fieldMappingElements.addAll(fieldMappingElementListForSteps);
                    return fieldMappingElements;
                }, REDUCTION_COMBINER)
                .stream()
                .distinct()
                .collect(Collectors.toList());

        return fieldMappingList;
    }

    private static List<FieldMappingElement> getTestStepFieldMappingForTestCase(TestCaseElement testCaseElement) {
        // A test case without a script gives an empty Optional, which falls back to an empty step
        // list. Such a case adds no step fields.
        Optional<TestScriptElement> testScriptElement = Optional.ofNullable(testCaseElement.getTestScriptElement());
        List<TestScriptStepElement> testScriptStepElements = testScriptElement
                .map(TestScriptElement::getSteps)
                .orElse(Collections.emptyList());
        // Duplicates across steps are kept here. They are removed later by the distinct step in
        // getTestCaseCustomFields.
        List<FieldMappingElement> fieldMappingElementsForTestSteps = testScriptStepElements
                .stream()
                .reduce(new ArrayList<>(), (fieldMappingElements, stepElement) -> {
                    List<FieldMappingElement> fieldMappingElementsNew = createFieldMappingElements(stepElement.getCustomFields(), FieldMappingType.TEST_STEP);
                    fieldMappingElements.addAll(fieldMappingElementsNew);
                    return fieldMappingElements;
                }, REDUCTION_COMBINER);
        return fieldMappingElementsForTestSteps;
    }


    private static List<FieldMappingElement> createFieldMappingElements(List<CustomFieldElement> customFieldElements, FieldMappingType fieldMappingType) {
        return customFieldElements
                .stream()
                .map(customFieldElement -> createFieldMappingElement(customFieldElement, fieldMappingType))
                .collect(Collectors.toList());
    }

    private static FieldMappingElement createFieldMappingElement(CustomFieldElement customFieldElement, FieldMappingType fieldMappingType) {
        // columnIndex is not set here, unlike in the spreadsheet mapper, so XML entries keep its
        // default value.
        FieldMappingElement fieldMappingElement = new FieldMappingElement();
        fieldMappingElement.name = customFieldElement.getName();
        fieldMappingElement.type = customFieldElement.getType();
        fieldMappingElement.fieldMappingType = fieldMappingType;
        return fieldMappingElement;
    }
}
