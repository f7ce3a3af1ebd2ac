/*
 * Exposes the migration user map's populated check and its key-to-cloud-id read as a Spring
 * service. Each call goes straight to the repository, and results are returned as they come,
 * without caching or conversion.
 */
package com.zaldaria.tm4j.core.migrationusermap.service;

import com.zaldaria.tm4j.core.migrationusermap.repository.MigrationUserMapRepository;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Service for getting the user key to cloud id user map, delegating to MigrationUserMapRepository.
 */
@Service
public class MigrationUserMapService {
    private final MigrationUserMapRepository migrationUserMapRepository;

    public MigrationUserMapService(MigrationUserMapRepository migrationUserMapRepository) {
        this.migrationUserMapRepository = migrationUserMapRepository;
    }

    /**
     * True as soon as the table holds any row.
     */
    public boolean isMigrationUserMapPopulated(){
        return migrationUserMapRepository.isMigrationUserMapPopulated();
    }

    public Map<String, String> getMigrationUserMapping(){
        return  migrationUserMapRepository.getMigrationUserMapping();
    }
}
