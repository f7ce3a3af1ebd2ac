/*
 * Read-only service over LabelRepository: each method passes its arguments through unchanged and
 * returns the repository's result. Grouping, chunking and the handling of empty id lists are all
 * decided in the repository.
 */
package com.zaldaria.tm4j.core.label.service;

import com.zaldaria.tm4j.common.dto.projections.LabelProjectionDTO;
import com.zaldaria.tm4j.core.label.repository.LabelRepository;
import com.google.common.collect.ListMultimap;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class LabelService {

    private final LabelRepository labelRepository;

    @Inject
    public LabelService(LabelRepository labelRepository) {
        this.labelRepository = labelRepository;
    }

    /**
     * The result comes back as a ListMultimap keyed by Integer with a list of String values per
     * key, exactly as the repository builds it.
     */
    public ListMultimap<Integer, String> getLabelsGroupedByTestCase(List<Integer> testCaseIds) {
        return labelRepository.getLabelsGroupedByTestCase(testCaseIds);
    }

    /**
     * chunkSize is forwarded untouched; the repository decides how the labels of the given
     * projects are split across fetches.
     */
    public Iterator<LabelProjectionDTO> getIteratorLabelsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return labelRepository.getIteratorLabelsByProjectIds(projectIds, chunkSize);
    }
}
