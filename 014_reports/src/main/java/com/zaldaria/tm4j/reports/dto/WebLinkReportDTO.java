/*
 * Value object for a web link. It can be built empty and filled through setters, or built in one
 * step with the two-argument constructor.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is url and description.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class WebLinkReportDTO {
    private String url;
    private String description;

    /**
     * Needed alongside the two-argument constructor, because a class that declares any constructor
     * gets no default one.
     */
    public WebLinkReportDTO() {
    }

    public WebLinkReportDTO(String url, String description) {
        this.url = url;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WebLinkReportDTO that = (WebLinkReportDTO) o;
        // The same url with a different description counts as a different link, so one url can
        // appear twice in a set under two descriptions.
        return Objects.equals(url, that.url) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, description);
    }
}
