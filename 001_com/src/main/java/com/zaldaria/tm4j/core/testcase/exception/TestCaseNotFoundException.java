/*
 * Not-found exception whose message lists the requested test case ids; a single id is wrapped in a
 * one-element list so both constructors share one message format.
 */
package com.zaldaria.tm4j.core.testcase.exception;

import com.atlassian.jira.exception.NotFoundException;

import java.util.Collections;
import java.util.List;

public class TestCaseNotFoundException extends NotFoundException {
    public TestCaseNotFoundException(Integer testCaseId) {
        super(cannotFindMessage(Collections.singletonList(testCaseId)));
    }

    public TestCaseNotFoundException(List<Integer> testCaseIds) {
        super(cannotFindMessage(testCaseIds));
    }

    /**
     * Example: id 5 gives a message ending in "[5]", since the list's toString supplies the
     * brackets.
     */
    private static String cannotFindMessage(List<Integer> testCaseIds) {
        return String.format("Some of the following Test Case IDs was not found: %s", testCaseIds);
    }
}
