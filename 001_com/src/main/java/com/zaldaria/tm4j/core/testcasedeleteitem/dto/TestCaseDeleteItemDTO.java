/*
 * Holds the fields of one delete item that updateItem writes back: an id to match the row, a
 * status, and optional start and finish times. The date getters wrap null in an Optional, so an
 * unset time tells the repository to leave that column as stored.
 */
package com.zaldaria.tm4j.core.testcasedeleteitem.dto;

import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

import java.util.Date;
import java.util.Optional;

public class TestCaseDeleteItemDTO {

    private Integer id;
    private TestCaseDeleteItemStatus status;
    private Date startedAt;
    private Date finishedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public TestCaseDeleteItemStatus getStatus() {
        return status;
    }

    public void setStatus(TestCaseDeleteItemStatus status) {
        this.status = status;
    }

    public Optional<Date> getStartedAt() {
        return Optional.ofNullable(startedAt);
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public Optional<Date> getFinishedAt() {
        return Optional.ofNullable(finishedAt);
    }

    public void setFinishedAt(Date finishedAt) {
        this.finishedAt = finishedAt;
    }
}
