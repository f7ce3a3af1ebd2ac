/*
 * Maps each entity that has a status to the option value group holding its statuses. Cycles use
 * TEST_RUN_STATUS and executions use TEST_RESULT_STATUS.
 */
package com.zaldaria.atm.cloud.database.enums;

import java.util.Arrays;
import java.util.List;

public enum OptionValueStatusType {
    TEST_CASE(OptionValueGroup.TEST_CASE_STATUS), TEST_CYCLE(OptionValueGroup.TEST_RUN_STATUS),
    TEST_PLAN(OptionValueGroup.TEST_PLAN_STATUS), TEST_EXECUTION(OptionValueGroup.TEST_RESULT_STATUS);

    private final OptionValueGroup optionValueGroup;

    OptionValueStatusType(OptionValueGroup optionValueGroup) {
        this.optionValueGroup = optionValueGroup;
    }

    /**
     * The list is written out by hand rather than derived from values(), so it does not pick up
     * new constants. It comes from Arrays.asList, so it has a fixed size and add or remove throws
     * UnsupportedOperationException.
     */
    public static List<OptionValueGroup> getAllStatusGroups() {
        return Arrays.asList(OptionValueGroup.TEST_CASE_STATUS, OptionValueGroup.TEST_RUN_STATUS,
                OptionValueGroup.TEST_PLAN_STATUS, OptionValueGroup.TEST_RESULT_STATUS);
    }

    public OptionValueGroup getOptionValueGroup() {
        return optionValueGroup;
    }
}
