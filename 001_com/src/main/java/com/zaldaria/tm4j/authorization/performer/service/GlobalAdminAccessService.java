/*
 * Denies access with AccessDeniedException unless the user facade reports the given user as a Jira
 * administrator; returning normally means access is granted.
 */
package com.zaldaria.tm4j.authorization.performer.service;

import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class GlobalAdminAccessService {
    private final UserFacade userFacade;

    @Inject
    public GlobalAdminAccessService(UserFacade userFacade) {
        this.userFacade = userFacade;
    }

    public void ensureUserHasGlobalAdminAccess(ApplicationUser user){
        // The result is unboxed by the negation below; false ends the call with
        // AccessDeniedException.
        Boolean isJiraAdmin = userFacade.isJiraAdmin(user).getResult();
        if(!isJiraAdmin) {
            throw new AccessDeniedException();
        }
    }
}
