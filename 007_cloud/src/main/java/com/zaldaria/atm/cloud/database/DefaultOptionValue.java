/*
 * Holds a fixed table of seed option values. Each entry pairs a display name (the label from
 * DefaultOptionValueName, not the constant name), a message key, an ordering index, an
 * OptionValueGroup, an optional icon class, a default flag and a hex colour. Within each group in
 * the table, indexes restart at 0 and exactly one entry is marked default. The constructor is
 * private, so OPTION_VALUES is the only way to obtain instances, and the getters only read the
 * final fields.
 */
package com.zaldaria.atm.cloud.database;

import com.zaldaria.atm.cloud.database.enums.DefaultOptionValueName;
import com.zaldaria.atm.cloud.database.enums.OptionValueGroup;

import java.util.Optional;

import static com.zaldaria.atm.cloud.database.enums.DefaultOptionValueName.*;
import static com.zaldaria.atm.cloud.database.enums.OptionValueGroup.*;

public class DefaultOptionValue {
    /**
     * The same name appears in more than one group; NOT_EXECUTED, for example, appears under both
     * TEST_RESULT_STATUS and TEST_RUN_STATUS. An entry is therefore identified by its name and
     * group together. Only the priority entries carry an icon class. ITERATION and ENVIRONMENT
     * have no entries.
     */
    public static final DefaultOptionValue[] OPTION_VALUES = {
            new DefaultOptionValue(NOT_EXECUTED, "TEST_RESULT.STATUS.NOT_EXECUTED", 0L,TEST_RESULT_STATUS, null, true, "#cfcfc4"),
            new DefaultOptionValue(DefaultOptionValueName.IN_PROGRESS, "TEST_RESULT.STATUS.IN_PROGRESS", 1L, TEST_RESULT_STATUS, null, false, "#f0ad4e"),
            new DefaultOptionValue(PASS, "TEST_RESULT.STATUS.PASS", 2L, TEST_RESULT_STATUS, null, false, "#3abb4b"),
            new DefaultOptionValue(FAIL, "TEST_RESULT.STATUS.FAIL", 3L, TEST_RESULT_STATUS, null, false, "#df2f36"),
            new DefaultOptionValue(BLOCKED, "TEST_RESULT.STATUS.BLOCKED", 4L, TEST_RESULT_STATUS, null, false, "#4b88e7"),

            new DefaultOptionValue(NOT_EXECUTED, "TEST_RUN.STATUS.NOT_EXECUTED", 0L, TEST_RUN_STATUS, null, true, "#cfcfc4"),
            new DefaultOptionValue(DefaultOptionValueName.IN_PROGRESS, "TEST_RUN.STATUS.IN_PROGRESS", 1L, TEST_RUN_STATUS, null, false, "#f0ad4e"),
            new DefaultOptionValue(DONE, "TEST_RUN.STATUS.DONE", 2L, TEST_RUN_STATUS, null, false, "#3abb4b"),

            new DefaultOptionValue(DRAFT, "TESTPLAN.STATUS.DRAFT", 0L, TEST_PLAN_STATUS, null, true, "#f0ad4e"),
            new DefaultOptionValue(DEPRECATED, "TESTPLAN.STATUS.DEPRECATED", 1L, TEST_PLAN_STATUS, null, false, "#4b88e7"),
            new DefaultOptionValue(APPROVED, "TESTPLAN.STATUS.APPROVED", 2L, TEST_PLAN_STATUS, null, false, "#3abb4b"),

            new DefaultOptionValue(DRAFT, "TESTCASE.STATUS.DRAFT", 0L, TEST_CASE_STATUS, null, true, "#f0ad4e"),
            new DefaultOptionValue(DEPRECATED, "TESTCASE.STATUS.DEPRECATED", 1L, TEST_CASE_STATUS, null, false, "#4b88e7"),
            new DefaultOptionValue(APPROVED, "TESTCASE.STATUS.APPROVED", 2L, TEST_CASE_STATUS, null, false, "#3abb4b"),

            new DefaultOptionValue(HIGH, "TESTCASE.PRIORITY.HIGH", 0L, TEST_CASE_PRIORITY, "ktm-priority-major", false, "#ff0000"),
            new DefaultOptionValue(NORMAL, "TESTCASE.PRIORITY.NORMAL", 1L, TEST_CASE_PRIORITY, "ktm-priority-minor", true, "#ffa900"),
            new DefaultOptionValue(LOW, "TESTCASE.PRIORITY.LOW", 2L, TEST_CASE_PRIORITY, "ktm-priority-trivial", false, "#008000")
    };

    private final String name;
    private final OptionValueGroup group;
    private final Long index;
    private final Boolean isDefault;
    /**
     * Wrapped in an Optional so that a missing key reads as empty rather than null.
     */
    private final Optional<String> i18nKey;
    private final String color;
    /**
     * This is null for every status entry and set only for the three priority entries.
     */
    private final String iconClass;

    private DefaultOptionValue(final DefaultOptionValueName name, final String i18nKey, final Long index, final OptionValueGroup group, final String iconClass, final Boolean isDefault, final String color) {
        // The constructor stores the label returned by toString, so IN_PROGRESS is kept as "In
        // Progress". A null name throws NullPointerException here.
        this.name = name.toString();
        this.group = group;
        this.index = index;
        this.isDefault = isDefault;
        // A null key becomes an empty Optional; every entry in the table passes a key.
        this.i18nKey = Optional.ofNullable(i18nKey);
        this.color = color;
        this.iconClass = iconClass;
    }

    public String name() {
        return name;
    }

    public OptionValueGroup group() {
        return group;
    }

    public Long index() {
        return index;
    }

    public Boolean isDefault() {
        return isDefault;
    }

    public Optional<String> i18nKey() {
        return i18nKey;
    }

    public String color() {
        return color;
    }

    public String iconClass() {
        return iconClass;
    }
}
