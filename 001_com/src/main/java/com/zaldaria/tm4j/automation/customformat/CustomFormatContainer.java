/*
 * Holds the executions to import, a version number and the test cycle input, which may be null;
 * the files service fills it from one or more uploaded files before it is saved.
 */
package com.zaldaria.tm4j.automation.customformat;

import com.briledex.testmanager.service.model.AutomationTestCycleInput;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CustomFormatContainer {

    private Integer version;

    private List<CustomFormatExecution> executions = new ArrayList<>();

    private AutomationTestCycleInput testCycle;

    public List<CustomFormatExecution> getExecutions() {
        return executions;
    }

    public void setExecutions(List<CustomFormatExecution> executions) {
        this.executions = executions;
    }

    /**
     * Keeps one entry per execution in list order, including duplicates and null for executions
     * that have no test case.
     */
    public List<String> getTestCaseKeys() {
        return getExecutions()
                .stream()
                .map(CustomFormatExecution::getTestCaseKey)
                .collect(Collectors.toList());
    }

    /**
     * Appends to the existing list, so executions from several files build up in the order the
     * files are parsed.
     */
    public void addAllExecutions(List<CustomFormatExecution> customFormatExecutions) {
        executions.addAll(customFormatExecutions);
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public AutomationTestCycleInput getTestCycle() {
        return testCycle;
    }

    public void setTestCycle(AutomationTestCycleInput testCycle) {
        this.testCycle = testCycle;
    }

}
