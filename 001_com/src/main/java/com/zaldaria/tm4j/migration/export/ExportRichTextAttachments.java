/*
 * Exports the attachments referenced from rich text for the RICH_TEXT_ATTACHMENTS export file. The
 * export data supplies pairs of attachment id and server project id. getServerData splits these
 * pairs into chunks, loads each chunk's attachments by id, and stamps each attachment with its
 * project id from a map built from the pairs. convertToMigrationEntry then maps that project id
 * and the uploader's user key to cloud values. Count reporting is switched on for this export.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.core.attachment.dto.AttachmentProjectIdDTO;
import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.RichTextAttachmentsMigrationEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportRichTextAttachments extends AbstractCsvExportNoChunkData<AttachmentProjectionDTO, RichTextAttachmentsMigrationEntry> {
    /**
     * Caps the number of ids per repository call: 2,500 pairs become chunks of 1,000, 1,000 and
     * 500, which makes three attachment queries.
     */
    private static final Integer ATTACHMENT_QUERY_CHUNK_SIZE = 1000;
    private final AttachmentRepository attachmentRepository;

    @Inject
    public ExportRichTextAttachments(AttachmentRepository attachmentRepository) {
        this.attachmentRepository = attachmentRepository;
    }

    @Override
    Iterator<AttachmentProjectionDTO> getServerData(ExportData exportData) {
        // Shared by every chunk and never cleared, so it holds the project ids of all chunks read
        // so far.
        final Map<Integer, Long> attachmentProjectIdMap = new HashMap<>();
        final Iterator<AttachmentProjectIdDTO> attachmentDTOs = exportData.getRichTextAttachmentIdProjectIdList().iterator();
        final Iterator<List<AttachmentProjectIdDTO>> attachmentDTOChunks = Iterators.partition(attachmentDTOs, ATTACHMENT_QUERY_CHUNK_SIZE);

        // Attachments are loaded chunk by chunk; the project id of each one is taken from the first entry that names it
        final Iterator<Iterator<AttachmentProjectionDTO>> attachmentChunks = Iterators.transform(attachmentDTOChunks,
                attachmentDTOChunk -> {
                    // Ids are made distinct so that an attachment named by several pairs in a
                    // chunk is loaded only once.
                    List<Integer> attachmentIds = attachmentDTOChunk.stream().map(AttachmentProjectIdDTO::getAttachmentId).distinct().collect(Collectors.toList());
                    Iterator<AttachmentProjectionDTO> attachments = attachmentRepository.getAttachmentsByIds(attachmentIds);
                    // Guava's transform is lazy, so this chunk's query and map update run only
                    // when iteration reaches the chunk, and the map is filled before any of its
                    // attachments are stamped. Within a chunk, the merge function keeps the
                    // earlier project id when an attachment id repeats.
                    attachmentProjectIdMap.putAll(
                            attachmentDTOChunk.stream()
                                    .distinct()
                                    .collect(Collectors.toMap(
                                            AttachmentProjectIdDTO::getAttachmentId,
                                            AttachmentProjectIdDTO::getProjectId,
                                            (oldValue, value) -> oldValue)));
                    return Iterators.transform(attachments,
                            attachment -> {
                                attachment.setProjectId(attachmentProjectIdMap.get(attachment.getId()));
                                return attachment;
                            });
                }
        );

        return Iterators.concat(attachmentChunks);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.RICH_TEXT_ATTACHMENTS;
    }

    @Override
    Class<? extends RichTextAttachmentsMigrationEntry> getType() {
        return RichTextAttachmentsMigrationEntry.class;
    }

    @Override
    protected boolean isCountReportingEnabled() {
        return true;
    }

    @Override
    RichTextAttachmentsMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, AttachmentProjectionDTO serverData) throws MigrationValidationError {
        // The project id was set in getServerData and is narrowed to int for the mapping lookup.
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(serverData.getProjectId().intValue());
        return new RichTextAttachmentsMigrationEntry(
                serverData.getId().longValue(),
                cloudProjectId,
                serverData.getName(),
                serverData.getFileName(),
                exportData.getCloudUserFromMappingOrFallbackUser(serverData.getUserKey()),
                serverData.getFileSize());
    }

}
