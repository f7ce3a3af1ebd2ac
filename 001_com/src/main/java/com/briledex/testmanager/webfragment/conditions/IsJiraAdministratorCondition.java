/*
 * Shows a web fragment only to a logged-in user who is a Jira administrator.
 */
package com.briledex.testmanager.webfragment.conditions;

import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.Condition;

import java.util.Map;

import javax.inject.Inject;

public class IsJiraAdministratorCondition implements Condition {

	private final UserFacade userFacade;

	@Inject
	public IsJiraAdministratorCondition(UserFacade userFacade) {
		this.userFacade = userFacade;
	}

	@Override
	public void init(Map<String, String> map) throws PluginParseException {
		//Nothing to do
	}

	@Override
	public boolean shouldDisplay(Map<String, Object> map) {
		// Checking login first keeps getLoggedInUser from being asked for an anonymous user; each
		// facade call wraps its answer, which getResult unwraps.
		if (!userFacade.isLoggedInUser().getResult()) {
			return false;
		}
		return userFacade.isJiraAdmin(userFacade.getLoggedInUser().getResult()).getResult();
	}
}
