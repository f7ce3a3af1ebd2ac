/*
 * Holds an id of any type and an optional name; JAXB field access serialises both fields directly,
 * and the one-argument constructor leaves name null.
 */
package com.briledex.testmanager.service.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class GenericIdEntry {

    private final Object id;
    private String name;

    public GenericIdEntry(Object id) {
        this.id = id;
    }

    public GenericIdEntry(Object id, String name) {
        this.id = id;
        this.name = name;
    }

}
