/*
 * Prepares the field maps of a bulk test case update so that append-mode collections keep what is
 * already stored. The stored labels, issue links, Confluence page links and custom field values
 * are fetched once for the whole batch and keyed by test case id. A single pass then runs each
 * input map through four stubbing steps, and each step merges the stored values into that map.
 * Custom field values are merged only when a property flag is on. Every input must have an "id"
 * whose string form parses as an integer. The maps are changed in place, and the same map objects
 * come back in the returned list.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueService;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.service.model.BulkCollectionUpdateMode;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Component;

/**
 * Holds no state besides the injected services and a property reader, so every call works only on
 * the list it is given.
 */
@Component
public class TestCaseBulkUpdateDataStubService {

    private final com.zaldaria.tm4j.core.label.service.LabelService labelService;
    private final IssueLinkService issueLinkService;
    private final ConfluencePageLinkService confluencePageLinkService;
    private final PropertyReader propertyReader;
    private final CustomFieldValueService customFieldValueService;

    @Inject
    public TestCaseBulkUpdateDataStubService(
            com.zaldaria.tm4j.core.label.service.LabelService labelService,
            IssueLinkService issueLinkService,
            ConfluencePageLinkService confluencePageLinkService, PropertyReader propertyReader,
            CustomFieldValueService customFieldValueService
    ) {
        this.propertyReader = propertyReader;
        this.customFieldValueService = customFieldValueService;
        this.labelService = labelService;
        this.issueLinkService = issueLinkService;
        this.confluencePageLinkService = confluencePageLinkService;
    }

    /**
     * Returns a list with the same size and order as the input. The four lookups run before the
     * stream, so each backing service is queried at most once per batch. The label and link
     * lookups return empty multimaps without querying when no entry uses append mode for that
     * collection.
     */
    public List<Map<String, Object>> stubInputsWithSavedDataForAppendMode(List<Map<String, Object>> testCasesFields) {
        ListMultimap<Integer, String> labelsGroupedByTestCase = getLabelsGroupedByTestCaseForAppendMode(testCasesFields);
        ListMultimap<Integer, Map<String, Object>> issueLinksGroupedByTestCase = getIssueLinksGroupedByTestCaseForAppendMode(testCasesFields);
        ListMultimap<Integer, Map<String, Object>> confluencePageLinksGroupedByTestCase = getConfluencePageLinksGroupedByTestCaseForAppendMode(testCasesFields);

        Map<Integer, List<CustomFieldValueProjectionDTO>> customFieldValuesGroupedByTestCase = getCustomFieldValuesGroupedByTestCase(testCasesFields);

        // Each step only touches its own keys ("labels", "issueLinks"/"traceLinks",
        // "confluencePageLinks", "customFieldValues") and returns the same map it was given.
        return testCasesFields.stream()
                .map(input -> stubInputWithSavedLabels(labelsGroupedByTestCase, input))
                .map(input -> stubInputWithSavedIssueLinks(issueLinksGroupedByTestCase, input))
                .map(input -> stubInputWithConfluencePages(confluencePageLinksGroupedByTestCase, input))
                .map(input -> stubInputWithCustomFieldValues(customFieldValuesGroupedByTestCase, input))
                .collect(Collectors.toList());
    }

    /**
     * Changes the map only when "customFieldValues" is present and non-null and the flag is on;
     * otherwise the map is returned untouched. Unlike the label and link steps, this runs
     * regardless of any edition mode, and customFieldValueService does the actual merging.
     */
    private Map<String, Object> stubInputWithCustomFieldValues(
            Map<Integer, List<CustomFieldValueProjectionDTO>> customFieldValuesGroupedByTestCase,
            Map<String, Object> testCaseFields
    ) {
        if (testCaseFields.containsKey("customFieldValues") && testCaseFields.get("customFieldValues") != null &&
                shouldFetchCustomFieldValuesFeatureFlag()) {
            // The id is parsed from its string form, so an Integer 42 and a String "42" both give
            // 42; a non-numeric id throws NumberFormatException.
            Integer testCaseId = Integer.valueOf(testCaseFields.get("id").toString());

            // A test case with no stored values merges against an empty list.
            List<CustomFieldValueProjectionDTO> previousTestCaseValues = customFieldValuesGroupedByTestCase
                    .getOrDefault(testCaseId, Collections.emptyList());

            List<Map<String, Object>> newCustomFieldValues = (List<Map<String, Object>>) testCaseFields.get("customFieldValues");
            List<Map<String, ?>> mergedCustomFieldValues = customFieldValueService
                    .mergeCustomFieldValuesWithPreviousValues(previousTestCaseValues, newCustomFieldValues);
            testCaseFields.put("customFieldValues", mergedCustomFieldValues);
            return testCaseFields;
        } else {
            return testCaseFields;
        }
    }

