/*
 * Carries a wiki page's id, app id and title as a JAXB bean. Each getter is marked @XmlElement, so
 * the three properties become child elements with the property names.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * A wiki page covered by a test case.
 */
public class PageLinkElement {

    private String pageId;
    private String appId;
    private String title;

    @XmlElement
    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @XmlElement
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @XmlElement
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
