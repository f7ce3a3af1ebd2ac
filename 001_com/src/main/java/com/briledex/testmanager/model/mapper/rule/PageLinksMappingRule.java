/*
 * Fills the confluencePageLinks field of a mapped test case by asking ConfluencePageLinkService
 * for that test case's links, passing the stored callback URL along. The field is only read from
 * entities: the reverse direction returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.collect.HashMultimap;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.ConfluencePageLinkService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

public class PageLinksMappingRule implements FieldMappingRule {
    
    private final TestCaseEntity[] testCaseEntities;
    private final ActiveObjects activeObjects;
    /**
     * Passed unchanged to the service together with each test case ID.
     */
    private final String callbackUrl;
    private final AttachmentFacade attachmentFacade;
    private final ConfluencePageLinkService confluencePageLinkService;

    private HashMultimap<Integer, ConfluencePageLinkEntity> pageLinksIndex;

    public PageLinksMappingRule(
            TestCaseEntity[] testCaseEntities,
            ActiveObjects activeObjects,
            String callbackUrl,
            AttachmentFacade attachmentFacade,
            ConfluencePageLinkService confluencePageLinkService) {
        this.testCaseEntities = testCaseEntities;
        this.activeObjects = activeObjects;
        this.callbackUrl = callbackUrl;
        this.attachmentFacade = attachmentFacade;
        this.confluencePageLinkService = confluencePageLinkService;
    }

    @Override
    public String getFieldName() {
        return "confluencePageLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "confluencePageLinks";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The entity must be a TestCaseEntity. The service is called again for each test case
        // mapped, so mapping n test cases makes n service calls.
        int testCaseId = ((TestCaseEntity)entity).getID();
        return confluencePageLinkService.getPageLinks(testCaseId, callbackUrl);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // No entity value is produced from a DTO value for this field.
        return null;
    }
}
