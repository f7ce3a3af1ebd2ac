/*
 * Holds one user together with the estimated and actual effort totalled for them; it is a plain
 * JAXB bean with no logic.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class EffortByTesterReportDTO {
    private UserReportDTO user;
    /**
     * Both values are boxed, so null means no value was set; EffortReportDTO.sum is where null is
     * treated as zero, not here.
     */
    private Long estimated;
    private Long actual;

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public Long getEstimated() {
        return estimated;
    }

    public void setEstimated(Long estimated) {
        this.estimated = estimated;
    }

    public Long getActual() {
        return actual;
    }

    public void setActual(Long actual) {
        this.actual = actual;
    }
}
