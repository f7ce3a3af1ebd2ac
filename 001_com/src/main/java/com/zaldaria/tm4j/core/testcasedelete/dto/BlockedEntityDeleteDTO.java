package com.zaldaria.tm4j.core.testcasedelete.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An entity that cannot be deleted because others depend on it, named by id and key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BlockedEntityDeleteDTO {

    /**
     * There are no setters, and the constructor sets both fields, so they stay as given.
     */
    private Integer id;
    private String key;

    public BlockedEntityDeleteDTO(Integer id, String key) {
        this.id = id;
        this.key = key;
    }

    public Integer getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // A null key prints as 'null' in quotes, the same as the text null.
        return "BlockedEntityDeleteDTO{" +
                "id=" + id +
                ", key='" + key + '\'' +
                '}';
    }
}
