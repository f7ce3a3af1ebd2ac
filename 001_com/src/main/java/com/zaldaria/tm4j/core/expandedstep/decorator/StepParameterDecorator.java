/*
 * Resolves the display value of a step parameter once, at construction, from either a list of test
 * case parameters or a test data row. Variables in the stored value are replaced through
 * StepVarReplacement with a lookup by name, and the result is reduced to plain text with HTML
 * removed and the ends trimmed.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.briledex.testmanager.model.activeobjects.StepParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.jsoup.Jsoup;

public class StepParameterDecorator {

    /**
     * Used as a regex by replaceAll, where this escape matches the non-breaking space character
     * rather than the literal text.
     */
    public static final String NON_BREAKING_SPACE = "\\u00A0";

    private final String value;
    private final StepParameterEntity stepParameter;

    public StepParameterDecorator(StepParameterEntity stepParameter, List<ParameterDecorator> parametersToResolveVars) {
        this.stepParameter = stepParameter;
        this.value = replaceVarsByParameters(stepParameter, parametersToResolveVars);
    }

    public StepParameterDecorator(StepParameterEntity stepParameter, TestDataEntity testDataToResolveVars) {
        this.stepParameter = stepParameter;
        this.value = replaceVarsByTestData(stepParameter, testDataToResolveVars);
    }

    public TestCaseParameterEntity getTestCaseParameter() {
        return this.stepParameter.getTestCaseParameter();
    }

    public String getValue() {
        return value;
    }

    private String removeHtmlFromContent(String valueWithResolvedVars) {
        // Jsoup keeps only the text content of the parsed markup, so <p> Login </p> becomes Login.
        return Jsoup.parse(valueWithResolvedVars).text().replaceAll(NON_BREAKING_SPACE, " ").trim();
    }

    private String replaceVarsByTestData(StepParameterEntity stepParameter, TestDataEntity testData){
        String paramName = stepParameter.getTestCaseParameter().getName();
        String paramValue = stepParameter.getValue();

        // A null stored value falls back to the test case parameter's name, which still goes
        // through HTML stripping.
        String contentWithVarsReplacement = paramValue == null ? paramName : StepVarReplacement.replaceContentVarsByValues(paramValue, fieldName -> {
            // Names must match exactly and the first matching entry wins; an entry with a data set
            // item contributes that item's name instead of its own value, and no match gives null
            // to the replacer.
            Optional<TestDataEntryEntity> testDataEntry = Arrays.stream(testData.getEntries()).filter(entry -> entry.getName().equals(fieldName)).findFirst();

            if (testDataEntry.isPresent())
                return testDataEntry.get().getDataSetItem() != null ? testDataEntry.get().getDataSetItem().getName() : testDataEntry.get().getValue();

            return null;
        });

        return removeHtmlFromContent(contentWithVarsReplacement);
    }

    private String replaceVarsByParameters(StepParameterEntity stepParameter, List<ParameterDecorator> parameters){
        String paramName = stepParameter.getTestCaseParameter().getName();
        String paramValue = stepParameter.getValue();

        String contentWithVarsReplacement = paramValue == null ? paramName : StepVarReplacement.replaceContentVarsByValues(paramValue, fieldName -> {
            // The wrapper's current value is taken, so an override applied before this constructor
            // runs is what gets substituted.
            Optional<ParameterDecorator> parameter = parameters.stream().filter(p -> p.getName().equals(fieldName)).findFirst();
            return parameter.isPresent() ? parameter.get().getValue() : null;
        });

        return removeHtmlFromContent(contentWithVarsReplacement);
    }

}
