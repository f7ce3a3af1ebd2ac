/*
 * Holds the mapping tables and per-transfer state that one export works from: server-to-cloud ids
 * for projects, users, project roles and components, the project keys, the transfer id, a callback
 * for per-namespace id lookups, a temp-file index and a growing list of rich-text attachment ids.
 * It is filled through chainable setters that each return this, then read through the ExportData
 * methods. A lookup made before its setter has run throws NullPointerException. A missing project
 * id throws, while users, roles and components fall back to the server value.
 */
package com.zaldaria.tm4j.migration.jcma;

import com.zaldaria.tm4j.core.attachment.dto.AttachmentProjectIdDTO;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

@VisibleForTesting
public class JcmaExportData implements ExportData {

    /**
     * Fixed at 10000, and no setter changes it.
     */
    private final Integer chunkSize = 10000;

    private String transferId;
    private Map<Integer, Long> projectMapping;
    private List<Integer> projectIds;
    private Map<String, String> projectRoleMapping;
    private Map<String, String> userMapping;
    private Map<Integer, String> projectIdToKeyMap;
    private Map<String, Long> componentMapping;
    private BiFunction<String, Set<String>, Map<String, String>> getMappingsByIdFn;
    private final Map<String, String> fileNameToTempFilePathMap = new HashMap<>();
    /**
     * The getter returns this same list, so callers add to it across the whole export.
     */
    private final List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList = new LinkedList<>();
    /**
     * Default batch size for id lookups in createCloudIdMapper; tests lower it through
     * setMaxPartitionSize.
     */
    private int maxPartitionSize = 99;

    /**
     * Both keys and values are parsed as numbers, so a non-numeric entry throws
     * NumberFormatException. For example, "10000" mapped to "20042" becomes 10000 mapped to
     * 20042L.
     */
    public JcmaExportData setProjectMapping(Map<String, String> projectMapping) {
        this.projectMapping = projectMapping.keySet().stream()
            .collect(Collectors.toMap(Integer::valueOf, key -> Long.valueOf(projectMapping.get(key))));

        return this;
    }

    public JcmaExportData setUserMapping(Map<String, String> userMapping) {
        this.userMapping = userMapping;

        return this;
    }

    public JcmaExportData setProjectIdToKeyMap(Map<Integer, String> projectIdToKeyMap) {
        this.projectIdToKeyMap = projectIdToKeyMap;

        return this;
    }

    public JcmaExportData setProjectRoleMapping(Map<String, String> projectRoleMapping) {
        this.projectRoleMapping = projectRoleMapping;

        return this;
    }

    public JcmaExportData setComponentMapping(Map<String, String> componentMapping) {
        // Values are parsed to Long while keys stay as strings, so a non-numeric value throws
        // NumberFormatException.
        this.componentMapping = componentMapping.keySet().stream()
            .collect(Collectors.toMap(key -> key, key -> Long.valueOf(componentMapping.get(key))));

        return this;
    }

    @Override
    public String getCloudUserFromMappingOrFallbackUser(String serverUserKey) {
        // No separate fallback user exists here, so this behaves exactly like
        // getCloudUserFromMapping.
        return getCloudUserFromMapping(serverUserKey);
    }

    @Override
    public String getCloudUserFromMapping(String serverUserKey) {
        // Mapping keys carry a "jira.userkey/" prefix, so server key "abc" is looked up as
        // "jira.userkey/abc". An unmapped user keeps the server key unchanged.
        return userMapping.getOrDefault(String.format("jira.userkey/%s", serverUserKey), serverUserKey);
    }

    @Override
    public List<Integer> getProjectIds() {
        return projectIds;
    }

    public JcmaExportData setProjectIds(List<Integer> projectIds) {
        this.projectIds = projectIds;

        return this;
    }

    @Override
    public String getProjectKey(Integer projectId) {
        String cloudProjectKey = projectIdToKeyMap.get(projectId);

        if (cloudProjectKey == null) {
            throw new IllegalStateException(String.format("Project ID %d missing from the Jira mapping when fetching project key.", projectId));
        }

        return cloudProjectKey;
    }

    @Override
    public String getCloudProjectRoleFromMapping(String severProjectRole) {
        return projectRoleMapping.getOrDefault(severProjectRole, severProjectRole);
    }

    @Override
    public Long getCloudProjectIdFromMapping(Integer serverProjectId) {
        Long cloudProjectId = projectMapping.get(serverProjectId);

        if (cloudProjectId == null) {
            throw new IllegalStateException(String.format("Project ID %d missing from the Jira mapping. Did the Jira migration fail?",
                serverProjectId));
        }

        return cloudProjectId;
    }

    @Override
    public Long getCloudComponentId(String componentId) {
        // The default is computed before the lookup, so componentId must parse as a long even when
        // it is mapped. An unmapped "10100" returns 10100L.
        return componentMapping.getOrDefault(componentId, Long.valueOf(componentId));
    }

    @Override
    public String getTransferId() {
        return transferId;
    }

    public JcmaExportData setTransferId(String transferId) {
        this.transferId = transferId;

        return this;
    }

    @Override
    public CloudIdMapper createCloudIdMapper(String namespace, List<String> ids) {
        // With the default size of 99, 250 ids become batches of 99, 99 and 52, which means three
        // calls to the lookup function with their results merged. Ids missing from every result
        // map to null in the returned mapper. A partition size below 1 makes Lists.partition throw
        // IllegalArgumentException.
        List<List<String>> issueIdPartitions = Lists.partition(ids, maxPartitionSize);
        Map<String, String> mappings = new HashMap<>();

        issueIdPartitions.forEach(issueIdPartition -> mappings.putAll(getMappingById(namespace, issueIdPartition)));

        return mappings::get;
    }

    public JcmaExportData setGetMappingByIdFn(BiFunction<String, Set<String>, Map<String, String>> getMappingsByIdFn) {
        this.getMappingsByIdFn = getMappingsByIdFn;
        return this;
    }

    private Map<String, String> getMappingById(String namespace, List<String> ids) {
        // Duplicate ids within a batch collapse in the set before the call.
        return getMappingsByIdFn.apply(namespace, Sets.newHashSet(ids));
    }

    @Override
    public void putFileNameToTempFileEntry(String fileName, String tempfilePath) {
        // A second put for the same file name replaces the earlier path.
        fileNameToTempFilePathMap.put(fileName, tempfilePath);
    }

    @Override
    public String getTempFilePath(String fileName) {
        return fileNameToTempFilePathMap.get(fileName);
    }

    @Override
    public List<AttachmentProjectIdDTO> getRichTextAttachmentIdProjectIdList() {
        return richTextAttachmentIdProjectIdList;
    }

    @Override
    public Integer getChunkSize() {
        return chunkSize;
    }

    @VisibleForTesting
    public JcmaExportData setMaxPartitionSize(int maxPartitionSize) {
        this.maxPartitionSize = maxPartitionSize;

        return this;
    }
}
