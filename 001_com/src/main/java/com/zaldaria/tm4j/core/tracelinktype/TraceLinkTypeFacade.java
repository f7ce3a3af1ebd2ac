/*
 * Looks up a trace link type by its system key. The call passes through the service and the
 * repository to a single query, which returns the id, name and system key as a projection DTO.
 */
package com.zaldaria.tm4j.core.tracelinktype;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.zaldaria.tm4j.core.tracelinktype.service.TraceLinkTypeService;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * TraceLinkType Facade
 */
@Service
public class TraceLinkTypeFacade  {

    private final TraceLinkTypeService traceLinkTypeService;

    @Inject
    public TraceLinkTypeFacade(TraceLinkTypeService traceLinkTypeService) {
        this.traceLinkTypeService = traceLinkTypeService;
    }

    /**
     * Get trace link type for the given system key
     * @param systemKey
     */
    public TraceLinkTypeProjectionDTO getTypeBySystemKey(TraceLinkTypeEntity.SystemKey systemKey) {
        // The DTO comes back unchanged from the service, so it is null when no type matches.
        return traceLinkTypeService.getTypeBySystemKey(systemKey);
    }
}
