/*
 * Models one feature from Cucumber JSON and reduces its scenarios to one per scenario name.
 * Scenarios are grouped by name, and each group keeps a failed or blocked scenario if it has one,
 * otherwise its first. A scenario that appears several times therefore reports failure when any
 * run of it failed or was blocked.
 */
package com.zaldaria.tm4j.automation.cucumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CucumberFeature {
    private String name;
    private List<CucumberElement> elements = new ArrayList<>();

    /**
     * Uses findAny, so when several scenarios in a group are failed or blocked, any of them may be
     * chosen; the exception is thrown only for an empty list.
     */
    private static CucumberElement findCurrentCucumberElement(List<CucumberElement> elementsList) {

        Optional<CucumberElement> failedCucumberElement = elementsList.stream()
                .filter(CucumberElement::isFailedOrIsBlockedStatus)
                .findAny();

        return failedCucumberElement.orElseGet(() -> elementsList.stream().findFirst()
                .orElseThrow(() -> new RuntimeException("Error finding cucumber element")));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CucumberElement> getElements() {
        return elements;
    }

    public void setElements(List<CucumberElement> elements) {
        this.elements = elements;
    }

    /**
     * The output follows the grouping map's iteration order, not the original scenario order.
     */
    public List<CucumberElement> getElementsWithUniqueName() {
        List<CucumberElement> localCucumberElements = new ArrayList<>();

        getElementsGroupedByName().forEach((elementName, elementsList) -> {
            CucumberElement currentCucumberElement = findCurrentCucumberElement(elementsList);
            localCucumberElements.add(currentCucumberElement);
        });

        return localCucumberElements;
    }

    /**
     * Collectors.groupingBy rejects null keys, so every scenario needs a name.
     */
    private Map<String, List<CucumberElement>> getElementsGroupedByName() {
        return getElements().stream().collect(Collectors.groupingBy(CucumberElement::getName));
    }


}
