/*
 * Service layer that forwards filter lookups by project to FilterRepository unchanged.
 */
package com.zaldaria.tm4j.core.filter.service;

import com.zaldaria.tm4j.common.dto.projections.FilterProjectionDTO;
import com.zaldaria.tm4j.core.filter.repository.FilterRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class FilterGetService {

    private final FilterRepository filterRepository;

    @Inject
    public FilterGetService(FilterRepository filterRepository) {
        this.filterRepository = filterRepository;
    }

    public Iterator<FilterProjectionDTO> getFiltersByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return filterRepository.getFiltersByProjectId(projectIds, chunkSize);
    }
}
