/*
 * Browse-permission checks by Jira project id or by project key. Neither method returns a value,
 * so refusal reaches callers only through what an implementation throws.
 */
package com.zaldaria.tm4j.tql.preprocessors.authorizers;

import java.util.List;

public interface ProjectBrowsePermissionAuthorizer {

    void verifyBrowsePermissionByJiraProjectIds(List<Long> jiraProjectIds);

    void verifyBrowsePermissionByProjectKeys(List<String> projectKeys);
}
