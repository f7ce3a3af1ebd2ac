/*
 * Spring service that removes link rows tied to test cases by handing the whole list of test case
 * ids to the repository's delete in a single call.
 */
package com.zaldaria.tm4j.core.confluencepagelink.service;

import com.zaldaria.tm4j.core.confluencepagelink.repository.ConfluenceLinkRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ConfluenceLinkService {
    private final ConfluenceLinkRepository confluenceLinkRepository;

    @Inject
    public ConfluenceLinkService(ConfluenceLinkRepository confluenceLinkRepository) {
        this.confluenceLinkRepository = confluenceLinkRepository;
    }

    /**
     * No filtering or splitting happens here, so the list is passed to deleteByTestCaseIds exactly
     * as received.
     */
    public void deleteConfluenceLinksByTestCaseIds(List<Integer> testCaseIds) {
        confluenceLinkRepository.deleteByTestCaseIds(testCaseIds);
    }
}
