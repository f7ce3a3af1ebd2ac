/*
 * Checks TQLParser end to end by parsing query strings and asserting on the returned
 * TQLParserResult: the conditions in query order, each with its field, operator and typed value,
 * plus the collected project keys, Jira project ids and order-by. Most tests go through two
 * helpers: parse builds a parser with both constructor arguments null, and single also requires
 * exactly one condition. Only the order-by test passes a second argument, a recording transformer,
 * to see what the ORDER BY clause hands on. Syntax errors are expected as ANTLR's
 * ParseCancellationException, not as a partial result.
 */
package com.zaldaria.tm4j.tql.parser;

import com.zaldaria.tm4j.tql.parser.condition.BoolValue;
import com.zaldaria.tm4j.tql.parser.condition.DateValue;
import com.zaldaria.tm4j.tql.parser.condition.DecimalValue;
import com.zaldaria.tm4j.tql.parser.condition.IntervalValue;
import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.StringValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * TQL text to conditions: operators, value forms, custom fields, project keys and syntax errors.
 */
class TQLParserTest {

    /**
     * Passes null for both constructor arguments; no test built on it has a complete ORDER BY
     * clause, and one of them expects getOrderBy to be null.
     */
    private static TQLParserResult parse(String tql) {
        return new TQLParser(null, null).parse(tql);
    }

    /**
     * Fails the test unless the query yields exactly one condition, so a query split into two
     * conditions is caught before the condition itself is checked.
     */
    private static TQLCondition single(String tql) {
        List<TQLCondition> conditions = parse(tql).getConditions();
        assertEquals(1, conditions.size());
        return conditions.get(0);
    }

    @Test
    void parsesConditionsAndProjectKeys() {
        // The projectKey comparison is both the first condition and the source of getProjectKeys.
        TQLParserResult result = parse("testCase.projectKey = 'DEMO' AND testCase.labelName IN ('a','b')");

        List<TQLCondition> conditions = result.getConditions();
        assertEquals(2, conditions.size());
        assertEquals("testCase.projectKey", conditions.get(0).getField().getFullName());
        assertTrue(conditions.get(0).getOperator().isEq());
        assertEquals("DEMO", conditions.get(0).getValue().getOne());
        assertEquals("testCase.labelName", conditions.get(1).getField().getFullName());
        assertTrue(conditions.get(1).getOperator().isIn());
        assertEquals(Arrays.asList("a", "b"), conditions.get(1).getValue().getList());
        assertEquals(List.of("DEMO"), result.getProjectKeys());
        // The query has no ORDER BY and the parser was given no order-by transformer, so the
        // result holds null.
        assertNull(result.getOrderBy());
    }

    @Test
    void operatorsWrittenInTwoWords() {
        // Each operator is spelled in two words (NOT IN, IS NOT) or two characters (!=, >=) and
        // must be read as one operator.
        assertTrue(single("testCase.key NOT IN ('A-1')").getOperator().isNotIn());
        assertTrue(single("testRun.onlyLastTestResult IS NOT true").getOperator().isIsNot());
        assertTrue(single("testCase.name != 'x'").getOperator().isNe());
        assertTrue(single("testCase.estimatedTime >= 10").getOperator().isGte());
    }

    @Test
    void valueForms() {
        // The Java literal gives the TQL text 'O\'Brien'; the backslash escape is dropped, leaving
        // O'Brien.
        assertEquals("O'Brien", single("testCase.name = 'O\\'Brien'").getValue().getOne());
        // A date is recognised both quoted and bare.
        assertInstanceOf(DateValue.class, single("testCase.createdOn = '2024-03-01'").getValue());
        assertInstanceOf(DateValue.class, single("testCase.createdOn > 2024-03-01").getValue());
        // Text that only looks like a date stays a string.
        assertInstanceOf(StringValue.class, single("testCase.name = '2024-13-45'").getValue());
        // The leading minus is part of the number, giving the long -5.
        assertEquals(-5L, single("testCase.estimatedTime > -5").getValue().getOne());
        // BigDecimal.equals also compares scale, so 1.5 must come back with scale 1, not as 1.50.
        assertEquals(new BigDecimal("1.5"), single("testCase.estimatedTime < 1.5").getValue().getOne());
        assertEquals(Boolean.TRUE, single("testCase.onlyLastTestResult IS true").getValue().getOne());
        // Double quotes work like single quotes: the TQL text "quoted \"value\"" loses its
        // escapes.
        assertEquals("quoted \"value\"", single("testCase.name = \"quoted \\\"value\\\"\"").getValue().getOne());
    }

