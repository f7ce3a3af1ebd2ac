/*
 * Exports field-level change history items of test cases, cycles and plans to the
 * CHANGE_HISTORY_ITEM file, rewriting values that refer to server objects. getChunkData is
 * overridden for each list of rows. It collects the issue keys found in issue fields, looks up
 * their server ids, and maps them to cloud ids in one CloudIdMapper batch. The resulting
 * key-to-cloud-id map is the issueMapping that convertToMigrationEntry receives. Each conversion
 * records rich-text attachment links, maps user keys and component names, translates issue keys
 * and replaces at-who span tags. A missing component or an unmapped issue key throws
 * MigrationValidationError.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CompleteChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.core.changehistoryitem.repository.ChangeHistoryItemRepository;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.google.common.collect.Iterators;
import com.briledex.testmanager.reportsimpl.jira.JiraDependenciesResolverImpl;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.ChangeHistoryItemMigrationEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ExportChangeHistoryItem
        extends AbstractCsvExport<CompleteChangeHistoryItemProjectionDTO, ChangeHistoryItemMigrationEntry, Map<String, String>> {

    private final ChangeHistoryItemRepository changeHistoryItemRepository;
    private final JiraDependenciesResolverImpl jiraDependenciesResolver;
    private final IssueManager issueManager;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportChangeHistoryItem(
            ChangeHistoryItemRepository changeHistoryItemRepository,
            JiraDependenciesResolverImpl jiraDependenciesResolver,
            IssueManager issueManager,
            RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.changeHistoryItemRepository = changeHistoryItemRepository;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.issueManager = issueManager;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<CompleteChangeHistoryItemProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // Order is test case items, then cycle items, then plan items, each read only after the
        // previous iterator is exhausted.
        return Iterators.concat(
            changeHistoryItemRepository.getIteratorChangeHistoryItemByProjectIdsForTestCase(projectIds, chunkSize),
            changeHistoryItemRepository.getIteratorChangeHistoryItemByProjectIdsForTestCycle(projectIds, chunkSize),
            changeHistoryItemRepository.getIteratorChangeHistoryItemByProjectIdsForTestPlan(projectIds, chunkSize)
        );
    }

    @Override
    ChangeHistoryItemMigrationEntry convertToMigrationEntry(ExportData exportData,
            ErrorReport errorReport, CompleteChangeHistoryItemProjectionDTO dto, Map<String, String> issueMapping)
            throws MigrationValidationError {

        // Runs on the unmodified dto before any value is rewritten, adding links to the export's
        // shared list.
        richTextAttachmentLinkExtractor.extractFromChangeHistoryItem(dto, exportData.getRichTextAttachmentIdProjectIdList());

        String originalValue = dto.getOriginalValue();
        String newValue = dto.getNewValue();

        // User values map to cloud users, and a null value stays null, meaning there was no user
        // on that side.
        if (isUserField(dto)) {
            originalValue = originalValue != null ? exportData.getCloudUserFromMapping(originalValue) : null;
            newValue = newValue != null ? exportData.getCloudUserFromMapping(newValue) : null;
        }

        // Component names are resolved from the dto's original values, and a blank name becomes
        // null.
        if (isComponentField(dto)) {
            originalValue = getCloudComponentIdAsString(exportData, dto.getProjectId(), dto.getOriginalValue(), dto.getId());
            newValue = getCloudComponentIdAsString(exportData, dto.getProjectId(), dto.getNewValue(), dto.getId());
        }

        // Throws for any key that getChunkData could not map for this chunk.
        if (isIssueKeyField(dto)) {
            originalValue = mapIssueServerKeyToCloudId(originalValue, issueMapping, dto.getId());
            newValue = mapIssueServerKeyToCloudId(newValue, issueMapping, dto.getId());
        }

        // Tag replacement happens last, so it sees values that are already mapped.
        return new ChangeHistoryItemMigrationEntry(
                dto.getChangeHistoryId().longValue(),
                dto.getFieldName(),
                ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(originalValue),
                ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(newValue),
                dto.getCustomFieldType()
        );
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CHANGE_HISTORY_ITEM;
    }

    @Override
    Class<? extends ChangeHistoryItemMigrationEntry> getType() {
        return ChangeHistoryItemMigrationEntry.class;
    }

    @Override
    Map<String, String> getChunkData(ExportData exportData, List<CompleteChangeHistoryItemProjectionDTO> serverData) {
        Set<String> serverKeys = getIssueServerKeys(serverData);
        Map<String, String> serverKeyToIdMap = getIssueServerKeyToId(serverKeys);
        CloudIdMapper serverToCloudIdMapper = mapIssueServerToCloudId(new ArrayList<>(serverKeyToIdMap.values()), exportData);
        return mapIssueServerKeyToCloudId(serverKeyToIdMap, serverToCloudIdMapper);
    }

    private Set<String> getIssueServerKeys(List<CompleteChangeHistoryItemProjectionDTO> serverData) {
        // Only issue-key fields contribute, nulls from empty sides are dropped, and the set
        // removes duplicate keys across rows.
        return serverData.stream()
            .filter(this::isIssueKeyField)
            .flatMap(dto -> Stream.of(dto.getOriginalValue(), dto.getNewValue()))
            .filter(Objects::nonNull)
            .collect(Collectors.toSet());
    }

    private Map<String, String> getIssueServerKeyToId(Set<String> serverKeys) {
        Map<String, String> serverKeyToIdMap = new HashMap<>();
        for(String serverKey: serverKeys) {
            // Keys with no matching issue get a null here and are skipped.
            MutableIssue issueObject = issueManager.getIssueObject(serverKey);
            if (issueObject != null) {
                String serverId = String.valueOf(issueObject.getId());
                serverKeyToIdMap.put(serverKey, serverId);
            }
        }
        return serverKeyToIdMap;
    }

    private CloudIdMapper mapIssueServerToCloudId(List<String> issueIds, ExportData exportData) {
        // One mapper per chunk covers all of that chunk's issue ids, using the "jira:issue" id
        // kind.
        return exportData.createCloudIdMapper("jira:issue", issueIds);
    }

    /**
     * Keys whose server id has no cloud counterpart are left out of the returned map.
     */
    private Map<String, String> mapIssueServerKeyToCloudId(Map<String, String> serverKeyToIdMap, CloudIdMapper serverToCloudIdMapper) {
        Map<String, String> serverKeyToCloudIdMap = new HashMap<>();
        for(Map.Entry<String, String> serverKeyToId: serverKeyToIdMap.entrySet()){
            String serverKey = serverKeyToId.getKey();
            String serverId = serverKeyToId.getValue();
            String cloudId = serverToCloudIdMapper.mapId(serverId);
            if (cloudId != null) {
                serverKeyToCloudIdMap.put(serverKey, cloudId);
            }
        }
        return serverKeyToCloudIdMap;
    }

    /**
     * Checks if the field contains userKey or list of userKeys
     *
     * @param dto server's data record
     * @return is field
     */
    private boolean isUserField(ChangeHistoryItemProjectionDTO dto) {
        // && binds tighter than ||, so this is true for a USER_LIST custom field or for the OWNER
        // field; a null field name throws here.
        return (dto.getCustomFieldType() != null && dto.getCustomFieldType().equals("USER_LIST") ||
                (dto.getFieldName().equals("OWNER")));
    }

    /**
     * Checks if the field contains componentId
     *
     * @param dto server's data record
     * @return is field
     */
    private boolean isComponentField(ChangeHistoryItemProjectionDTO dto) {
        // Comparing from the constant makes a null field name give false rather than throw.
        return "COMPONENT_ID".equals(dto.getFieldName());
    }

    /**
     * Get component cloud id from server component name
     *
     * @param exportData         migration data
     * @param projectId          projectId
     * @param componentName      server component name
     * @param changeHistoryItemId changeHistoryItem id
     * @return cloudComponentId or null in case the source was null
     * @throws MigrationValidationError if component is not found on a project
     */
    private String getCloudComponentIdAsString(ExportData exportData, Long projectId, String componentName, Integer changeHistoryItemId) throws MigrationValidationError {
        if (StringUtils.isBlank(componentName)) {
            return null;
        }

        // The server component is found by name within the item's project, and its server id is
        // then mapped to the cloud id.
        ProjectComponent serverComponent = jiraDependenciesResolver.getComponentIdByItsName(projectId, componentName);
        if (serverComponent == null) {
            throw new MigrationValidationError(
                    String.format("Component [%s] not found on project ID [%d]", componentName, projectId));
        }
        return exportData.getCloudComponentId(serverComponent.getId().toString()).toString();
    }

    /**
     * Checks if the values are server issue keys and should be replaced with cloud's IDs
     *
     * @param dto server's data record
     * @return is field
     */
    private boolean isIssueKeyField(ChangeHistoryItemProjectionDTO dto) {
        String fieldName = dto.getFieldName();
        // True for any field name starting with the TRACE_LINK.ISSUE. prefix, or for exactly
        // ISSUE.
        return fieldName.startsWith("TRACE_LINK.ISSUE.") || fieldName.equals("ISSUE");
    }

    /**
     * Replaces server's issue key with Cloud's Jira issue ID
     *
     * @param serverIssueKey issue key taken from server
     * @return issue ID taken from Cloud
     */
    private String mapIssueServerKeyToCloudId(String serverIssueKey, Map<String, String> issueMapping, Integer changeHistoryItemId) throws MigrationValidationError {
        // A null key passes through as null, for a side of the change that had no issue.
        if (serverIssueKey == null) {
            return null;
        }

        String cloudIssueId = issueMapping.get(serverIssueKey);

        // Reached for keys that getChunkData dropped because they had no issue or no cloud id.
        if (cloudIssueId == null) {
            throw new MigrationValidationError(
                    String.format("Can't find issue's cloud id for server key: %s", serverIssueKey));
        }
        return cloudIssueId;
    }

}
