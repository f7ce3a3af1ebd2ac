/*
 * Turns Jira version IDs, given as strings, into version names for reports. init parses the IDs
 * into Long values and drops nulls and duplicates. It then fetches all the versions in one version
 * manager call and caches their names under the string form of each version ID. decorate reads
 * only that cache and falls back to the localized not-found label. decorate needs init first,
 * because the map is null until init runs. decorateKey always returns null.
 */
package com.briledex.testmanager.service.report.decorator;

import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.util.I18nHelper;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;

import javax.annotation.Nullable;

/**
 * The decorator type for turning a version id into something
 * nicer to display on the front end.
 */
public class VersionReportDecorator implements ReportDecorator<String> {
    private final VersionManager versionManager;

    private final I18nHelper i18nHelper;
    private HashMap<String, String> versionNames;

    public VersionReportDecorator(ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        versionManager = reportDecoratorComponentLocator.getVersionManager();
        i18nHelper = reportDecoratorComponentLocator.getJiraAuthenticationContext().getI18nHelper();
    }

    @Override
    public VersionReportDecorator init(Collection<String> ids) {
        versionNames = new HashMap<>();
        // Lists.transform is a lazy view, and copying it into the LinkedHashSet is what parses
        // every ID, keeping first-seen order and dropping repeats; for ["3", "3", null] this gives
        // {3, null}. A non-numeric ID throws NumberFormatException here, leaving the map new and
        // empty.
        LinkedHashSet<Long> versionIds = new LinkedHashSet<>(Lists.transform(new ArrayList<>(ids), new Function<String, Long>() {
            @Nullable
            @Override
            public Long apply(@Nullable String input) {
                return input == null ? null : Long.valueOf(input);
            }
        }));
        // Removes the null produced by a null input, so getVersions receives only real IDs.
        versionIds.remove(null);

        Collection<Version> versions = versionManager.getVersions(new ArrayList<>(versionIds));
        for (Version version : versions) {
            // Names are keyed by the canonical Long string, so "007" is parsed and stored as "7",
            // and a later decorate("007") reports not found.
            versionNames.put(version.getId().toString(), version.getName());
        }
        return this;
    }

    @Override
    public String decorate(String id) {
        // Null gives null, not the not-found label.
        if (id == null) {
            return null;
        }

        String versionName = versionNames.get(id);
        return versionName == null
                ? i18nHelper.getText("KTM.REPORT.LABEL.NOT_FOUND")
                : versionName;
    }

    @Override
    public String decorateKey(String id) {
        // Do nothing
        return null;
    }
}
