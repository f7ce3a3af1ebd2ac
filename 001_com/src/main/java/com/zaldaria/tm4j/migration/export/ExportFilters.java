/*
 * Exports saved filters of the selected projects as FilterMigrationEntry rows for the FILTER file,
 * rewriting the ids inside each query string into cloud ids. It extends AbstractCsvExport with a
 * FilterMappingDto. getChunkData builds that DTO from a list of filters: it gathers the coverage
 * issue ids into a CloudIdMapper and loads the ids of USER_LIST custom fields.
 * convertToMigrationEntry uses the DTO to rewrite the query in three regex passes: user list and
 * owner clauses, then coverage, then components. A null or empty query is rejected.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.FilterProjectionDTO;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.core.filter.service.FilterGetService;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.FilterMigrationEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportFilters extends AbstractCsvExport<FilterProjectionDTO, FilterMigrationEntry, FilterMappingDto> {

    /**
     * Group 1 is the field name and group 2 the list. The lazy .+? in all three patterns stops at
     * the first closing parenthesis. Lists are split on a comma plus one space, so items separated
     * any other way stay as one token.
     */
    private final static Pattern userListFieldPattern = Pattern.compile("(CF_\\d+|owner) IN \\((.+?)\\)");
    private final static Pattern componentFieldPattern = Pattern.compile("componentId IN \\((.+?)\\)");
    private final static Pattern coverageFieldPattern = Pattern.compile("coverage IN \\((.+?)\\)");

    private final FilterGetService filterGetService;

    private final CustomFieldService customFieldService;

    @Inject
    public ExportFilters(FilterGetService filterGetService, CustomFieldService customFieldService) {
        this.filterGetService = filterGetService;
        this.customFieldService = customFieldService;
    }

    @Override
    Iterator<FilterProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return filterGetService.getFiltersByProjectId(projectIds, chunkSize);
    }

    @Override
    FilterMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, FilterProjectionDTO dto, FilterMappingDto filterMappingDTO) throws MigrationValidationError {
        if (dto.getQuery() == null || dto.getQuery().equals("")) {
            throw new MigrationValidationError("Empty query in filter", false);
        }
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dto.getProjectId().intValue());
        return new FilterMigrationEntry(
            cloudProjectId,
            exportData.getCloudUserFromMapping(dto.getOwner()),
            dto.getName(),
            dto.isPublic(),
            mapToCloudIds(dto.getQuery(), exportData, filterMappingDTO));
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.FILTER;
    }

    @Override
    Class<? extends FilterMigrationEntry> getType() {
        return FilterMigrationEntry.class;
    }

    /**
     * Only filters with a non-null query are scanned, and distinct coverage ids across all of them
     * go into one 'jira:issue' mapper. For example, 'coverage IN (10, NULL)' and 'coverage IN (10,
     * 11)' give [10, 11]. The USER_LIST ids are loaded again from CustomFieldService on each call.
     */
    @Override
    FilterMappingDto getChunkData(ExportData exportData, List<FilterProjectionDTO> serverData) {
        List<Integer> projectIds = exportData.getProjectIds();
        List<String> issueIds = serverData.stream()
            .filter(filter -> filter.getQuery() != null)
            .map(filter -> getIssueIds(filter.getQuery()))
            .flatMap(Collection::stream)
            .distinct()
            .collect(Collectors.toList());
        CloudIdMapper issueIdsMapper = exportData.createCloudIdMapper("jira:issue", issueIds);
        return new FilterMappingDto(getUserListCustomFieldIds(projectIds, exportData.getChunkSize()), issueIdsMapper);
    }

    private List<String> getIssueIds(String query) {
        // Every coverage clause of each query is read for ids; all clauses are rewritten through
        // the same mapper.
        Matcher mather = coverageFieldPattern.matcher(query);
        List<String> ids = new ArrayList<>();
        // The literal NULL is left out here; mapCoverageId writes it back unchanged instead of
        // mapping it.
        while (mather.find()) {
            Arrays.stream(mather.group(1).split(", "))
                .filter(coverageId -> !Objects.equals(coverageId, "NULL"))
                .forEach(ids::add);
        }
        return ids;
    }

    /**
     * Keeps the custom fields whose type string equals the USER_LIST enum name and returns their
     * ids as a set.
     */
    private Set<Integer> getUserListCustomFieldIds(List<Integer> projectIds, Integer chunkSize) {
        Iterator<CustomFieldProjectionDTO> customFields = customFieldService.getCustomFieldsByProjectIdsIgnoringFolderCustomFields(projectIds, chunkSize);
        return Sets.newHashSet(Iterators.transform(Iterators.filter(customFields, this::hasUserListType), CustomFieldProjectionDTO::getId));
    }

    private boolean hasUserListType(CustomFieldProjectionDTO dto) {
        return TQLConstants.CustomFieldType.USER_LIST.name().equals(dto.getType());
    }

    /**
     * The user list pass must stay first. Its callback reads offsets from originalQuery, and those
     * offsets only line up while the matcher runs over that same text.
     */
    private String mapToCloudIds(String originalQuery, ExportData exportData, FilterMappingDto filterMappingDTO) {
        String query = originalQuery;
        query = replaceQuery(query, userListFieldPattern, replaceUserListFieldFn(originalQuery, exportData, filterMappingDTO.getUserListCustomFieldIds()));
        query = replaceQuery(query, coverageFieldPattern, replaceCoverageFn(filterMappingDTO));
        query = replaceQuery(query, componentFieldPattern, replaceComponentFieldFn(exportData));

        return query;
    }

    /**
     * Returns the input unchanged when nothing matches. Otherwise the callback calls
     * appendReplacement once per match, and appendTail copies the text after the last match.
     */
    private String replaceQuery(String query, Pattern pattern, BiFunction<Matcher, StringBuffer, Void> replaceFunction) {
        Matcher matcher = pattern.matcher(query);
        if (matcher.find()) {
            StringBuffer sb = new StringBuffer();
            do {
                replaceFunction.apply(matcher, sb);
            } while (matcher.find());
            matcher.appendTail(sb);
            return sb.toString();
        }

        return query;
    }

    private BiFunction<Matcher, StringBuffer, Void> replaceUserListFieldFn(String query, ExportData exportData, Set<Integer> userListCustomFieldIds) {
        return (matcher, stringBuffer) -> {
            String fieldName = matcher.group(1);

            // Not user list field, skip to next match
            if (!isOwnerField(fieldName) && !isUserListCustomField(fieldName, userListCustomFieldIds)) {
                // A CF_ clause that is not a user list is written back verbatim. quoteReplacement
                // keeps a dollar sign or backslash from being read as a group reference.
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group()));
                return null;
            }

            String userList = query.substring(matcher.start(2), matcher.end(2));
            String mappedUserList = mapUserList(userList, exportData);
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(fieldName + " IN (" + mappedUserList + ")"));
            return null; // always return null because it is just for appending replacement in string buffer.
        };
    }

    /**
     * Each coverage id is replaced through the issue mapper from getChunkData, so 'coverage IN
     * (10, NULL)' becomes 'coverage IN (<mapped 10>, NULL)'.
     */
    private BiFunction<Matcher, StringBuffer, Void> replaceCoverageFn(FilterMappingDto filterMappingDTO) {
        return (matcher, stringBuffer) -> {
            String coverageIds = matcher.group(1);
            String coverageListMapped = Stream.of(coverageIds.split(", "))
                .map(coverageId -> mapCoverageId(coverageId, filterMappingDTO))
                .collect(Collectors.joining(", "));
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement("coverage IN (" + coverageListMapped + ")"));
            return null;
        };
    }

    private String mapCoverageId(String coverageId, FilterMappingDto filterMappingDTO) {
        return Objects.equals(coverageId, "NULL") ? "NULL" : filterMappingDTO.getIssueIdsMapper().mapId(coverageId);
    }

    private BiFunction<Matcher, StringBuffer, Void> replaceComponentFieldFn(ExportData exportData) {
        return (matcher, stringBuffer) -> {
            String componentIds = matcher.group(1);
            String componentListMapped = Stream.of(componentIds.split(", "))
                .map(componentId -> mapComponentId(componentId, exportData))
                .collect(Collectors.joining(", "));
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement("componentId IN (" + componentListMapped + ")"));
            return null;
        };
    }

    private String mapComponentId(String componentId, ExportData exportData) {
        return Objects.equals(componentId, "NULL") ? "NULL" : exportData.getCloudComponentId(componentId).toString();
    }

    private String mapUserList(String userList, ExportData exportData) {
        return Stream.of(userList.split(", "))
            .map(userKey -> mapUserKey(userKey, exportData))
            .collect(Collectors.joining(", "));
    }

    /**
     * A literal NULL becomes an empty Optional, so NULL is written back. A mapping that returns
     * null also ends as NULL, since Optional.map treats a null result as empty.
     */
    private String mapUserKey(String userKey, ExportData exportData) {
        return Optional.of(userKey)
            .filter(key -> !key.equals("NULL"))
            .map(exportData::getCloudUserFromMapping)
            .orElse("NULL");
    }

    private boolean isOwnerField(String fieldName) {
        return fieldName.equals("owner");
    }

    /**
     * CF_7 gives id 7, which is checked against the USER_LIST set. Digits beyond the int range
     * make Integer.valueOf throw NumberFormatException.
     */
    private boolean isUserListCustomField(String fieldName, Set<Integer> userListCustomFieldIds) {
        if (fieldName.startsWith("CF_")) {
            Integer customFieldId = Integer.valueOf(fieldName.substring(3));
            return userListCustomFieldIds.contains(customFieldId);
        }

        return false;
    }
}
