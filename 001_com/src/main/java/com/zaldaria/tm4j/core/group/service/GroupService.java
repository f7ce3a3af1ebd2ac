/*
 * Looks up the names of the groups a Jira user belongs to through GroupManager and wraps them in a
 * ServiceResult.
 */
package com.zaldaria.tm4j.core.group.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class GroupService {

    private final GroupManager groupManager;

    @Inject
    public GroupService(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public ServiceResult<List<String>> getGroupNamesForUser(ApplicationUser user) {
        // The names are copied into a new ArrayList, so the result is a mutable list separate from
        // the collection GroupManager returned.
        return DefaultServiceResult.build(new ArrayList<>(groupManager.getGroupNamesForUser(user)));
    }
}
