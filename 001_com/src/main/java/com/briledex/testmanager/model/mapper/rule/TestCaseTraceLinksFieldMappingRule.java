/*
 * Write-only rule that turns incoming maps carrying an "issueId" into new coverage trace links for
 * a test case and saves them in one batch. Reading the field returns null. The rule only creates
 * links; nothing here removes links the test case already has.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.RawEntity;

/**
 * {@link FieldMappingRule} implementation for {@link TestCaseEntity#getTraceLinks()}.
 */
public class TestCaseTraceLinksFieldMappingRule implements FieldMappingRule {

    private final TraceLinksDAO traceLinksDAO;

    public TestCaseTraceLinksFieldMappingRule(TraceLinksDAO traceLinksDAO) {
        this.traceLinksDAO = traceLinksDAO;
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "traceLinks";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // not implemented
        return null;
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TestCaseEntity testCase = (TestCaseEntity) entity;
        // Values are cast as string maps, so each "issueId" value is taken as the issue ID text.
        List<Map<String, String>> dataMap = (List<Map<String, String>>) value;
        // The coverage link type is fetched once, before the stream, and every link created in
        // this call shares it.
        TraceLinkTypeEntity traceLinkTypeEntity = traceLinksDAO.getCoverageTraceLinkType();
        // Entries without an "issueId" key are skipped, but a key mapped to null still yields a
        // link with a null issue ID. For example, [{issueId "10001"}, {summary "x"}] produces
        // exactly one link.
        List<TraceLinkEntity> traceLinkEntities = dataMap.stream()
                .filter(map -> map.containsKey("issueId"))
                .map(map -> map.get("issueId"))
                .map(issueId -> createTraceLinkEntity(issueId, dtoMapper.getActiveObjects(), testCase, traceLinkTypeEntity))
                .collect(Collectors.toList());
        // An empty or fully filtered input makes no DAO call and returns an empty list.
        if (!traceLinkEntities.isEmpty()) {
            traceLinksDAO.save(traceLinkEntities);
        }
        return traceLinkEntities;
    }

    /**
     * Creates the entity through ActiveObjects and sets its test case, type and issue ID. The
     * caller then passes these entities to traceLinksDAO.save.
     */
    private TraceLinkEntity createTraceLinkEntity(String issueId, ActiveObjects activeObjects, TestCaseEntity testCase, TraceLinkTypeEntity traceLinkTypeEntity) {
        TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class);
        traceLinkEntity.setTestCase(testCase);
        traceLinkEntity.setType(traceLinkTypeEntity);
        traceLinkEntity.setIssueId(issueId);
        return traceLinkEntity;
    }
}
