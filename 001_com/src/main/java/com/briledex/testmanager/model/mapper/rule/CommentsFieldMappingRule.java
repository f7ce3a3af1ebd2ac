/*
 * Maps an entity's comments for output only: the getter's array is copied, sorted by creation time
 * with missing times first, and each comment is mapped in full; writing back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.CommentEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of an entity's comments, oldest first, each with all of its fields.
 */
public class CommentsFieldMappingRule implements FieldMappingRule {

    @Override
    public String getFieldName() {
        return "comments";
    }

    @Override
    public String getMappedFieldName() {
        return "comments";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Sorting the clone leaves the array the getter returned in its own order.
        CommentEntity[] comments = ((CommentEntity[]) fieldGetterMethod.invoke(entity)).clone();
        Arrays.sort(comments, Comparator.comparing(CommentEntity::getCreatedOn, Comparator.nullsFirst(Comparator.naturalOrder())));
        // The entityMapper argument is not used; a fresh EntityMapper maps the sorted comments.
        return new EntityMapper().mapAll(comments);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so comments are never written through this rule.
        return null;
    }
}
