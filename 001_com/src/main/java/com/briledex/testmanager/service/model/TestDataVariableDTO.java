/*
 * Declares one test-data variable. name and type carry the Required marker while dataSet is
 * optional, and null fields are dropped from JSON output.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.service.validation.Required;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TestDataVariableDTO {
    @Required
    public String name;
    @Required
    public String type;
    public String dataSet;
}
