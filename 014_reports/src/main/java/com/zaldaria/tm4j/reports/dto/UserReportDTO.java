/*
 * A user key plus a display name. setKey, setAssignedToUserKey and setUserTestResultKey all write
 * the same key field, and the last call wins.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Jira user by key; the display name is filled in later. Equality is the key alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class UserReportDTO {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAssignedToUserKey(String key) {
        this.key = key;
    }

    public void setUserTestResultKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserReportDTO that = (UserReportDTO) o;
        // Two users with the same key but different names are equal, so a HashSet of users keeps
        // whichever one was added first.
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0.
        return Objects.hashCode(key);
    }
}
