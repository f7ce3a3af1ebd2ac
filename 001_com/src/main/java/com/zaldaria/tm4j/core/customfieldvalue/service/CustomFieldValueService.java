/*
 * Reads custom field values for projects, test cycles and test cases, and merges stored values
 * with newly submitted ones. Project reads pass straight through to the repository as iterators.
 * Cycle and case reads group values by owning entity id and keep one value per custom field in
 * each group, the one with the highest id. The merge turns stored values into field maps and joins
 * them with the new maps. It drops stored ones whose custom field appears in the new set and
 * copies stored ids onto new maps with a matching custom field.
 */
package com.zaldaria.tm4j.core.customfieldvalue.service;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueWithTypeProjectionDTO;
import com.zaldaria.tm4j.core.customfieldvalue.repository.CustomFieldValueRepository;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueService {

    private final CustomFieldValueRepository customFieldValueRepository;

    @Inject
    public CustomFieldValueService(CustomFieldValueRepository customFieldValueRepository) {
        this.customFieldValueRepository = customFieldValueRepository;
    }

    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds) {
        return customFieldValueRepository.getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(projectIds);
    }

    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds, Integer chunkSize) {
        return customFieldValueRepository.getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(projectIds, chunkSize);
    }

    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldMultiLineValuesIgnoringFolderCustomFields(List<Integer> projectIds) {
        return customFieldValueRepository.getCustomFieldMultiLineValuesIgnoringFolderCustomFields(projectIds);
    }

    /**
     * The result maps each test cycle id to its deduplicated values; cycles with no values are
     * absent from the map rather than mapped to an empty list.
     */
    public Map<Integer, List<CustomFieldValueProjectionDTO>> findByTestCycleIds(List<Integer> testCycleIds) {
        return groupByIdAndTakeCustomFieldValueWithHighestId(
                customFieldValueRepository.findByTestCycleIds(testCycleIds),
                CustomFieldValueProjectionDTO::getTestCycleId
        );
    }

    private Map<Integer, List<CustomFieldValueProjectionDTO>> groupByIdAndTakeCustomFieldValueWithHighestId(List<CustomFieldValueProjectionDTO> customFieldValues, Function<CustomFieldValueProjectionDTO, Integer> groupById) {
        // groupingBy throws NullPointerException when the key function returns null, so every
        // value read here must carry the entity id used for grouping.
        Map<Integer, List<CustomFieldValueProjectionDTO>> valuesByEntityIds = customFieldValues.stream().collect(Collectors.groupingBy(groupById));

        // Each group is replaced in place with its deduplicated list; only values change, and no
        // keys are added or removed.
        valuesByEntityIds.forEach((entityId, valuesWithDuplicates) ->
                valuesByEntityIds.replace(
                        entityId,
                        filterOutDuplicatedValuesKeepingOneWithHighestId(valuesWithDuplicates)
                )
        );

        return valuesByEntityIds;
    }

    public Map<Integer, List<CustomFieldValueProjectionDTO>> findByTestCaseIds(List<Integer> testCaseIds) {
        return groupByIdAndTakeCustomFieldValueWithHighestId(
                customFieldValueRepository.findByTestCaseIds(testCaseIds),
                CustomFieldValueProjectionDTO::getTestCaseId
        );
    }

    /**
     * For example, one cycle's values {id 3, field 7}, {id 9, field 7} and {id 5, field 8} become
     * {id 9, field 7} and {id 5, field 8}.
     */
    private List<CustomFieldValueProjectionDTO> filterOutDuplicatedValuesKeepingOneWithHighestId(List<CustomFieldValueProjectionDTO> customFieldValuesWithDuplicatedCustomFieldIds) {
        // The returned list follows the grouping map's iteration order, not the input order.
        return customFieldValuesWithDuplicatedCustomFieldIds.stream()
                .collect(groupBySameCustomFieldIds())
                .values()
                .stream()
                .map(this::getHighestId)
                .collect(Collectors.toList());
    }

    private Collector<CustomFieldValueProjectionDTO, ?, Map<Integer, List<CustomFieldValueProjectionDTO>>> groupBySameCustomFieldIds() {
        // Like the entity grouping, this throws NullPointerException for a value whose custom
        // field id is null.
        return Collectors.groupingBy(CustomFieldValueProjectionDTO::getCustomFieldId);
    }

    private CustomFieldValueProjectionDTO getHighestId(List<CustomFieldValueProjectionDTO> withSameCustomFieldIds) {
        // get() cannot fail because groupingBy never yields an empty group; comparingInt unboxes
        // each id, so a null id throws NullPointerException.
        return withSameCustomFieldIds.stream().max(Comparator.comparingInt(CustomFieldValueProjectionDTO::getId)).get();
    }

    public List<Map<String, ?>> mergeCustomFieldValuesWithPreviousValues(
            List<CustomFieldValueProjectionDTO> previousCustomFieldValues,
            List<Map<String, Object>> newCustomFieldValues) {

        // Stored values that fail hasValue are left out, so they never reappear in the merged
        // result; the rest become field maps.
        List<Map<String, ?>> previousCustomFieldValuesAsMap = previousCustomFieldValues
                .stream()
                .filter(CustomFieldValueProjectionDTO::hasValue)
                .map(CustomFieldValueProjectionDTO::asCustomFieldValuesFieldsMap)
                .collect(Collectors.toList());

        // Kept stored values come first, then every new value. For example, stored fields 1 and 2
        // with new field 2 yields stored 1, then new 2 carrying stored 2's id.
        return Stream.concat(
                previousCustomFieldValuesWithoutNewValues(newCustomFieldValues, previousCustomFieldValuesAsMap),
                newValuesWithCustomFieldValueIdFilledIn(previousCustomFieldValues, newCustomFieldValues)
        ).collect(Collectors.toList());
    }

    private Stream<Map<String, Object>> newValuesWithCustomFieldValueIdFilledIn(List<CustomFieldValueProjectionDTO> previousCustomFieldValues, List<Map<String, Object>> newCustomFieldValuesAsFields) {
        // peek runs only when the concatenated stream is collected, and it changes the caller's
        // new-value maps in place.
        return newCustomFieldValuesAsFields.stream()
                .peek(customFieldValue -> fillInCustomFieldValueId(previousCustomFieldValues, customFieldValue));
    }

    private void fillInCustomFieldValueId(List<CustomFieldValueProjectionDTO> previousCustomFieldValues, Map<String, Object> customFieldValueAsFields) {
        // The cast expects an Integer or null; any other type throws ClassCastException, and a
        // null id matches no stored value.
        Integer customFieldId = (Integer) customFieldValueAsFields.get("customFieldId");

        // If several stored values share the custom field id, any one of them may be picked, not
        // necessarily the one with the highest id.
        Optional<CustomFieldValueProjectionDTO> matchedPreviousValue = previousCustomFieldValues.stream()
                .filter(previousValue -> previousValue.getCustomFieldId().equals(customFieldId))
                .findAny();

        // With no match, the map gets no id key and stays a new value; with a match, any id
        // already in the map is overwritten.
        matchedPreviousValue.map(CustomFieldValueProjectionDTO::getId)
                .ifPresent(customFieldValueId -> customFieldValueAsFields.put("id", customFieldValueId));
    }

    private Stream<Map<String, ?>> previousCustomFieldValuesWithoutNewValues(
            List<Map<String, Object>> newCustomFieldValues,
            List<Map<String, ?>> previousCustomFieldValuesAsMap) {

        // A stored value survives only if no new value has the same customFieldId.
        return previousCustomFieldValuesAsMap
                .stream()
                .filter(customFieldValuesNotAvailableInNewValues(newCustomFieldValues));
    }

    private Predicate<Map<String, ?>> customFieldValuesNotAvailableInNewValues(List<Map<String, Object>> providedCustomFieldValues) {
        return previousValue -> {
            Predicate<Map<String, Object>> isPresentInNewValues = providedValue -> {
                Object providedValueCustomFieldValue = providedValue.get("customFieldId");
                Object previousValueCustomFieldValue = previousValue.get("customFieldId");

                // equals is called on the new map's customFieldId, so a new map without that key
                // throws NullPointerException. Matching uses Object.equals, so an Integer 5 and a
                // Long 5 do not match.
                return providedValueCustomFieldValue.equals(previousValueCustomFieldValue);
            };

            // noneMatch on an empty list is true, so with no new values every kept stored value
            // stays in the result.
            return providedCustomFieldValues.stream().noneMatch(isPresentInNewValues);
        };
    }

}
