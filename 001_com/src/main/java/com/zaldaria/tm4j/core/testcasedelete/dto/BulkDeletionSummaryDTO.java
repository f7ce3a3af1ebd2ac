/*
 * Summarizes a bulk deletion for XML binding. The succeeded and canceled totals are each wrapped
 * in a Count, so each serializes as a nested object with a count field. Failures are a Failed
 * object that holds the failed entities and derives their count. The count setters take raw values
 * and build the wrapper, so each getter returns null until its setter has run. equals, hashCode
 * and toString cover all five fields.
 */
package com.zaldaria.tm4j.core.testcasedelete.dto;

import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.google.common.base.Objects;
import com.briledex.testmanager.service.model.UTCDateAdapter;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents a summary of bulk deletion of test cases.
 * <p>
 * This class provides information about the bulk deletion process. It includes the number of succeeded deletions,
 * canceled deletions, failed deletions and the timestamps of when the bulk deletion process started and finished.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BulkDeletionSummaryDTO {
    /**
     * Count wrappers are used instead of plain Long values so that succeeded and canceled
     * serialize in the same nested shape as failed.
     */
    private Count succeeded;
    private Count canceled;
    private Failed failed;
    /**
     * Both timestamps go through UTCDateAdapter when marshalled instead of the default Date
     * mapping.
     */
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    private Date createdAt;
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    private Date finishedAt;

    public Count getSucceeded() {
        return succeeded;
    }

    public void setSucceeded(Long succeeded) {
        // Each call replaces the wrapper with a new Count. A null argument gives a Count holding
        // null, not a null field.
        this.succeeded = new Count(succeeded);
    }

    public Count getCanceled() {
        return canceled;
    }

    public void setCanceled(Long canceled) {
        this.canceled = new Count(canceled);
    }

    public Failed getFailed() {
        return failed;
    }

    public void setFailed(List<IdAndKeyDTO> entities) {
        // Failed keeps the caller's list reference, so later changes to that list show up in this
        // summary and its count.
        this.failed = new Failed(entities);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets the timestamp of when the bulk deletion process started.
     *
     * @param createdAt The timestamp of when the bulk deletion process started.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getFinishedAt() {
        return finishedAt;
    }

    /**
     * Sets the timestamp of when the bulk deletion process finished.
     *
     * @param finishedAt The timestamp of when the bulk deletion process finished.
     */
    public void setFinishedAt(Date finishedAt) {
        this.finishedAt = finishedAt;
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals. Because Count and Failed compare by value,
        // two summaries holding equal numbers, entities and dates are equal and hash alike.
        return Objects.hashCode(succeeded, canceled, failed, createdAt, finishedAt);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses and rejects null without a separate check.
        if (!(o instanceof BulkDeletionSummaryDTO)) {
            return false;
        }
        BulkDeletionSummaryDTO that = (BulkDeletionSummaryDTO) o;
        return Objects.equal(this.succeeded, that.succeeded) &&
                Objects.equal(this.canceled, that.canceled) &&
                Objects.equal(this.failed, that.failed) &&
                Objects.equal(this.createdAt, that.createdAt) &&
                Objects.equal(this.finishedAt, that.finishedAt);
    }

    @Override
    public String toString() {
        return "TestCaseDeleteSummaryDTO{" +
                "succeeded=" + succeeded +
                ", canceled=" + canceled +
                ", failed=" + failed +
                ", createdAt=" + createdAt +
                ", finishedAt=" + finishedAt +
                '}';
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Count {
        private Long count;

        public Count(Long count) {
            this.count = count;
        }

        public Long getCount() {
            return count;
        }

        public void setCount(Long count) {
            this.count = count;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(getCount());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Count)) {
                return false;
            }
            Count count1 = (Count) o;
            // Equality uses Guava's null-aware comparison, so two Counts that both hold null are
            // equal.
            return Objects.equal(getCount(), count1.getCount());
        }

        @Override
        public String toString() {
            return "Count{" +
                    "count=" + count +
                    '}';
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Failed {
        private List<IdAndKeyDTO> entities;

        public Failed(List<IdAndKeyDTO> entities) {
            this.entities = entities;
        }

        public List<IdAndKeyDTO> getEntities() {
            return entities;
        }

        public void setEntities(List<IdAndKeyDTO> entities) {
            this.entities = entities;
        }

        /**
         * The count is computed from the list size rather than stored. With three failed entities
         * it reports 3. The list must be non-null or this throws.
         */
        @XmlElement(name = "count")
        public Integer getCount() {
            return entities.size();
        }

        @Override
        public int hashCode() {
            // Only entities take part in hashing and equality, since count follows from them.
            return Objects.hashCode(getEntities());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) o;
            return Objects.equal(getEntities(), failed.getEntities());
        }

        @Override
        public String toString() {
            return "Failed{" +
                    "entities=" + entities +
                    '}';
        }
    }

}
