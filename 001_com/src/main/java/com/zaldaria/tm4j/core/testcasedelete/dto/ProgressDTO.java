/*
 * Pairs a total with a done count for bulk deletion progress. Both stay null when it is built with
 * the no-arg constructor.
 */
package com.zaldaria.tm4j.core.testcasedelete.dto;

import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType
public class ProgressDTO {
    private Long total;
    private Long done;

    public ProgressDTO() {}

    public ProgressDTO(Long total, Long done) {
        this.total = total;
        this.done = done;
    }

    public Long getTotal() {
        return total;
    }

    public Long getDone() {
        return done;
    }
}
