/*
 * One test-script step, bound to XML through its public fields. With NON_NULL inclusion, unset
 * fields are left out of JSON output.
 */
package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StepDTO {
    public Integer id;
    public String description;
    public String testData;
    public String expectedResult;
    public String testCaseKey;
}
