/*
 * Carries one Confluence page link as a JAXB bean. It is created with a page id and filled in
 * later, and it is compared by page id alone, so sets and maps hold one entry per page.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Confluence page by id; title, url and icon are filled in from Confluence, or the title holds a
 * message key and error is set. Equality is the page id alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class ConfluencePageReportDTO {
    private String pageId;
    private String title;
    private String url;
    private String iconUrl;
    /**
     * Defaults to false, so a page stays marked as fine until a failure is recorded.
     */
    private boolean error;

    /**
     * JAXB needs a no-argument constructor to create the bean.
     */
    public ConfluencePageReportDTO() {
    }

    /**
     * Only the id is known here; title, url and icon stay null until set.
     */
    public ConfluencePageReportDTO(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        // Two DTOs for one page are equal even when their titles or error flags differ.
        if (this == o) return true;
        // getClass is compared, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        ConfluencePageReportDTO that = (ConfluencePageReportDTO) o;
        return Objects.equals(pageId, that.pageId);
    }

    @Override
    public int hashCode() {
        // Matches equals; a null page id hashes to 0.
        return Objects.hashCode(pageId);
    }
}
