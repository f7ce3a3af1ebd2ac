/*
 * ExportData implementation for this migration path, filled through chained setters and then read
 * during export. Most cloud mappings are identities: project ids, component ids, project roles and
 * issue ids pass through, changed at most in type. Only users go through a real mapping, with a
 * fallback user for unmapped ones. It also holds a mutable file-name-to-temp-path map and a list
 * of rich-text attachment entries that callers fill during export.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.attachment.dto.AttachmentProjectIdDTO;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.annotations.VisibleForTesting;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@VisibleForTesting
public class ZsmaExportData implements ExportData {
    /**
     * Filled through putFileNameToTempFileEntry. A second put for the same name replaces the path,
     * and an unknown name returns null.
     */
    private final Map<String, String> fileNameToTempFilePathMap = new HashMap<>();
    private String transferId;
    private List<Integer> projectIds;
    private Map<Integer, String> projectIdToKeyMap;
    private Map<String, String> userMapping;
    private String userMappingFallbackUser;
    private String cloudToken;
    /**
     * Final and returned directly by its getter, so callers add entries to this same list.
     */
    private final List<AttachmentProjectIdDTO> richTextAttachmentIdProjectIdList = new LinkedList<>();
    /**
     * Null until set. ZsmaExportDataService always sets it to at least 10000.
     */
    private Integer chunkSize;

    public ZsmaExportData setProjectIdToKeyMap(Map<Integer, String> projectIdToKeyMap) {
        this.projectIdToKeyMap = projectIdToKeyMap;
        return this;
    }

    public ZsmaExportData setUserMapping(Map<String, String> userMapping) {
        this.userMapping = userMapping;
        return this;
    }

    public ZsmaExportData setUserMappingFallbackUser(String userMappingFallbackUser) {
        this.userMappingFallbackUser = userMappingFallbackUser;
        return this;
    }

    @Override
    public String getTransferId() {
        return transferId;
    }

    public ZsmaExportData setTransferId(String transferId) {
        this.transferId = transferId;
        return this;
    }

    @Override
    public List<Integer> getProjectIds() {
        return projectIds;
    }

    public ZsmaExportData setProjectIds(List<Integer> projectIds) {
        this.projectIds = projectIds;
        return this;
    }

    @Override
    public String getProjectKey(Integer projectId) {
        // Unlike the user lookups, a missing project key fails at once with an
        // IllegalStateException naming the id. setProjectIdToKeyMap must have been called first,
        // or the get throws NullPointerException.
        return Optional.ofNullable(projectIdToKeyMap.get(projectId)).orElseThrow(
                () -> new IllegalStateException("Project key not found for id: " + projectId));
    }

    @Override
    public String getCloudUserFromMappingOrFallbackUser(String serverUserKey) {
        // A server user key with no entry maps to the fallback user, for example the user id that
        // ZsmaExportDataService reads from the cloud token.
        return userMapping.getOrDefault(serverUserKey, userMappingFallbackUser);
    }

    @Override
    public String getCloudUserFromMapping(String serverUserKey) {
        // Returns null for an unmapped key instead of the fallback user.
        return userMapping.get(serverUserKey);
    }

    // Project roles are not mapped; the server role name is used as is
    @Override
    public String getCloudProjectRoleFromMapping(String severProjectRole) {
        return severProjectRole;
    }

    @Override
    public Long getCloudProjectIdFromMapping(Integer serverProjectId) {
        // The server project id is reused as the cloud id, only widened: 10042 becomes 10042L.
        return (long) serverProjectId;
    }

    @Override
    public Long getCloudComponentId(String componentId) {
        // Parses the string as a number: "12" gives 12L, and a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(componentId);
    }

    @Override
    public CloudIdMapper createCloudIdMapper(String namespace, List<String> issueIds) {
        // The namespace and issueIds are ignored. The returned mapper hands back every id
        // unchanged.
        return id -> id;
    }

    @Override
    public void putFileNameToTempFileEntry(String fileName, String tempfilePath) {
        fileNameToTempFilePathMap.put(fileName, tempfilePath);
    }

    @Override
    public String getTempFilePath(String fileName) {
        return fileNameToTempFilePathMap.get(fileName);
    }

    @Override
    public String getCloudToken() {
        return cloudToken;
    }

    @Override
    public List<AttachmentProjectIdDTO> getRichTextAttachmentIdProjectIdList() {
        return richTextAttachmentIdProjectIdList;
    }

    @Override
    public Integer getChunkSize() {
        return chunkSize;
    }

    public ZsmaExportData setChunkSize(Integer chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }

    public ZsmaExportData setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
        return this;
    }
}
