/*
 * Wraps a test case parameter with a value that starts at its default and can be replaced;
 * overrideValue changes only this wrapper's value, not the parameter entity.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;

public class ParameterDecorator {

    private final TestCaseParameterEntity parameter;
    private String value;

    public ParameterDecorator(TestCaseParameterEntity parameter) {
        this.parameter = parameter;
        this.value = this.parameter.getDefaultValue();
    }

    public String getName() {
        return parameter.getName();
    }

    public String getValue() {
        return value;
    }

    public int getID() {
        return parameter.getID();
    }

    public void overrideValue(String value) {
        this.value = value;
    }

}
