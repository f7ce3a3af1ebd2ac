/*
 * Links each entity that has a priority to its option value group. TEST_CASE, mapped to
 * TEST_CASE_PRIORITY, is the only constant.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum OptionValuePriorityType {
    TEST_CASE(OptionValueGroup.TEST_CASE_PRIORITY);

    private final OptionValueGroup optionValueGroup;

    OptionValuePriorityType(OptionValueGroup optionValueGroup) {
        this.optionValueGroup = optionValueGroup;
    }

    /**
     * Returns a single group rather than a list, because TEST_CASE_PRIORITY is the only priority
     * group.
     */
    public static OptionValueGroup getAllPriorityGroups() {
        return OptionValueGroup.TEST_CASE_PRIORITY;
    }

    public OptionValueGroup getOptionValueGroup() {
        return optionValueGroup;
    }
}
