/*
 * Pulls attachment ids out of HTML rich-text fields of exported entities and appends them, each
 * paired with the entity's project id, to a list the caller owns. Each public method picks the
 * text fields of one entity kind and passes them, with that entity's project id, to one private
 * helper. The helper parses each field with Jsoup, reads the src of every img element and keeps
 * the numeric id from sources that match the attachment image path. Nothing is returned, so
 * repeated calls over many entities build one combined list.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CommentProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CompleteChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CompleteTestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueWithTypeProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.StepWithTestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionExportProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.core.attachment.dto.AttachmentProjectIdDTO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.springframework.stereotype.Component;

@Component
class RichTextAttachmentLinkExtractor {
    /**
     * The id is the digit run that ends the src. find() lets any prefix come before the path, but
     * the $ anchor rejects a src with anything after the digits. For example,
     * "/jira/rest/tests/1.0/attachment/image/42" gives group 1 as "42", while the same path ending
     * in "42?size=2" gives no match.
     */
    private static final Pattern PATTERN = Pattern.compile("/rest/tests/1\\.0/attachment/image/(\\d+)$");

    public void extractFromTestCase(CompleteTestCaseProjectionDTO testCase, List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        // Objective and precondition are scanned in that order, and the project id is widened with
        // longValue() to the Long the helper takes.
        extractRichTextAttachmentIds(Arrays.asList(testCase.getObjective(), testCase.getPrecondition()), testCase.getProjectId().longValue(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromTestCycle(TestCycleProjectionDTO testCycle, List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Collections.singletonList(testCycle.getDescription()), testCycle.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromTestPlan(TestPlanProjectionDTO testPlan, List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Collections.singletonList(testPlan.getObjective()), testPlan.getProjectId().longValue(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromCustomFieldValue(CustomFieldValueWithTypeProjectionDTO customFieldValue,
                                            List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {

        // Only multi-line text values are scanned, and values of any other type add nothing. The
        // type arrives as a string and is compared with the enum constant's name.
        if (!customFieldValue.getCustomFieldType().equals(CustomFieldEntity.CustomFieldType.MULTI_LINE_TEXT.name())) {
            return;
        }

        extractRichTextAttachmentIds(Collections.singletonList(customFieldValue.getStringValue()), customFieldValue.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromTestExecutionStep(TestExecutionStepProjectionDTO testExecutionStep,
                                             List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {

        // All four step texts are scanned, so an image that appears in both the expected and the
        // actual result is added twice.
        extractRichTextAttachmentIds(
            Arrays.asList(testExecutionStep.getDescription(),
                testExecutionStep.getTestData(),
                testExecutionStep.getExpectedResult(),
                testExecutionStep.getActualResult()),
            testExecutionStep.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromStep(StepWithTestCaseProjectionDTO step, List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Arrays.asList(step.getDescription(), step.getExpectedResult(), step.getTestData()), step.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromTestExecution(TestExecutionExportProjectionDTO testExecution,
                                         List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Collections.singletonList(testExecution.getComment()), testExecution.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromChangeHistoryItem(CompleteChangeHistoryItemProjectionDTO changeHistoryItem,
                                             List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Arrays.asList(changeHistoryItem.getOriginalValue(), changeHistoryItem.getNewValue()),
            changeHistoryItem.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    public void extractFromComment(CommentProjectionDTO comment, List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {
        extractRichTextAttachmentIds(Collections.singletonList(comment.getBody()), comment.getProjectId(),
            richTextAttachmentIdProjectIdList);
    }

    /**
     * Null fields are skipped, and a field with no matching img adds nothing, so an entity without
     * rich-text images leaves the list unchanged. Ids are appended in field order, then in
     * document order of the img elements within each field. Nothing is checked against entries
     * already in the list, so duplicates are kept.
     */
    private void extractRichTextAttachmentIds(List<String> richTextFields, Long projectId,
                                              List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList) {

        richTextFields.stream()
            .filter(Objects::nonNull)
            .map(richText -> Jsoup.parse(richText).select("img").stream().map(img -> {
                // Jsoup returns an empty string for an img without a src, and an empty string
                // never matches the pattern.
                String src = img.attr("src");
                Matcher matcher = PATTERN.matcher(src);

                if (matcher.find()) {
                    // A digit run beyond the int range makes Integer.valueOf throw
                    // NumberFormatException, which ends the whole extraction call.
                    return Integer.valueOf(matcher.group(1));
                }
                // A non-matching source maps to null and is dropped by the filter that follows.
                return null;
            })
                .filter(Objects::nonNull)
                .collect(Collectors.toList()))
            .flatMap(Collection::stream)
            .map(attachmentId -> new AttachmentProjectIdDTO(attachmentId, projectId))
            .forEach(richTextAttachmentIdProjectIdList::add);
    }

}
