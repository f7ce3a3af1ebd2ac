/*
 * Service layer for trace link type lookups, registered under the bean name
 * "core.TraceLinkTypeService". It forwards each call to the repository and returns the DTO
 * unchanged, so facade callers get the same null result when no type matches.
 */
package com.zaldaria.tm4j.core.tracelinktype.service;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.zaldaria.tm4j.core.tracelinktype.repository.TraceLinkTypeRepository;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * TraceLinkType Service
 */
@Service("core.TraceLinkTypeService")
public class TraceLinkTypeService {

    private final TraceLinkTypeRepository traceLinkTypeRepository;

    @Inject
    public TraceLinkTypeService(TraceLinkTypeRepository traceLinkTypeRepository) {
        this.traceLinkTypeRepository = traceLinkTypeRepository;
    }

    /**
     * Get trace link type for a given system key
     * @param systemKey
     */
    public TraceLinkTypeProjectionDTO getTypeBySystemKey(TraceLinkTypeEntity.SystemKey systemKey) {
        // Adds no checks here; a null systemKey reaches the query.
        return traceLinkTypeRepository.getTypeBySystemKey(systemKey);
    }
}
