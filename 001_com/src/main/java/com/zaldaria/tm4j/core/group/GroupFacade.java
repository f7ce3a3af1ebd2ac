/*
 * Gives the core a way to look up a user's group names by forwarding each call to GroupService and
 * returning its ServiceResult unchanged.
 */
package com.zaldaria.tm4j.core.group;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.group.service.GroupService;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class GroupFacade {

    private final GroupService groupService;

    @Inject
    public GroupFacade(GroupService groupService) {
        this.groupService = groupService;
    }

    public ServiceResult<List<String>> getGroupNamesForUser(ApplicationUser user) {
        return groupService.getGroupNamesForUser(user);
    }
}
