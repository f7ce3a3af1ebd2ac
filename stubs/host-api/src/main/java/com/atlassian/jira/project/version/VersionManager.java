// Stands in for the host's com.atlassian.jira.project.version.VersionManager: the versions the
// start loads.
package com.atlassian.jira.project.version;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

public class VersionManager {
    private final Map<Long, Version> versions = new ConcurrentSkipListMap<>();

    public void addVersion(Version version) {
        versions.put(version.getId(), version);
    }

    /** Removes the version, as deleting it in Jira does. */
    public Version removeVersion(Long id) {
        return versions.remove(id);
    }

    public Collection<Version> getAllVersions() {
        return new ArrayList<>(versions.values());
    }

    public Version getVersion(Long id) {
        return id == null ? null : versions.get(id);
    }

    public Version getVersion(Long projectId, String versionName) {
        return versions.values().stream()
                .filter(v -> v.getProjectId().equals(projectId) && v.getName().equals(versionName))
                .findFirst().orElse(null);
    }

    public Collection<Version> getVersions(List<Long> ids) {
        return ids.stream().map(this::getVersion).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
