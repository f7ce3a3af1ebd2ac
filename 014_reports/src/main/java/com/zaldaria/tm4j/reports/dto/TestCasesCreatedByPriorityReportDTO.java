/*
 * Pairs one priority with the number of test cases counted for it, as a JAXB root element read and
 * written through its public accessors.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByPriorityReportDTO {
    private PriorityDTO priority;
    /**
     * Boxed and null until set, so unboxing it to a long before setQuantity runs throws
     * NullPointerException.
     */
    private Long quantity;

    public PriorityDTO getPriority() {
        return priority;
    }

    public void setPriority(PriorityDTO priority) {
        this.priority = priority;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
}
