// Stands in for the host's com.atlassian.jira.bc.project.ProjectService: looks projects up in the
// ProjectManager.
package com.atlassian.jira.bc.project;

import com.atlassian.jira.bc.ServiceOutcome;
import com.atlassian.jira.bc.ServiceResultImpl;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;

import java.util.List;

public class ProjectService {
    private final ProjectManager projectManager;

    public ProjectService(ProjectManager projectManager) {
        this.projectManager = projectManager;
    }

    public GetProjectResult getProjectByKey(String key) {
        return result(projectManager.getProjectObjByKey(key), "No project could be found with key '" + key + "'.");
    }

    public GetProjectResult getProjectById(Long id) {
        return result(projectManager.getProjectObj(id), "No project could be found with id '" + id + "'.");
    }

    /**
     * Ignores the user and returns every project, while Jira's lists only those the user may
     * browse.
     */
    public ServiceOutcome<List<Project>> getAllProjects(ApplicationUser user) {
        List<Project> projects = projectManager.getProjects();
        ErrorCollection errors = new SimpleErrorCollection();
        return new ServiceOutcome<List<Project>>() {
            @Override
            public List<Project> getReturnedValue() {
                return projects;
            }

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public ErrorCollection getErrorCollection() {
                return errors;
            }
        };
    }

    private static GetProjectResult result(Project project, String notFoundMessage) {
        ErrorCollection errors = new SimpleErrorCollection();
        if (project == null) {
            errors.addErrorMessage(notFoundMessage);
        }
        return new GetProjectResult(errors, project);
    }

    public static class GetProjectResult extends ServiceResultImpl {
        private final Project project;

        public GetProjectResult(ErrorCollection errorCollection, Project project) {
            super(errorCollection);
            this.project = project;
        }

        public Project getProject() {
            return project;
        }
    }
}
