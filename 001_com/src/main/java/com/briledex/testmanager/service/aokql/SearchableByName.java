package com.briledex.testmanager.service.aokql;

import java.util.List;

/**
 * Finds the ids of the entities a KQL value names; a null name stands for the KQL value NULL.
 */
@FunctionalInterface
interface SearchableByName {
    /**
     * One name can match several entities, so a list of ids is returned.
     */
    List<String> searchIdsForName(String name);
}
