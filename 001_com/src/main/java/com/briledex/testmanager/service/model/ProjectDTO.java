/*
 * Carries a request to switch testing on or off for one project, named by its key and bound
 * directly through JAXB FIELD access.
 */
package com.briledex.testmanager.service.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Enables or disables testing for the Jira project named by projectKey.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectDTO {
    private String projectKey;
    /**
     * Boxed, so a request without the flag gives null, which is distinct from false.
     */
    private Boolean enabled;

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
