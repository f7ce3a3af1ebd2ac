/*
 * Holds one rich-text attachment record for migration: its id, project id, file name, location,
 * user id and size, all required; the all-args constructor takes them in this order.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class RichTextAttachmentsMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long jiraProjectId;
    @NotBlank
    private String fileName;
    @NotBlank
    private String fileLocation;
    @NotBlank
    private String userId;
    @NotNull
    private Long fileSize;
}
