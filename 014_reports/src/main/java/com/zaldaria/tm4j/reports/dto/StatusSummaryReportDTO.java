package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Count of results with one status, with its share of the list it was computed in.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class StatusSummaryReportDTO {
    private StatusReportDTO status;
    private Long quantity;
    private Double percentage;

    /**
     * Copies status and quantity of a row into a plain summary entry.
     */
    public static StatusSummaryReportDTO createFor(StatusSummaryReportDTO row) {
        StatusSummaryReportDTO statusSummaryReportDTO = new StatusSummaryReportDTO();
        statusSummaryReportDTO.setStatus(row.getStatus());
        statusSummaryReportDTO.setQuantity(row.getQuantity());
        return statusSummaryReportDTO;
    }

    /**
     * Sets each entry's share of the summed quantities of the list, e.g. 3 and 1 give 75 and 25.
     */
    public static void addPercentages(List<? extends StatusSummaryReportDTO> results) {
        long total = results.stream().mapToLong(StatusSummaryReportDTO::getQuantity).sum();
        results.forEach(result -> result.setPercentage(ReportDTOUtils.percentage(total, result.getQuantity())));
    }

    /**
     * The statuses are not compared, so the caller must pair matching entries. A null quantity on
     * either side throws on unboxing.
     */
    public void sum(StatusSummaryReportDTO statusSummaryReportDTO) {
        this.quantity += statusSummaryReportDTO.getQuantity();
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    @Override
    public String toString() {
        return "StatusSummaryReportDTO{" + "status=" + status + ", quantity=" + quantity + ", percentage=" + percentage + '}';
    }
}
