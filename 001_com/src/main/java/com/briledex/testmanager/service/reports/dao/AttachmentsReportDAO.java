/*
 * Loads the id and name of attachments for a batch of test results or test script results, grouped
 * by the owning id. Each method gives QueryUtils.findUsingPartitionFunction the id list and a
 * function that runs an IN query for a given set of ids. The combined rows are then grouped with
 * groupingBy, so an id with no attachments is absent from the map rather than mapped to an empty
 * list.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.AttachmentReportDTO;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ATTACHMENT;

@Component
@Transactional
public class AttachmentsReportDAO {
    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public AttachmentsReportDAO(final DatabaseAccessor databaseAccessor) {
        // A missing accessor fails here at construction instead of at the first query.
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
    }

    /**
     * Only id, name and testResultId are filled on each DTO. For example, attachments 10 and 11 on
     * result 5 and attachment 12 on result 7 give {5: [10, 11], 7: [12]}.
     */
    public Map<Number, List<AttachmentReportDTO>> getAttachmentsByTestResultIds(List<Number> testResultIds) {
        List<AttachmentReportDTO> testResultAttachments = QueryUtils.findUsingPartitionFunction(objects ->
                databaseAccessor.run(connection ->
                        connection.select(Projections.bean(AttachmentReportDTO.class,
                                ATTACHMENT.id().as("id"),
                                ATTACHMENT.name().as("name"),
                                ATTACHMENT.testResultId().as("testResultId")
                        ))
                                .from(ATTACHMENT)
                                .where(ATTACHMENT.testResultId().in(objects))
                                .fetch()), testResultIds);
        // Each row matched the IN filter, so its testResultId is non-null, which groupingBy
        // requires of keys.
        return testResultAttachments.stream().collect(Collectors.groupingBy(AttachmentReportDTO::getTestResultId));
    }

    /**
     * Same as the test-result lookup, but keyed on testScriptResultId; testResultId is left unset
     * on these DTOs.
     */
    public Map<Number, List<AttachmentReportDTO>> getAttachmentsByTestScriptResultIds(List<Number> testScriptResultIds) {
        List<AttachmentReportDTO> testResultAttachments = QueryUtils.findUsingPartitionFunction(objects ->
                databaseAccessor.run(connection ->
                        connection.select(Projections.bean(AttachmentReportDTO.class,
                                ATTACHMENT.id().as("id"),
                                ATTACHMENT.name().as("name"),
                                ATTACHMENT.testScriptResultId().as("testScriptResultId")
                        ))
                                .from(ATTACHMENT)
                                .where(ATTACHMENT.testScriptResultId().in(objects))
                                .fetch()), testScriptResultIds);
        return testResultAttachments.stream().collect(Collectors.groupingBy(AttachmentReportDTO::getTestScriptResultId));
    }
}
