/*
 * Holds a string key and an optional label; JAXB field access serialises both fields, and the
 * two-argument constructor stores its userKey argument as key.
 */
package com.briledex.testmanager.service.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class GenericKeyEntry {

    private final String key;
    private String label;

    public GenericKeyEntry(String key) {
        this.key = key;
    }

    public GenericKeyEntry(String userKey, String label) {
        this.key = userKey;
        this.label = label;
    }
}