    @Test
    void listsAreHomogenisedAndKeepNull() {
        // NULL is not kept as a list element: getList holds only the two strings, and
        // listContainsNull records the null.
        TQLValue<?> value = single("testCase.statusName IN ('Draft', NULL, 'Done')").getValue();

        assertInstanceOf(StringValue.class, value);
        assertEquals(Arrays.asList("Draft", "Done"), value.getList());
        assertTrue(value.listContainsNull());
        // Integers join a decimal list as decimals.
        assertInstanceOf(DecimalValue.class, single("testCase.estimatedTime IN (1.5, 2)").getValue());
        // A list of integers only stays a LongValue.
        assertInstanceOf(LongValue.class, single("testCase.id IN (1, 2)").getValue());
    }

    @Test
    void betweenGivesBothBounds() {
        // The AND here belongs to BETWEEN, so single still finds exactly one condition.
        TQLCondition condition = single("testCase.estimatedTime BETWEEN 1 AND 5");

        assertTrue(condition.getOperator().isBetween());
        assertInstanceOf(IntervalValue.class, condition.getValue());
        // Both bounds come back as one list, lower first: BETWEEN 1 AND 5 gives [1, 5] as longs.
        assertEquals(Arrays.asList(1L, 5L), condition.getValue().getList());
    }

    @Test
    void customFieldNameIsUnquoted() {
        // In the TQL text testCase."Risk \"level\"" the quoted name marks a custom field;
        // getNameWithoutAlias drops testCase., the outer quotes and the backslashes.
        TQLCondition condition = single("testCase.\"Risk \\\"level\\\"\" = 'high'");

        assertTrue(condition.getField().isTestCaseCustomField());
        assertEquals("Risk \"level\"", condition.getField().getNameWithoutAlias());
    }

    @Test
    void checkboxTests() {
        // isTrue, isNotFalse and isFalse each match one combination of IS or IS NOT with true or
        // false on a quoted field.
        assertTrue(single("testCase.\"Ready\" IS true").isTrue());
        assertTrue(single("testCase.\"Ready\" IS NOT false").isNotFalse());
        TQLCondition isFalse = single("testCase.\"Ready\" IS false");
        assertTrue(isFalse.isFalse());
        // isTrue must not also accept IS false.
        assertFalse(isFalse.isTrue());
    }

    @Test
    void projectKeyTakesTheAliasOfOtherFilters() {
        TQLParserResult result = parse("testRun.name = 'Sprint' AND testCase.projectKey IN ('A', 'B')");

        // The projectKey filter takes the testRun alias of the other condition, while its values
        // still go to getProjectKeys.
        assertEquals("testRun.projectKey", result.getConditions().get(1).getField().getFullName());
        assertEquals(List.of("A", "B"), result.getProjectKeys());
        // A bare entity name is read as its project key.
        assertEquals("testPlan.projectKey", single("testPlan = 'DEMO'").getField().getFullName());
    }

    @Test
    void jiraProjectIdsAreCollected() {
        // A numeric projectId condition is collected as a Jira project id, here the single long
        // 10000.
        assertEquals(List.of(10000L), parse("testCase.projectId = 10000").getJiraProjectIds());
    }

    @Test
    void emptyQueryGivesEmptyResult() {
        // An empty string is a valid query: no exception, and both lists are empty rather than
        // null.
        TQLParserResult result = parse("");

        assertTrue(result.getConditions().isEmpty());
        assertTrue(result.getProjectKeys().isEmpty());
    }

    @Test
    void syntaxErrorsStopTheParse() {
        // Each input breaks the grammar in one way: a missing value, a lowercase in, an empty IN
        // list, and ORDER without BY.
        assertThrows(ParseCancellationException.class, () -> parse("testCase.name ="));
        assertThrows(ParseCancellationException.class, () -> parse("testCase.key in ('A-1')"));
        assertThrows(ParseCancellationException.class, () -> parse("testCase.key IN ()"));
        assertThrows(ParseCancellationException.class, () -> parse("testCase.name = 'a' ORDER testCase.name"));
    }

    @Test
    void orderByReachesTheOrderByFactory() {
        // The recording transformer is expected to fill slot 0 with the field text and slot 1 with
        // the direction.
        String[] seen = new String[2];
        TQLParser parser = new TQLParser(null, new RecordingTransformer(seen));

        TQLParserResult result = parser.parse("testCase.projectKey = 'DEMO' ORDER BY testCase.\"Risk\" DESC");

        // The ORDER BY clause adds no condition; only the projectKey comparison is one.
        assertEquals(1, result.getConditions().size());
        // The field reaches the factory as written, quotes kept, unlike getNameWithoutAlias on
        // conditions.
        assertEquals("testCase.\"Risk\"", seen[0]);
        assertEquals("DESC", seen[1]);
    }
}
