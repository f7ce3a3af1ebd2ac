/*
 * Context handed to exporters for one transfer. It exposes the transfer ID, project IDs and chunk
 * size, and maps server users, roles, projects and components to cloud values. It also records
 * where temp files are stored, keyed by file name.
 */
package com.zaldaria.tm4j.migration;

import com.zaldaria.tm4j.core.attachment.dto.AttachmentProjectIdDTO;

import java.util.List;

public interface ExportData {
    String getTransferId();

    List<Integer> getProjectIds();

    String getProjectKey(Integer projectId);

    String getCloudUserFromMappingOrFallbackUser(String mapping);

    String getCloudUserFromMapping(String mapping);

    String getCloudProjectRoleFromMapping(String mapping);

    Long getCloudProjectIdFromMapping(Integer projectId);

    Long getCloudComponentId(String name);

    CloudIdMapper createCloudIdMapper(String prefix, List<String> ids);

    void putFileNameToTempFileEntry(String key, String value);

    /**
     * Returns a path to a temp file.
     * @param fileName name of file
     * @return path to requested file
     */
    String getTempFilePath(String fileName);

    /**
     * Returns null unless an implementation overrides it.
     */
    default String getCloudToken()  {
        return null;
    }

    List<AttachmentProjectIdDTO> getRichTextAttachmentIdProjectIdList();

    /**
     * AbstractCsvExport passes this value straight to Iterators.partition, which rejects sizes
     * below one.
     */
    Integer getChunkSize();
}
