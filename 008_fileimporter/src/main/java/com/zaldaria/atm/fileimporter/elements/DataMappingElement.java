package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * The distinct labels, components, statuses and priorities of a file, each with the value it is
 * mapped to.
 */
public class DataMappingElement {

    /**
     * Lists start empty so mappers can add to them directly; each holds distinct names with
     * counts.
     */
    @XmlElement
    public List<GenericDataElement> labels = new ArrayList<>();

    @XmlElement
    public List<GenericDataElement> components = new ArrayList<>();

    @XmlElement
    public List<GenericDataElement> statuses = new ArrayList<>();

    @XmlElement
    public List<GenericDataElement> priorities = new ArrayList<>();
}
