package com.briledex.testmanager.service.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Number of distinct issues reported during testing for one group (a tester, environment, project,
 * test plan, test run, issue type or priority), with what is known to show for the group.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssuesReportedByGroupReportDTO {
    private String key;
    private String name;
    private String iconUrl;
    private String color;
    private int quantity;

    /**
     * JAXB needs this no-argument constructor to create the DTO when unmarshalling.
     */
    public IssuesReportedByGroupReportDTO() {
    }

    /**
     * Leaves iconUrl and color null; callers set them only when the group has them.
     */
    public IssuesReportedByGroupReportDTO(String key, String name, int quantity) {
        this.key = key;
        this.name = name;
        this.quantity = quantity;
    }

    /**
     * Adds one issue to the group's count. There is no overflow check past Integer.MAX_VALUE.
     */
    public void increment() {
        quantity++;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
