/*
 * Runs a test case delete job item by item on top of the repository. createTestCaseDeleteItems
 * stores one QUEUED row per test case under the logged-in user's key. seriallyDeleteTestCases then
 * walks the run's items, skipping any already CANCELED, marking each other item IN_PROGRESS with a
 * start time, calling TestCaseDeleteService.delete, and recording SUCCESS or ERROR with a finish
 * time. Because the cancel check reads the stored status before each item, a bulk status change
 * made while the loop runs is seen by the items not yet reached.
 */
package com.zaldaria.tm4j.core.testcasedeleteitem.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseDeleteItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.testcase.service.delete.TestCaseDeleteService;
import com.zaldaria.tm4j.core.testcasedeleteitem.dto.TestCaseDeleteItemDTO;
import com.zaldaria.tm4j.core.testcasedeleteitem.repository.TestCaseDeleteItemRepository;
import com.zaldaria.tm4j.core.user.service.LoggedInUserService;
import com.briledex.testmanager.utils.DateUtils;
import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseDeleteItemService {

    private final TestCaseDeleteItemRepository testCaseDeleteItemRepository;
    private final TestCaseDeleteService testCaseDeleteService;
    private final LoggedInUserService loggedInUserService;

    @Inject
    public TestCaseDeleteItemService(
            TestCaseDeleteService testCaseDeleteService,
            LoggedInUserService loggedInUserService,
            TestCaseDeleteItemRepository testCaseDeleteItemRepository) {
        this.testCaseDeleteService = testCaseDeleteService;
        this.loggedInUserService = loggedInUserService;
        this.testCaseDeleteItemRepository = testCaseDeleteItemRepository;
    }

    public ServiceResult<List<IdAndKeyDTO>> getTestCaseItemsByStatus(Integer testCaseDeleteId, TestCaseDeleteItemStatus status) {
        List<IdAndKeyDTO> testCaseItemsByStatus = testCaseDeleteItemRepository.getTestCaseItemsByStatus(testCaseDeleteId, status);
        return DefaultServiceResult.build(testCaseItemsByStatus);
    }

    public void updateTestCaseDeleteItemStatus(Integer testCaseDeleteId, TestCaseDeleteItemStatus newStatus, List<TestCaseDeleteItemStatus> oldStatuses) {
        testCaseDeleteItemRepository.updateTestCaseDeleteItemStatus(testCaseDeleteId, newStatus, oldStatuses);
    }

    /**
     * Items are handled one after another on the calling thread; the argument is the parent run
     * id, passed straight to getItemsByTestCaseDeleteId.
     */
    public void seriallyDeleteTestCases(Integer testCaseDeleteItemId) {
        List<TestCaseDeleteItemProjectionDTO> items = testCaseDeleteItemRepository.getItemsByTestCaseDeleteId(testCaseDeleteItemId);
        items.forEach(this::delete);
    }

    public Map<TestCaseDeleteItemStatus, Long> getTestCaseDeleteItemsCountByStatus(Integer testCaseDeleteId) {
        return testCaseDeleteItemRepository.getTestCaseDeleteItemsCountByStatus(testCaseDeleteId);
    }

    private void delete(TestCaseDeleteItemProjectionDTO testCaseDeleteItem) {
        // The status is re-read here rather than taken from the loaded projection, so a cancel
        // written after the list was loaded still stops this item.
        if(isTestCaseDeleteItemCanceled(testCaseDeleteItem.getId())){
            return;
        }
        setStartStatus(testCaseDeleteItem.getId());

        // If delete throws rather than returning an invalid result, setDoneStatus is not reached
        // and the item stays IN_PROGRESS.
        ServiceResult<Void> deleteResult = testCaseDeleteService.delete(testCaseDeleteItem.getTestCaseId());
        setDoneStatus(testCaseDeleteItem.getId(), deleteResult);
    }

    private void setStartStatus(Integer testCaseDeleteItemId){
        TestCaseDeleteItemDTO testCaseDeleteItem = new TestCaseDeleteItemDTO();
        testCaseDeleteItem.setId(testCaseDeleteItemId);
        testCaseDeleteItem.setStatus(TestCaseDeleteItemStatus.IN_PROGRESS);
        testCaseDeleteItem.setStartedAt(DateUtils.getCurrentUTCDate());
        testCaseDeleteItemRepository.updateItem(testCaseDeleteItem);
    }

    private void setDoneStatus(Integer testCaseDeleteItemId, ServiceResult<Void> deleteResult){
        TestCaseDeleteItemDTO testCaseDeleteItem = new TestCaseDeleteItemDTO();
        testCaseDeleteItem.setId(testCaseDeleteItemId);
        // An invalid result marks the item ERROR instead of throwing, so the loop goes on to the
        // next item.
        testCaseDeleteItem.setStatus(deleteResult.isValid() ? TestCaseDeleteItemStatus.SUCCESS : TestCaseDeleteItemStatus.ERROR);
        testCaseDeleteItem.setFinishedAt(DateUtils.getCurrentUTCDate());
        testCaseDeleteItemRepository.updateItem(testCaseDeleteItem);
    }

    private boolean isTestCaseDeleteItemCanceled(Integer id) {
        Optional<TestCaseDeleteItemStatus> status = testCaseDeleteItemRepository.getStatusByTestCaseDeleteItem(id);
        // An item with no stored row counts as not canceled and is processed.
        return status.map(s -> s.equals(TestCaseDeleteItemStatus.CANCELED)).orElse(false);
    }

    public void createTestCaseDeleteItems(Integer testCaseDeleteItemId, List<TestCaseProjectionDTO> testCases, TestCaseDeleteItemStatus status, String userKey) {
        testCaseDeleteItemRepository.createTestCaseDeleteItems(testCaseDeleteItemId, testCases, TestCaseDeleteItemStatus.QUEUED, getUserKey());
    }

    private String getUserKey() {
        // requireNonNull throws NullPointerException when the logged-in user lookup gives no
        // result, so items cannot be created without a user.
        return Objects.requireNonNull(loggedInUserService.getLoggedInUser().getResult()).getKey();
    }
}
