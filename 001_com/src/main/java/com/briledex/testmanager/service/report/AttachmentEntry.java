package com.briledex.testmanager.service.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Serialized by field: one attachment by id and file name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentEntry {

    /**
     * Both fields are read only through JAXB field access; the class declares no getters.
     */
    private final Integer id;
    private final String name;

    public AttachmentEntry(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
