/*
 * Mutable description of a partial update to one deletion-status row, consumed by
 * DeletionStatusRepository.updateDeletionStatus. A null status or progress and a false
 * updateFinishedAt each leave that column untouched. Setters return this so updates chain, e.g.
 * new DeletionStatusUpdateDTO().setStatus(FINISHED).setUpdateFinishedAt(true).
 */
package com.zaldaria.tm4j.core.deletion.dto;

import com.google.common.base.Objects;

public class DeletionStatusUpdateDTO {

    private DeletionStatus status;
    /**
     * A flag rather than a time: when it is true, the repository stamps finishedAt with the
     * current UTC date at update time.
     */
    private boolean updateFinishedAt;
    /**
     * Boxed so that null can mean "leave progress unchanged", while 0 is still a real value that
     * gets written.
     */
    private Integer progress;

    public DeletionStatus getStatus() {
        return status;
    }

    public DeletionStatusUpdateDTO setStatus(final DeletionStatus status) {
        this.status = status;
        return this;
    }

    public boolean isUpdateFinishedAt() {
        return updateFinishedAt;
    }

    public DeletionStatusUpdateDTO setUpdateFinishedAt(final boolean updateFinishedAt) {
        this.updateFinishedAt = updateFinishedAt;
        return this;
    }

    public Integer getProgress() {
        return progress;
    }

    public DeletionStatusUpdateDTO setProgress(final Integer progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(status, updateFinishedAt, progress);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeletionStatusUpdateDTO that = (DeletionStatusUpdateDTO) o;
        return updateFinishedAt == that.updateFinishedAt &&
                status == that.status &&
                Objects.equal(progress, that.progress);
    }

    @Override
    public String toString() {
        return "DeletionStatusUpdateDTO{" +
                "status=" + status +
                ", updateFinishedAt=" + updateFinishedAt +
                ", progress=" + progress +
                '}';
    }

}
