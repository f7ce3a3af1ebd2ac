/*
 * Parameter data for a test case: a list of declared variables plus rows of entries keyed by
 * string. The variable list is marked ValidateDependency with isList set, and null fields are
 * omitted from JSON.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.briledex.testmanager.service.validation.ValidateDependency;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TestDataDTO {
    @ValidateDependency(isList = true)
    public List<TestDataVariableDTO> variables;
    /**
     * Each map is one row of values, keyed by string.
     */
    public List<Map<String, String>> entries;
}
