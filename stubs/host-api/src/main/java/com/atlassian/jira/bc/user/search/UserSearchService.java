// Stands in for the host's com.atlassian.jira.bc.user.search.UserSearchService: searches the
// loaded users whose key, display name or e-mail address starts with the query.
package com.atlassian.jira.bc.user.search;

import com.atlassian.jira.bc.JiraServiceContext;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.UserFilter;
import com.atlassian.jira.user.util.UserManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class UserSearchService {
    private final UserManager userManager;
    private final GroupManager groupManager;

    public UserSearchService(UserManager userManager, GroupManager groupManager) {
        this.userManager = userManager;
        this.groupManager = groupManager;
    }

    /**
     * Ignores the context, so no permission check runs, unlike Jira's.
     */
    public List<ApplicationUser> findUsers(JiraServiceContext jiraServiceContext, String query, UserSearchParams params) {
        return findUsers(query, params);
    }

    public List<ApplicationUser> findUsers(String query, UserSearchParams params) {
        String prefix = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (prefix.isEmpty() && !params.allowEmptyQuery()) {
            return Collections.emptyList();
        }
        UserFilter filter = params.getUserFilter();
        return userManager.getAllUsers().stream()
                .filter(user -> user.isActive() ? params.includeActive() : params.includeInactive())
                .filter(user -> prefix.isEmpty() || startsWith(user.getKey(), prefix)
                        || startsWith(user.getDisplayName(), prefix) || startsWith(user.getEmailAddress(), prefix))
                .filter(user -> filter == null || !filter.isEnabled()
                        || groupManager.getGroupNamesForUser(user).stream().anyMatch(filter.getGroups()::contains))
                .limit(params.getMaxResults() == null ? Long.MAX_VALUE : params.getMaxResults())
                .collect(Collectors.toList());
    }

    /**
     * Matches only the start of the whole value, while Jira's also matches the start of later
     * words in a name.
     */
    private static boolean startsWith(String value, String prefix) {
        return value != null && value.toLowerCase(Locale.ROOT).startsWith(prefix);
    }
}
