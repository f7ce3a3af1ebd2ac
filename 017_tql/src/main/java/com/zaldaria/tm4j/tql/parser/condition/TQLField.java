package com.zaldaria.tm4j.tql.parser.condition;

/**
 * Field of a TQL condition: an optional alias (testCase, testRun, testPlan, testResult) and a
 * name, which for custom fields is the custom field's own name.
 */
public class TQLField {

    private String alias;
    private String name;
    /**
     * Only alias and name can change; a field never switches between custom and built-in.
     */
    private final boolean custom;

    public TQLField(String alias, String name, boolean custom) {
        this.alias = alias;
        this.name = name;
        this.custom = custom;
    }

    /**
     * "alias.name", or just the name when there is no alias.
     */
    public String getFullName() {
        // Alias testCase and name key give "testCase.key"; with no alias it is just "key".
        if (alias == null) {
            return name;
        }
        return alias + "." + name;
    }

    public String getNameWithoutAlias() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public void setName(String alias, String name) {
        this.alias = alias;
        this.name = name;
    }

    public boolean isCustom() {
        return custom;
    }

    /**
     * A custom field with no alias, or another alias, does not count.
     */
    public boolean isTestCaseCustomField() {
        return custom && isAliasForTestCase();
    }

    public boolean isAliasForTestCase() {
        // The match is exact and case-sensitive, so "TestCase" is not recognised.
        return "testCase".equals(alias);
    }

    public boolean isAliasForTestRun() {
        return "testRun".equals(alias);
    }

    public boolean isAliasForTestPlan() {
        return "testPlan".equals(alias);
    }

    public boolean isAliasForTestResult() {
        return "testResult".equals(alias);
    }
}