    /**
     * When the flag is on, this fetches stored values for every test case in the batch, not only
     * append-mode ones. When the flag is off it returns an empty immutable map without querying.
     */
    private Map<Integer, List<CustomFieldValueProjectionDTO>> getCustomFieldValuesGroupedByTestCase(List<Map<String, Object>> testCasesFields) {
        if (!shouldFetchCustomFieldValuesFeatureFlag()) {
            return ImmutableMap.of();
        }

        List<Integer> testCaseIds = testCasesFields.stream()
                .map(testCaseFields -> Integer.valueOf(testCaseFields.get("id").toString()))
                .collect(Collectors.toList());

        return customFieldValueService.findByTestCaseIds(testCaseIds);
    }

    /**
     * false is passed as the fallback, so custom field merging stays off unless the property is
     * set.
     */
    private boolean shouldFetchCustomFieldValuesFeatureFlag() {
        return propertyReader.readBooleanProperty(
                "editTestCasesInBulk.fetchCustomFieldValuesOnBackend", false);
    }

    private ListMultimap<Integer, Map<String, Object>> getConfluencePageLinksGroupedByTestCaseForAppendMode(List<Map<String, Object>> testCasesFields) {
        // Only entries whose "confluencePageLinksEditionMode" equals the append value are queried.
        List<Integer> testCaseIdsWithAppendedConfluencePageLinks = getTestCaseIdsWithInputsInAppendMode(testCasesFields, "confluencePageLinksEditionMode");
        if (testCaseIdsWithAppendedConfluencePageLinks.isEmpty()) {
            return ImmutableListMultimap.of();
        }
        return confluencePageLinkService
                .getConfluencePageLinkIdAndIssueIdGroupedByTestCaseIds(testCaseIdsWithAppendedConfluencePageLinks);
    }

    /**
     * Test cases absent from the multimap (replace mode, or no saved links) are left unchanged.
     * Otherwise the saved links come first, followed by the new links whose pageId is not among
     * the saved ones. Example: saved pageIds [10, 11] and new [11, 12] give saved 10, saved 11,
     * new 12. A missing or null "confluencePageLinks" counts as empty, so the result is the saved
     * links alone.
     */
    private Map<String, Object> stubInputWithConfluencePages(
            ListMultimap<Integer, Map<String, Object>> confluencePageLinksGroupedByTestCase,
            Map<String, Object> updatedTestCaseFields
    ) {
        Integer testCaseId = Integer.valueOf(updatedTestCaseFields.get("id").toString());

        if (confluencePageLinksGroupedByTestCase.keySet().contains(testCaseId)) {
            List<Map<String, Object>> savedConfluencePageLinksFields =
                    confluencePageLinksGroupedByTestCase.get(testCaseId);

            // Duplicates are found with equals on the pageId objects, so a saved and a new pageId
            // match only when they have the same type and value. Repeats within the new links
            // themselves are not removed.
            List<Object> savedConfluencePageLinksConfluencePageIds = savedConfluencePageLinksFields.stream()
                    .map(it -> it.get("pageId"))
                    .collect(Collectors.toList());

            List<Map<String, Object>> newConfluencePageLinksConfluencePageIds =
                    (List<Map<String, Object>>) Optional.ofNullable(updatedTestCaseFields.get("confluencePageLinks"))
                    .orElse(Collections.emptyList());

            Stream<Map<String, Object>> newConfluencePageLinksWithoutDuplicatedConfluencePageIds =
                    newConfluencePageLinksConfluencePageIds.stream().
                    filter(newConfluencePageLink -> !(savedConfluencePageLinksConfluencePageIds
                            .contains(newConfluencePageLink.get("pageId"))));

            List<Map<String, Object>> mergedConfluencePageLinks =
                    Stream.concat(savedConfluencePageLinksFields.stream(),
                    newConfluencePageLinksWithoutDuplicatedConfluencePageIds)
                            .collect(Collectors.toList());

            updatedTestCaseFields.put("confluencePageLinks", mergedConfluencePageLinks);
        }

        return updatedTestCaseFields;
    }

    private ListMultimap<Integer, Map<String, Object>> getIssueLinksGroupedByTestCaseForAppendMode(
            List<Map<String, Object>> testCasesFields) {

        // Only entries whose "issueLinksEditionMode" equals the append value are queried for
        // stored links.
        List<Integer> testCaseIdsWithAppendedIssueLinks = getTestCaseIdsWithInputsInAppendMode(testCasesFields,
                "issueLinksEditionMode");
        if (testCaseIdsWithAppendedIssueLinks.isEmpty()) {
            return ImmutableListMultimap.of();
        }
        return issueLinkService.getIssueLinkIdAndIssueIdGroupedByTestCaseIds(testCaseIdsWithAppendedIssueLinks);
    }

    private ListMultimap<Integer, String> getLabelsGroupedByTestCaseForAppendMode(
            List<Map<String, Object>> testCasesFields) {
        // Only entries whose "labelsEditionMode" equals the append value are queried for stored
        // labels.
        List<Integer> testCaseIdsWithAppendedLabels =
                getTestCaseIdsWithInputsInAppendMode(testCasesFields, "labelsEditionMode");
        if (testCaseIdsWithAppendedLabels.isEmpty()) {
            return ImmutableListMultimap.of();
        }
        return labelService.getLabelsGroupedByTestCase(testCaseIdsWithAppendedLabels);
    }

