/*
 * Decides whether an issue panel is shown: only to a logged-in user, and only when the issue's
 * project has tests enabled and the issue's type is not among the project's disabled types. It
 * reads the "project" and "issue" entries from the render context and counts matching
 * ProjectEntity rows through Active Objects.
 */
package com.briledex.testmanager.action;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.project.Project;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.Condition;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;

import java.util.Map;

import net.java.ao.Query;

public class ActiveIssuePanelCondition implements Condition {

    private final ActiveObjects activeObjects;
    private final UserManager userManager;

    public ActiveIssuePanelCondition(ActiveObjects activeObjects, UserManager userManager) {
        super();
        this.activeObjects = activeObjects;
        this.userManager = userManager;
    }

    /**
     * The condition takes no configuration parameters, so there is nothing to initialise.
     */
    @Override
    public void init(Map<String, String> map) throws PluginParseException {

    }

    @Override
    public boolean shouldDisplay(Map<String, Object> context) {

        Object projectParam = context.get("project");

        // prevent errors in other modules
        if (projectParam == null) {
            return false;
        }
        // only logged in user
        if (userManager.getRemoteUserKey() == null) {
            return false;
        }

        Issue issue = (Issue) context.get("issue");
        // The id is narrowed to int below because the query binds it as an integer column value.
        long projectId = ((Project) projectParam).getId();

        // The LIKE pattern needs the type id bounded by pipes on both sides: for type 10001 it is
        // "%|10001|%", which matches "|10000|10001|" but not "|100011|". A NULL column counts as
        // no disabled types.
        Query query = Query.select("PROJECT_ID")
                .where("PROJECT_ID = ? AND "
                        + "BRILEDEX_TESTS_ENABLED = ? AND "
                        + "(DISABLED_ISSUE_TYPES IS NULL OR DISABLED_ISSUE_TYPES NOT LIKE ?)",
                        (int) projectId,
                        true,
                        "%|" + issue.getIssueTypeId() + "|%");

        // display only if tests are enabled for the project and the issue type is not disabled
        return activeObjects.count(ProjectEntity.class, query) > 0;
    }
}
