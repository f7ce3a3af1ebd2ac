/*
 * Removes all change history recorded against a set of test cases: it looks up the history ids
 * whose source is TEST_CASE and whose source id is in the given list, has the item facade delete
 * by those history ids, then deletes the histories themselves.
 */
package com.zaldaria.tm4j.core.changehistory.service;

import com.zaldaria.tm4j.core.changehistory.repository.ChangeHistoryRepository;
import com.zaldaria.tm4j.core.changehistoryitem.ChangeHistoryItemFacade;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryDeleteService {

    private final ChangeHistoryRepository changeHistoryRepository;

    private final ChangeHistoryItemFacade changeHistoryItemFacade;

    @Inject
    public ChangeHistoryDeleteService(ChangeHistoryRepository changeHistoryRepository, ChangeHistoryItemFacade changeHistoryItemFacade) {
        this.changeHistoryRepository = changeHistoryRepository;
        this.changeHistoryItemFacade = changeHistoryItemFacade;
    }

    public void deleteAllByTestCaseIds(List<Integer> testCaseIds) {
        // Only histories with source TEST_CASE are matched, so histories of other sources with the
        // same numeric id are left alone.
        List<Integer> changeHistoryIds = changeHistoryRepository.getChangeHistoryIdsBySourceIds(ChangeHistoryEntity.HistorySource.TEST_CASE, testCaseIds);
        changeHistoryItemFacade.deleteByChangeHistoryIds(changeHistoryIds);
        changeHistoryRepository.delete(changeHistoryIds);
    }

}
