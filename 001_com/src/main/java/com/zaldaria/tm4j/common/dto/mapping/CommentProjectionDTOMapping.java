/*
 * Builds QueryDSL projections that map comment rows to CommentProjectionDTO objects. Each
 * projection also reads the project id from a different parent table: test case, test run (exposed
 * as the test-cycle projection) or test plan. The nine comment columns sit in one shared array,
 * and one private map method fills the comment fields. Each projection therefore only adds its own
 * project-id column and sets that value. Callers pick a projection through the three public
 * getters.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CommentProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;
import java.util.Date;

public final class CommentProjectionDTOMapping {

    private CommentProjectionDTOMapping() {
    }

    /**
     * Must be declared above the three projections, because static initializers run in text order
     * and each projection reads this array while it is constructed.
     */
    private static final Expression<?>[] commentColumns = {
            TQLTables.COMMENT.id(),
            TQLTables.COMMENT.body(),
            TQLTables.COMMENT.createdOn(),
            TQLTables.COMMENT.createdBy(),
            TQLTables.COMMENT.testCaseId(),
            TQLTables.COMMENT.testPlanId(),
            TQLTables.COMMENT.testCycleId(),
            TQLTables.COMMENT.updatedOn(),
            TQLTables.COMMENT.updatedBy()
    };

    /**
     * Fills only the comment columns and leaves projectId for the calling projection to set. Null
     * foreign keys such as testPlanId pass through the casts as null.
     */
    private static CommentProjectionDTO map(Tuple row) {
        var commentProjectionDTO = new CommentProjectionDTO();
        commentProjectionDTO.setId((Integer) row.get(TQLTables.COMMENT.id()));
        commentProjectionDTO.setBody(row.get(TQLTables.COMMENT.body()));
        commentProjectionDTO.setCreatedBy(row.get(TQLTables.COMMENT.createdBy()));
        commentProjectionDTO.setCreatedOn((Date) row.get(TQLTables.COMMENT.createdOn()));
        commentProjectionDTO.setTestCaseId((Integer) row.get(TQLTables.COMMENT.testCaseId()));
        commentProjectionDTO.setTestPlanId((Integer) row.get(TQLTables.COMMENT.testPlanId()));
        commentProjectionDTO.setTestCycleId((Integer) row.get(TQLTables.COMMENT.testCycleId()));
        commentProjectionDTO.setUpdatedBy(row.get(TQLTables.COMMENT.updatedBy()));
        commentProjectionDTO.setUpdatedOn((Date) row.get(TQLTables.COMMENT.updatedOn()));
        return commentProjectionDTO;
    }

    private static final MappingProjection<CommentProjectionDTO> TEST_CASE_MAPPING = new MappingProjection<CommentProjectionDTO>(CommentProjectionDTO.class,
            new Expression<?>[][]{commentColumns, {TQLTables.TEST_CASE.projectId()}}) {
        @Override
        protected CommentProjectionDTO map(Tuple row) {
            var dto = CommentProjectionDTOMapping.map(row);
            dto.setProjectId((Long) row.get(TQLTables.TEST_CASE.projectId()));
            return dto;
        }
    };

    /**
     * Although named for test cycles, this projection reads the project id from the test run
     * table.
     */
    private static final MappingProjection<CommentProjectionDTO> TEST_CYCLE_MAPPING = new MappingProjection<CommentProjectionDTO>(CommentProjectionDTO.class,
            new Expression<?>[][]{commentColumns, {TQLTables.TEST_RUN.projectId()}}) {
        @Override
        protected CommentProjectionDTO map(Tuple row) {
            var dto = CommentProjectionDTOMapping.map(row);
            dto.setProjectId((Long) row.get(TQLTables.TEST_RUN.projectId()));
            return dto;
        }
    };

    private static final MappingProjection<CommentProjectionDTO> TEST_PLAN_MAPPING = new MappingProjection<CommentProjectionDTO>(CommentProjectionDTO.class,
            new Expression<?>[][]{commentColumns, {TQLTables.TEST_PLAN.projectId()}}) {
        @Override
        protected CommentProjectionDTO map(Tuple row) {
            var dto = CommentProjectionDTOMapping.map(row);
            // The test plan's project id is read as an Integer, whereas the other two projections
            // read a Long, so it is widened to long here. A null id stays null instead of failing
            // on unboxing.
            var projectId = (Integer) row.get(TQLTables.TEST_PLAN.projectId());
            dto.setProjectId(projectId != null ? (long) projectId : null);
            return dto;
        }
    };

    /**
     * All three getters hand out the same shared projection instances and never build new ones.
     */
    public static MappingProjection<CommentProjectionDTO> getProjectionWithTestCaseProjectId() {
        return TEST_CASE_MAPPING;
    }

    public static MappingProjection<CommentProjectionDTO> getProjectionWithTestCycleProjectId() {
        return TEST_CYCLE_MAPPING;
    }

    public static MappingProjection<CommentProjectionDTO> getProjectionWithTestPlanProjectId() {
        return TEST_PLAN_MAPPING;
    }
}
