/*
 * Defines two QueryDSL projections that turn attachment query rows into AttachmentProjectionDTO
 * objects. The basic projection selects fifteen attachment columns and hands the whole Tuple to
 * the DTO constructor. The extended projection reuses those columns, appends the test script
 * result's step-attachments mapping column, and sets that extra value on the DTO after
 * construction.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.mapping.helper.DtoMappingHelper;
import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentProjectionDTOMapping {

    private AttachmentProjectionDTOMapping() {}

    public static MappingProjection<AttachmentProjectionDTO> attachmentMapping = new MappingProjection<AttachmentProjectionDTO>(AttachmentProjectionDTO.class,
            TQLTables.ATTACHMENT.id(),
            TQLTables.ATTACHMENT.testCaseId(),
            TQLTables.ATTACHMENT.testResultId(),
            TQLTables.ATTACHMENT.testScriptResultId(),
            TQLTables.ATTACHMENT.testRunId(),
            TQLTables.ATTACHMENT.testPlanId(),
            TQLTables.ATTACHMENT.stepId(),
            TQLTables.ATTACHMENT.fileName(),
            TQLTables.ATTACHMENT.name(),
            TQLTables.ATTACHMENT.temporary(),
            TQLTables.ATTACHMENT.fileSize(),
            TQLTables.ATTACHMENT.mimeType(),
            TQLTables.ATTACHMENT.createdOn(),
            TQLTables.ATTACHMENT.projectId(),
            TQLTables.ATTACHMENT.userKey()) {
        @Override
        protected AttachmentProjectionDTO map(Tuple row) {
            return new AttachmentProjectionDTO(row);
        }
    };

    /**
     * Must stay below attachmentMapping. Static fields initialize in text order, and the argument
     * helper reads attachmentMapping.getArgs() while this field is being built.
     */
    public static MappingProjection<AttachmentProjectionDTO> attachmentWithStepAttachmentMapping = new MappingProjection<AttachmentProjectionDTO>(AttachmentProjectionDTO.class,
            getAttachmentWithStepAttachmentMappingArgs()) {
        @Override
        protected AttachmentProjectionDTO map(Tuple row) {
            var dto = new AttachmentProjectionDTO(row);
            dto.setStepAttachmentMapping(row.get(TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping()));
            return dto;
        }
    };

    private static Expression<?>[] getAttachmentWithStepAttachmentMappingArgs() {
        // Copies the arguments into a new ArrayList, so the add below leaves the basic
        // projection's argument list untouched.
        List<Expression<?>> mappingProjectionArgs = new ArrayList<>(attachmentMapping.getArgs());

        // Appended last, so the extended projection selects the fifteen attachment columns
        // followed by this one.
        mappingProjectionArgs.add(TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping());

        return DtoMappingHelper.convertDtoMappingArgsListToArgsArray(mappingProjectionArgs);
    }
}
