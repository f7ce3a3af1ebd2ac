/*
 * Turns a parsed Cucumber report into a CustomFormatContainer. Each feature yields one execution
 * per element returned by getElementsWithUniqueName, and all executions are flattened into one
 * list that is added to the container. The work happens in the private constructor, so convert is
 * the only way in, and each call builds a new container.
 */
package com.zaldaria.tm4j.automation.transformer;

import com.zaldaria.tm4j.automation.cucumber.CucumberContainer;
import com.zaldaria.tm4j.automation.cucumber.CucumberFeature;
import com.zaldaria.tm4j.automation.customformat.CustomFormatContainer;
import com.zaldaria.tm4j.automation.customformat.CustomFormatExecution;
import com.zaldaria.tm4j.automation.customformat.CustomFormatTestCase;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class CustomFormatConverter {
    private final CustomFormatContainer customFormatContainer = new CustomFormatContainer();

    private CustomFormatConverter(CucumberContainer cucumberContainer) {
        List<CustomFormatExecution> customFormatExecutions = cucumberContainer.stream()
                .map(CustomFormatConverter::apply)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        customFormatContainer.addAllExecutions(customFormatExecutions);
    }

    public static CustomFormatContainer convert(CucumberContainer cucumberContainer) {
        return new CustomFormatConverter(cucumberContainer).getCustomFormatContainer();
    }

    /**
     * Attaches the feature to each element before its name is read via getNameWithFeature and
     * before its status is read. The element's test case key becomes the key, and its
     * custom-format status becomes the execution result.
     */
    private static List<CustomFormatExecution> apply(CucumberFeature cucumberFeature) {
        return cucumberFeature.getElementsWithUniqueName().stream()
                .map((cucumberElement) -> {
                    cucumberElement.setCucumberFeature(cucumberFeature);

                    CustomFormatTestCase testCase = new CustomFormatTestCase();
                    testCase.setKey(cucumberElement.getTestCaseKey());
                    testCase.setName(cucumberElement.getNameWithFeature());

                    CustomFormatExecution customFormatExecution = new CustomFormatExecution();
                    customFormatExecution.setTestCase(testCase);
                    customFormatExecution.setResult(cucumberElement.getCustomFormatStatus());

                    return customFormatExecution;
                })
                .collect(Collectors.toList());
    }

    private CustomFormatContainer getCustomFormatContainer() {
        return customFormatContainer;
    }
}