    /**
     * Ids come back in input order, and an id repeated in the input is repeated here.
     */
    private List<Integer> getTestCaseIdsWithInputsInAppendMode(
            List<Map<String, Object>> testCasesFields,
            String fieldName) {
        return testCasesFields.stream()
                .filter(testCaseFields -> this.fieldHasAppendMode(testCaseFields, fieldName))
                .map(testCaseFields -> Integer.valueOf(testCaseFields.get("id").toString()))
                .collect(Collectors.toList());
    }

    /**
     * A missing mode key falls back to REPLACE, so only an explicit append value selects append
     * mode. The value is cast to String, so a non-String value throws ClassCastException.
     */
    private boolean fieldHasAppendMode(Map<String, Object> testCaseFields, String fieldName) {
        String labelsEditionMode = (String) testCaseFields.getOrDefault(fieldName,
                BulkCollectionUpdateMode.REPLACE.value());
        return labelsEditionMode.equals(BulkCollectionUpdateMode.APPEND.value());
    }

    /**
     * Whenever "issueLinks" is present, in any mode, its value moves to "traceLinks" and
     * "issueLinks" is removed. In replace mode the new list is passed through as is, including a
     * null. Maps without "issueLinks" are left unchanged.
     */
    private Map<String, Object> stubInputWithSavedIssueLinks(
            ListMultimap<Integer, Map<String, Object>> issueLinksGroupedByTestCase,
            Map<String, Object> testCaseFields) {

        Integer testCaseId = Integer.valueOf(testCaseFields.get("id").toString());

        if (testCaseFields.containsKey("issueLinks")) {
            List<Map<String, Object>> newIssueLinks = (List<Map<String, Object>>) testCaseFields.get("issueLinks");

            // A Guava multimap contains a key only when that key has at least one value. So an
            // append-mode test case with no saved links takes the else branch.
            if (issueLinksGroupedByTestCase.containsKey(testCaseId)) {
                List<Map<String, Object>> mergedIssueLinks =
                        mergeCurrentAndNewIssueLinks(issueLinksGroupedByTestCase, testCaseId, newIssueLinks);

                testCaseFields.put("traceLinks", mergedIssueLinks);
            } else {
                testCaseFields.put("traceLinks", newIssueLinks);
            }

            testCaseFields.remove("issueLinks");
        }

        return testCaseFields;
    }

    /**
     * Puts the saved links first, then the new links whose issueId is not already saved; a null
     * new list counts as empty. Example: saved issueIds [5] and new [5, 7] give the saved 5 entry
     * followed by the new 7 entry.
     */
    @NotNull
    private List<Map<String, Object>> mergeCurrentAndNewIssueLinks(
            ListMultimap<Integer, Map<String, Object>> issueLinksGroupedByTestCase, Integer testCaseId,
            List<Map<String, Object>> newIssueLinks) {

        List<Map<String, Object>> savedIssueLinksFields =
                issueLinksGroupedByTestCase.get(testCaseId);

        List<Object> savedIssueLinksIssueIds = savedIssueLinksFields.stream()
                .map(it -> it.get("issueId"))
                .collect(Collectors.toList());

        Stream<Map<String, Object>> newIssueLinksWithoutDuplicatedIssueIds =
                Optional.ofNullable(newIssueLinks).orElse(Collections.emptyList()).stream()
                .filter(newIssueLink -> !(savedIssueLinksIssueIds
                        .contains(newIssueLink.get("issueId"))));

        return Stream.concat(savedIssueLinksFields.stream(),
                newIssueLinksWithoutDuplicatedIssueIds)
                .collect(Collectors.toList());
    }

    /**
     * Appends new labels after the saved ones. distinct keeps the first occurrence and drops
     * repeats within the new labels too. Example: saved ["a","b"] and new ["b","c","c"] give
     * ["a","b","c"]. A missing or null "labels" leaves just the saved labels. Test cases with no
     * saved labels, or not in append mode, are left unchanged.
     */
    private Map<String, Object> stubInputWithSavedLabels(
            ListMultimap<Integer, String> labelsGroupedByTestCase,
            Map<String, Object> testCaseFields) {

        Integer testCaseId = Integer.valueOf(testCaseFields.get("id").toString());

        if (labelsGroupedByTestCase.keySet().contains(testCaseId)) {
            List<String> savedLabels = labelsGroupedByTestCase.get(testCaseId);
            List<String> newLabels =
                    (List<String>) Optional.ofNullable(testCaseFields.get("labels"))
                    .orElse(Collections.emptyList());

            List<String> mergedLabels = Stream.concat(savedLabels.stream(), newLabels.stream())
                    .distinct()
                    .collect(Collectors.toList());

            testCaseFields.put("labels", mergedLabels);
        }

        return testCaseFields;
    }
}
