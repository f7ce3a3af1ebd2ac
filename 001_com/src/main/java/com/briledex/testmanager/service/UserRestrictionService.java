/*
 * Decides whether a Jira user, given by user key, passes an access restriction kept in Active
 * Objects. A restriction that is missing or switched off lets everyone through. Otherwise the user
 * passes if a rule row of that restriction names one of the user's groups, or names a project role
 * the user holds in some project returned for them. The group check runs first as a single count
 * query. The role check walks projects and their roles, and runs only when the group check fails.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionRuleEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * User restriction service
 */
@Component
@Transactional
public class UserRestrictionService {

    /**
     * Active Objects store holding the restriction rule rows that both checks read.
     */
    private final ActiveObjects activeObjects;
    private final com.atlassian.jira.bc.project.ProjectService projectService;
    private final ProjectRoleManager projectRoleManager;
    private final UserManager userManager;
    private final GroupManager groupManager;

    @Autowired
    public UserRestrictionService(ActiveObjects activeObjects,
                                  com.atlassian.jira.bc.project.ProjectService projectService,
                                  ProjectRoleManager projectRoleManager,
                                  UserManager userManager,
                                  GroupManager groupManager) {
        this.activeObjects = activeObjects;
        this.projectService = projectService;
        this.projectRoleManager = projectRoleManager;
        this.userManager = userManager;
        this.groupManager = groupManager;
    }

    /**
     * Check if user has permission
     *
     * @param userKey
     * @param accessRestriction
     * @return true if the restriction is missing or disabled, or the user is in one of its groups or roles
     */
    public boolean hasPermission(String userKey, AccessRestrictionEntity accessRestriction) {
        // The || chain short-circuits, so the group and role checks never read a null or disabled
        // restriction, and the role check runs only if the group check found no match.
        return isAccessRestrictionDisabled(accessRestriction) ||
                isUserInSomeRestrictionGroup(getUser(userKey), accessRestriction) ||
                isUserInSomeRestrictionRole(getUser(userKey), accessRestriction);
    }

    private boolean isAccessRestrictionDisabled(AccessRestrictionEntity accessRestriction) {
        // A null restriction counts as disabled, and that is what keeps the later checks from
        // receiving null.
        if (accessRestriction != null) {
            return !accessRestriction.getEnabled();
        }
        return true;
    }

    private boolean isUserInSomeRestrictionGroup(ApplicationUser user, AccessRestrictionEntity accessRestriction) {
        // The user's group names fill the IN placeholders, and the restriction id limits the count
        // to rule rows of this restriction; any such row means a match.
        String[] userGroupNames = groupManager.getGroupNamesForUser(user).toArray(new String[0]);
        Query groupQuery = Query.select().where("GROUP IN (" + QueryUtils.queryPlaceholder(userGroupNames) + ") AND ACCESS_RESTRICTION_ID = ?",
                QueryUtils.toParameterArray(userGroupNames, accessRestriction.getID()));

        return activeObjects.count(AccessRestrictionRuleEntity.class, groupQuery) > 0;
    }

    private boolean isUserInSomeRestrictionRole(ApplicationUser user, AccessRestrictionEntity accessRestriction) {
        List<Long> roleRestrictionIds = getRoleRestrictionIds(accessRestriction);

        // When the restriction has no role rules, the project scan is skipped entirely and false
        // is returned.
        if (!roleRestrictionIds.isEmpty()) {
            // Only projects the project service returns for this user are scanned, so a role the
            // user holds in any other project does not count.
            List<Project> projects = projectService.getAllProjects(user).getReturnedValue();

            for (Project project : projects) {
                Collection<ProjectRole> roles = projectRoleManager.getProjectRoles(user, project);

                for (ProjectRole role : roles) {
                    // Returns on the first role whose id is among the rule role ids; for example,
                    // rule ids [10002] and a user holding role 10002 in any scanned project gives
                    // true.
                    if (roleRestrictionIds.contains(role.getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private List<Long> getRoleRestrictionIds(AccessRestrictionEntity accessRestriction) {
        List<Long> roleRestrictions = new ArrayList<>();
        // Rule rows with a null ROLE_ID belong to the group check and are left out here.
        Query rolesQuery = Query.select().where("ACCESS_RESTRICTION_ID = ? AND ROLE_ID IS NOT NULL", accessRestriction.getID());
        AccessRestrictionRuleEntity[] rolesRestrictions = activeObjects.find(AccessRestrictionRuleEntity.class, rolesQuery);

        if (rolesRestrictions.length > 0) {
            for (AccessRestrictionRuleEntity roleRestriction : rolesRestrictions) {
                roleRestrictions.add(roleRestriction.getRoleId());
            }
        }
        return roleRestrictions;
    }

    /**
     * Resolves the key through Jira's user manager; hasPermission calls this once for each check
     * that runs.
     */
    private ApplicationUser getUser(String userKey) {
        return userManager.getUserByKey(userKey);
    }
}
