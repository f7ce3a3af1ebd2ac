/*
 * Implements ProjectBrowsePermissionAuthorizer as a Spring component whose methods return
 * immediately, so every list of Jira project ids or keys is accepted, even an empty or null one.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.preprocessors.authorizers.ProjectBrowsePermissionAuthorizer;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServerProjectBrowsePermissionAuthorizer implements ProjectBrowsePermissionAuthorizer {

    /**
     * Spring builds this bean through the no-argument constructor; it has no dependencies.
     */
    @Autowired
    public ServerProjectBrowsePermissionAuthorizer() {}

    // Performs no check.
    @Override
    public void verifyBrowsePermissionByJiraProjectIds(List<Long> reportJiraProjectIds) {
    }

    // Performs no check.
    @Override
    public void verifyBrowsePermissionByProjectKeys(List<String> reportJiraProjectKeys) {
    }
}
