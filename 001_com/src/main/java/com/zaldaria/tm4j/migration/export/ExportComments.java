/*
 * Converts comments on test cases, test cycles and test plans of the chosen projects into
 * CommentMigrationEntry rows for the COMMENTS export file. The three repository iterators are read
 * one after another. Each conversion first records rich-text attachment links from the comment
 * into the export's shared list. It then maps the creator and updater to cloud users, falling back
 * to a default user when a mapping is missing. Timestamps are written as the getTime() values of
 * the row's dates.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CommentProjectionDTO;
import com.zaldaria.tm4j.core.comment.repository.CommentRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.CommentMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Prepares csv file with comments data
 */
@Service
public class ExportComments extends AbstractCsvExportNoChunkData<CommentProjectionDTO, CommentMigrationEntry> {

    private final CommentRepository commentRepository;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportComments(CommentRepository commentRepository, RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.commentRepository = commentRepository;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    protected Iterator<CommentProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // Test case comments come first, then cycle comments, then plan comments; each iterator is
        // read only after the previous one ends.
        return Iterators.concat(
            commentRepository.getTestCaseCommentsByProjectId(projectIds, chunkSize),
            commentRepository.getTestCycleCommentsByProjectId(projectIds, chunkSize),
            commentRepository.getTestPlanCommentsByProjectId(projectIds, chunkSize)
        );
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.COMMENTS;
    }

    @Override
    Class<? extends CommentMigrationEntry> getType() {
        return CommentMigrationEntry.class;
    }

    @Override
    CommentMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CommentProjectionDTO commentProjectionDTO)
            throws MigrationValidationError {

        // Link extraction happens before the entry is built, so the links are recorded for every
        // converted comment.
        richTextAttachmentLinkExtractor.extractFromComment(commentProjectionDTO, exportData.getRichTextAttachmentIdProjectIdList());

        // Creator and creation time are required, since getCreatedOn() is dereferenced
        // unconditionally. Updater and update time stay null when absent, so the updater is only
        // mapped, with fallback, when one exists. The ids are converted to Long through
        // ExportUtil.convertToLong.
        return new CommentMigrationEntry(
            ExportUtil.convertToLong(commentProjectionDTO.getId()),
            commentProjectionDTO.getBody(),
            exportData.getCloudUserFromMappingOrFallbackUser(commentProjectionDTO.getCreatedBy()),
            commentProjectionDTO.getCreatedOn().getTime(),
            ExportUtil.convertToLong(commentProjectionDTO.getTestCaseId()),
            ExportUtil.convertToLong(commentProjectionDTO.getTestCycleId()),
            ExportUtil.convertToLong(commentProjectionDTO.getTestPlanId()),
            commentProjectionDTO.getUpdatedBy() != null ? exportData.getCloudUserFromMappingOrFallbackUser(commentProjectionDTO.getUpdatedBy()) : null,
            commentProjectionDTO.getUpdatedOn() != null ? commentProjectionDTO.getUpdatedOn().getTime() : null
        );
    }

}
