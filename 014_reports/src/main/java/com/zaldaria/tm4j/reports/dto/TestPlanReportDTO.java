/*
 * Identifies a test plan by its key and name, and compares by value so it can serve as a hash key.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is key and name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestPlanReportDTO {
    private String key;
    private String name;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a subclass instance never equals this one; Objects.equals treats
        // two null keys or two null names as equal.
        if (o == null || getClass() != o.getClass()) return false;
        TestPlanReportDTO that = (TestPlanReportDTO) o;
        return Objects.equals(key, that.key) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal plans share a bucket; changing
        // key or name after insertion into a hash set leaves the plan in its old bucket.
        return Objects.hash(key, name);
    }

    @Override
    public String toString() {
        return "TestPlanReportDTO{" + "key='" + key + '\'' + ", name='" + name + '\'' + '}';
    }
}
