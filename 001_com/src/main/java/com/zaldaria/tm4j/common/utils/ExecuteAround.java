/*
 * Runs a Runnable with the Jira authentication context temporarily switched to an administrator
 * found by UserDAO, then switches back to whoever was logged in before. When no administrator is
 * found, the action runs under the current user and the context is left alone. The log line
 * reports the remote user as UserManager sees it.
 */
package com.zaldaria.tm4j.common.utils;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.dao.UserDAO;

import java.util.Optional;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ExecuteAround {
    private static final Logger LOG = LoggerFactory.getLogger(ExecuteAround.class);

    private final UserManager userManager;
    private final UserDAO userDao;

    @Inject
    public ExecuteAround(UserManager userManager, UserDAO userDao) {
        this.userManager = userManager;
        this.userDao = userDao;
    }

    public void asJiraAdmin(Runnable action) {
        Optional<ApplicationUser> adminUser = userDao.getAnyAdminUser();

        // Captured before the switch so the finally block can put it back.
        ApplicationUser previousUser = ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser();
        adminUser.ifPresent(au -> ComponentAccessor.getJiraAuthenticationContext().setLoggedInUser(au));

        LOG.info("Setting migration context to user: {}", userManager.getRemoteUser());
        // The finally block restores the previous user even if the action throws.
        try {
            action.run();
        } finally {
            // Restores only when a switch happened, so with no admin the context stays as the
            // action left it.
            adminUser.ifPresent(ignore -> ComponentAccessor.getJiraAuthenticationContext().setLoggedInUser(previousUser));
        }
    }
}
