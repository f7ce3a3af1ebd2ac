/*
 * Spring component for Jira user lookups. It fetches users by key through UserManager and finds
 * one active administrator through UserSearchService. To list all users it uses a search on builds
 * whose version starts with the prefix checked, and UserManager.getAllUsers on other builds.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.bc.JiraServiceContextImpl;
import com.atlassian.jira.bc.user.search.UserSearchParams;
import com.atlassian.jira.bc.user.search.UserSearchService;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.UserFilter;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.util.BuildUtilsInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class UserDAO {
    /**
     * Group names that the admin search restricts results to.
     */
    private static final List<String> ADMIN_GROUPS = Arrays.asList( "site-admins", "jira-administrators");

    private final UserManager userManager;
    private final UserSearchService userSearchService;
    private final UserFacade userFacade;
    private final BuildUtilsInfo buildUtilsInfo;

    @Autowired
    public UserDAO(UserManager userManager,
                   UserSearchService userSearchService,
                   BuildUtilsInfo buildUtilsInfo,
                   UserFacade userFacade) {
        this.userManager = userManager;
        this.userSearchService = userSearchService;
        this.buildUtilsInfo = buildUtilsInfo;
        this.userFacade = userFacade;
    }

    /**
     * Keys that resolve to no user are dropped, so the result can be shorter than the input. The
     * rest keep the input order, and a duplicate key yields a duplicate user.
     */
    public List<ApplicationUser> getUsersByKeys(List<String> userKeys) {
        return userKeys
                .stream()
                .map(userKey -> userManager.getUserByKey(userKey))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * allowEmptyQuery lets the empty query string match any user, the group filter then narrows
     * the search to the admin groups, and maxResults 1 keeps at most one active user. The Optional
     * is empty when no active admin is found.
     */
    public Optional<ApplicationUser> getAnyAdminUser() {
        UserFilter userFilter = new UserFilter(true, Collections.emptyList(), ADMIN_GROUPS);
        UserSearchParams params = new UserSearchParams.Builder()
                .maxResults(1)
                .allowEmptyQuery(true)
                .includeActive(true)
                .includeInactive(false)
                .filter(userFilter)
                .build();
        return userSearchService.findUsers("", params).stream().findFirst();
    }

    public ApplicationUser getUserByKey(String userKey) {
        return userManager.getUserByKey(userKey);
    }

    public Collection<ApplicationUser> getAllUsers() {
        // On builds whose version string starts with that prefix, users are listed by a search
        // that includes inactive users and runs as the logged-in user. On any other build,
        // UserManager.getAllUsers is used.
        if (buildUtilsInfo.getVersion().startsWith("9.")) {
            int totalUserCount = userManager.getTotalUserCount();
            // The search limit is twice the current total user count. For example, 500 users give
            // a limit of 1000.
            UserSearchParams.Builder paramBuilder = UserSearchParams.builder(totalUserCount * 2)
                .allowEmptyQuery(true)
                .includeActive(true)
                .includeInactive(true);

            // The search context is built for the logged-in user returned by the facade.
            ApplicationUser currentUser = userFacade.getLoggedInUser().getResult();
            return userSearchService.findUsers(new JiraServiceContextImpl(currentUser), "", paramBuilder.build());
        } else {
            return userManager.getAllUsers();
        }
    }
}
