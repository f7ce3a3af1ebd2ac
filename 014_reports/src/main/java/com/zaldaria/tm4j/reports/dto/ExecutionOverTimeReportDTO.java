/*
 * Collects execution counts for one status into one entry per distinct formatted date. groupDate
 * formats the incoming date with ReportUtil.formatDateWithoutTimezone and looks for an entry with
 * the same string. If it finds one it adds the count there; otherwise it appends a new entry and
 * adds the count to that. Entries stay in the order each date string first appears. For example,
 * two calls whose dates format to the same string with counts 3 and 2 leave one entry summed to 5.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class ExecutionOverTimeReportDTO {
    /**
     * Status that every dated count in this report belongs to; set at construction and never read
     * by groupDate.
     */
    private StatusReportDTO status;
    private List<ExecutionsByDateReportDTO> dates;

    public ExecutionOverTimeReportDTO(StatusReportDTO status) {
        this.dates = new ArrayList<>();
        this.status = status;
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public List<ExecutionsByDateReportDTO> getDates() {
        return dates;
    }

    public void setDates(List<ExecutionsByDateReportDTO> dates) {
        this.dates = dates;
    }

    public void groupDate(LocalDateTime date, Long count) {
        String formattedDate = ReportUtil.formatDateWithoutTimezone(date);
        ExecutionsByDateReportDTO executionsByDateReportDTO;
        // Linear scan matching on the formatted string, so dates that differ only in parts the
        // formatter leaves out fall into the same entry.
        Optional<ExecutionsByDateReportDTO> first = dates.stream().filter((d) -> d.getDate().equals(formattedDate)).findFirst();
        if (first.isPresent()) {
            executionsByDateReportDTO = first.get();
        } else {
            executionsByDateReportDTO = new ExecutionsByDateReportDTO();
            executionsByDateReportDTO.setDate(ReportUtil.formatDateWithoutTimezone(date));
            this.dates.add(executionsByDateReportDTO);
        }
        executionsByDateReportDTO.sumCount(count);
    }
}
