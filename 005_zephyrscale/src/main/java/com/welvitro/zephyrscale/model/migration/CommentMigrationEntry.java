/*
 * Holds one comment row with a required id, body, author and creation time. It also carries
 * optional links to a test case, test cycle or test plan, and optional update details. Nullable
 * fields are returned wrapped with Optional.ofNullable, so callers test for presence instead of
 * checking for null.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.Optional;

/**
 * Represents an entry in the comments.csv
 */
public class CommentMigrationEntry {

    @NotNull
    private Long id;

    @NotBlank
    private String body;

    @NotBlank
    private String createdBy;

    /**
     * A Long here, whereas the attachment row keeps createdOn as a string.
     */
    @NotNull
    private Long createdOn;

    /**
     * None of the three ids is constrained, so a row may carry any mix of them, including none at
     * all.
     */
    private Long testCaseId;
    private Long testCycleId;
    private Long testPlanId;

    private String updatedBy;
    private Long updatedOn;

    public CommentMigrationEntry() {
    }

    public CommentMigrationEntry(Long id, String body, String createdBy, Long createdOn, Long testCaseId, Long testCycleId, Long testPlanId, String updatedBy, Long updatedOn) {
        this.id = id;
        this.body = body;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.testCaseId = testCaseId;
        this.testCycleId = testCycleId;
        this.testPlanId = testPlanId;
        this.updatedBy = updatedBy;
        this.updatedOn = updatedOn;
    }

    public Long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public Optional<Long> getTestCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    public Optional<Long> getTestCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    public Optional<Long> getTestPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    /**
     * Optional.ofNullable is empty only for null; an empty updatedBy string comes back present.
     */
    public Optional<String> getUpdatedBy() {
        return Optional.ofNullable(updatedBy);
    }

    public Optional<Long> getUpdatedOn() {
        return Optional.ofNullable(updatedOn);
    }

    @Override
    public String toString() {
        // The Optional fields print as Optional[...] or Optional.empty.
        return "CommentMigrationEntry(id=" + this.getId() + ", body=" + this.getBody() + ", createdBy=" + this.getCreatedBy() + ", createdOn=" + this.getCreatedOn() + ", testCaseId=" + this.getTestCaseId() + ", testCycleId=" + this.getTestCycleId() + ", testPlanId=" + this.getTestPlanId() + ", updatedBy=" + this.getUpdatedBy() + ", updatedOn=" + this.getUpdatedOn() + ")";
    }
}
