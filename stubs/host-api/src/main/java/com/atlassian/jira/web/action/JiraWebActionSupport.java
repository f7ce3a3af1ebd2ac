// Stands in for the host's com.atlassian.jira.web.action.JiraWebActionSupport: the host sets the
// request's response and selected project, then calls execute, which answers the view name that
// doExecute chose.
package com.atlassian.jira.web.action;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.project.Project;

import javax.servlet.http.HttpServletResponse;

public class JiraWebActionSupport {
    private HttpServletResponse httpResponse;
    private Project selectedProject;

    /**
     * Goes straight to doExecute, while Jira's execute validates first and answers input on
     * errors.
     */
    public String execute() throws Exception {
        return doExecute();
    }

    protected String doExecute() throws Exception {
        return "success";
    }

    public void setHttpResponse(HttpServletResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    protected HttpServletResponse getHttpResponse() {
        return httpResponse;
    }

    public void setSelectedProject(Project selectedProject) {
        this.selectedProject = selectedProject;
    }

    public Project getSelectedProject() {
        return selectedProject;
    }

    public String getText(String key) {
        return ComponentAccessor.getJiraAuthenticationContext().getI18nHelper().getText(key);
    }

    public String getText(String key, Object value) {
        return ComponentAccessor.getJiraAuthenticationContext().getI18nHelper().getText(key, value);
    }
}
