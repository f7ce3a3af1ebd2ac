/*
 * Holds a version name together with a list of version ids in final fields, exposed through
 * getters and marked as a JAXB root element so it can be serialized as a response body.
 */
package com.briledex.testmanager.service.reports.helpers.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class ProjectVersionResponse {

    private final String versionName;
    private final List<Long> versionIds;

    public ProjectVersionResponse(String versionName,List<Long> versionIds) {
        this.versionName = versionName;
        this.versionIds = versionIds;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<Long> getVersionIds() {
        return versionIds;
    }
}
