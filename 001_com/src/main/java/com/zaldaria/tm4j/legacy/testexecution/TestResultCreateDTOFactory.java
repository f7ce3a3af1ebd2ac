/*
 * Hands out fresh test result DTO builders, one per call, and passes its injected Jira
 * authentication context to the CI builder.
 */
package com.zaldaria.tm4j.legacy.testexecution;

import com.atlassian.jira.security.JiraAuthenticationContext;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class TestResultCreateDTOFactory {

    private final JiraAuthenticationContext jiraAuthenticationContext;

    @Inject
    public TestResultCreateDTOFactory(JiraAuthenticationContext jiraAuthenticationContext) {
        this.jiraAuthenticationContext = jiraAuthenticationContext;
    }


    /**
     * Each call returns a new builder with its own DTO and a newly taken execution date, so no
     * builder is shared between calls.
     */
    public CITestResultCreateDTOBuilder createCITestResultCreateDTOBuilder(){
        return CITestResultCreateDTOBuilder.create(jiraAuthenticationContext);
    }

    /**
     * The manual builder takes no dependencies, so the authentication context is not passed here.
     */
    public ManualExecutionTestResultCreateDTOBuilder createManualExecutionTestResultCreateDTOBuilder(){
        return ManualExecutionTestResultCreateDTOBuilder.create();
    }
}
