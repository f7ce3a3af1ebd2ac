/*
 * Saves, deletes and lists comments stored as ActiveObjects CommentEntity rows that belong to a
 * test case, test plan or test run. Saving goes through the DTO mapper and returns the stored
 * entity as a field map. The three list methods share one query that filters on the owning
 * entity's id column and orders by CREATED_ON.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.CommentEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.util.List;
import java.util.Map;

import net.java.ao.Query;
import net.java.ao.RawEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class CommentService {
    private final ActiveObjects activeObjects;

    private final DTOMapper<CommentEntity, Integer> dtoMapper;

    @Autowired
    public CommentService(ActiveObjects activeObjects, DTOMapper<CommentEntity, Integer> dtoMapper) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
    }

    /**
     * The DTO mapper turns the given fields into a CommentEntity, and the result is that entity
     * mapped back to a plain field map.
     */
    public Map<String, Object> saveComment(Map<String, Object> commentFields) {
        CommentEntity commentEntity = dtoMapper.mapFields(CommentEntity.class, commentFields);
        return new EntityMapper().mapFields(commentEntity);
    }

    public void delete(int commentId) {
        CommentEntity comment = findCommentById(commentId);
        // findCommentById takes element 0 of the query result, so an unknown id throws
        // ArrayIndexOutOfBoundsException before delete is reached.
        activeObjects.delete(new RawEntity[]{comment});
    }

    public List<Map<String, Object>> getTestCaseComments(int testCaseId) {
        return getComments("TEST_CASE_ID", testCaseId);
    }

    public List<Map<String, Object>> getTestPlanComments(int testPlanId) {
        return getComments("TEST_PLAN_ID", testPlanId);
    }

    public List<Map<String, Object>> getTestRunComments(int testRunId) {
        return getComments("TEST_RUN_ID", testRunId);
    }

    /**
     * entityType is a column name joined into the where clause, and only the three fixed column
     * names from the public getters reach it; the id is bound as a parameter. Rows come back in
     * ascending CREATED_ON order.
     */
    private List<Map<String, Object>> getComments(String entityType, int entityId) {
        CommentEntity[] commentEntities = activeObjects.find(CommentEntity.class, Query.select()
                .where(entityType + " = ?", entityId)
                .order("CREATED_ON"));
        return new EntityMapper().mapAll(commentEntities);
    }

    private CommentEntity findCommentById(int commentId) {
        return activeObjects.find(CommentEntity.class, Query.select()
                .where("ID = ?", commentId))[0];
    }
}
