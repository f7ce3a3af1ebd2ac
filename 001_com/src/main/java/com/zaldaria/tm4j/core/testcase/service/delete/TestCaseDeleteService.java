/*
 * Permanently deletes a test case together with all of its versions. The repository returns every
 * version, and their IDs drive a series of facade calls that remove change history, labels, custom
 * field values, trace links, Confluence links, parameters, test data, single executions,
 * attachments and comments. After those come the test case rows and finally the test scripts.
 * Deletion is refused unless the versions pass the archived check, and any exception on the way is
 * logged and reported as an invalid result rather than thrown.
 */
package com.zaldaria.tm4j.core.testcase.service.delete;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.comment.CommentFacade;
import com.zaldaria.tm4j.core.confluencepagelink.service.ConfluenceLinkService;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.core.label.LabelFacade;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;
import com.zaldaria.tm4j.core.testcaseparameter.TestCaseParameterFacade;
import com.zaldaria.tm4j.core.testdata.TestDataFacade;
import com.zaldaria.tm4j.core.testexecution.TestExecutionFacade;
import com.zaldaria.tm4j.core.testscript.TestScriptFacade;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;
import com.atlassian.extras.common.log.Logger;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseDeleteService {

    /**
     * Static logger shared by all instances, used only on the failure path of delete.
     */
    private static final Logger.Log logger = LogUtils.getLog(TestCaseDeleteService.class);

    private final TestCaseRepository testCaseRepository;
    private final ChangeHistoryFacade changeHistoryFacade;
    private final TestScriptFacade testScriptFacade;
    private final LabelFacade labelFacade;
    private final CustomFieldValueFacade customFieldValueFacade;
    private final TraceLinkFacade traceLinkFacade;
    private final CommentFacade commentFacade;
    private final AttachmentFacade attachmentFacade;
    private final TestDataFacade testDataFacade;
    private final TestCaseParameterFacade testCaseParameterFacade;
    private final TestExecutionFacade testExecutionFacade;
    private final ConfluenceLinkService confluenceLinkService;


    @Inject
    public TestCaseDeleteService(TestCaseRepository testCaseRepository,
                                 ChangeHistoryFacade changeHistoryFacade,
                                 TestScriptFacade testScriptFacade,
                                 LabelFacade labelFacade,
                                 CustomFieldValueFacade customFieldValueFacade,
                                 TraceLinkFacade traceLinkFacade,
                                 CommentFacade commentFacade,
                                 AttachmentFacade attachmentFacade,
                                 TestDataFacade testDataFacade,
                                 TestCaseParameterFacade testCaseParameterFacade,
                                 TestExecutionFacade testExecutionFacade,
                                 ConfluenceLinkService confluenceLinkService) {
        this.testCaseRepository = testCaseRepository;
        this.changeHistoryFacade = changeHistoryFacade;
        this.testScriptFacade = testScriptFacade;
        this.labelFacade = labelFacade;
        this.customFieldValueFacade = customFieldValueFacade;
        this.traceLinkFacade = traceLinkFacade;
        this.commentFacade = commentFacade;
        this.attachmentFacade = attachmentFacade;
        this.testDataFacade = testDataFacade;
        this.testCaseParameterFacade = testCaseParameterFacade;
        this.testExecutionFacade = testExecutionFacade;
        this.confluenceLinkService = confluenceLinkService;
    }

    /**
     * Returns an empty successful result on completion. Both a failed archived check and any
     * thrown exception return an invalid validation result whose message names the IDs involved.
     */
    public ServiceResult<Void> delete(Integer testCaseId) {
        try {
            List<TestCaseProjectionDTO> testCases = testCaseRepository.getTestCaseVersions(testCaseId);
            // Holds the IDs of all versions, not only the given one, so the records of every
            // version are targeted by the calls below.
            List<Integer> testCaseIds = testCases.stream().map(TestCaseProjectionDTO::getId).collect(Collectors.toList());
            // Deletion proceeds when some version is archived, unless the latest version is still
            // active.
            if (!isTestCaseArchived(testCases)) {
                return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("test cases are not archived %s", testCaseIds)));
            }
            // Dependent records are removed through their facades before deleteByIds removes the
            // test case rows themselves.
            changeHistoryFacade.deleteAllByTestCaseIds(testCaseIds);
            labelFacade.deleteTestCaseLabels(testCaseIds);
            customFieldValueFacade.deleteByTestCaseIds(testCaseIds);
            traceLinkFacade.deleteTraceLinksByTestCaseIds(testCaseIds);
            confluenceLinkService.deleteConfluenceLinksByTestCaseIds(testCaseIds);

            testCaseParameterFacade.deleteDeleteTestCaseParametersByTestCaseIds(testCaseIds);
            testDataFacade.deleteTestDataByTestCaseIds(testCaseIds);
            testExecutionFacade.deleteSingleTestExecutionsByTestCaseId(testCaseIds);
            attachmentFacade.deleteAttachmentByTestCaseIds(testCaseIds);
            commentFacade.deleteCommentsByTestCaseIds(testCaseIds);
            testCaseRepository.deleteByIds(testCaseIds);
            // Test script removal takes the full projection list rather than IDs, and it runs
            // last, after the test case rows are deleted.
            testScriptFacade.deleteTestScript(testCases);
        } catch (Exception exception) {
            logger.error("error while deleting testCases id" + testCaseId, exception);
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("error while test case were deleted %s", testCaseId)));
        }

        return DefaultServiceResult.build();
    }

    /**
     * Counts the versions whose archived flag is true and checks whether any version is both
     * marked latest and not archived. Versions v1 archived and v2 latest archived give a count of
     * 2 and no active latest, so the result is true. Versions v1 archived and v2 latest active
     * give a count of 1 but an active latest, so the result is false. A list with no archived
     * version gives a count of 0 and false.
     */
    private boolean isTestCaseArchived(List<TestCaseProjectionDTO> testCases) {
        long archivedTestCasesCount = testCases.stream().filter(TestCaseProjectionDTO::getArchived).count();
        boolean latestVersionActive = testCases.stream()
                .anyMatch(testCase -> Boolean.TRUE.equals(testCase.getLatestVersion()) && !testCase.getArchived());
        return archivedTestCasesCount > 0 && !latestVersionActive;
    }


}
