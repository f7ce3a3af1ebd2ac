/*
 * Turns web links and Confluence page links of test cases, test cycles and test plans into rows of
 * the traceability web links CSV. getServerData loads the Confluence app id to base URL map and
 * chains four repository queries. createOptionalMapping caches Confluence page titles in batches,
 * and convertToMigrationEntry reads both maps to build each row. Both maps are instance fields
 * that keep their entries between calls. A Confluence row converts only if its app id is already
 * in the URL map; otherwise the conversion throws.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TraceabilityWebLinksMigrationEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExportTraceabilityWebLinks
        extends AbstractCsvExportNoChunkData<TraceLinkProjectionDTO, TraceabilityWebLinksMigrationEntry> {

    private static final Logger LOG = LoggerFactory.getLogger(ExportTraceabilityWebLinks.class);

    private final TraceLinkRepository traceLinkRepository;
    private final ConfluenceAppLink confluenceAppLink;

    private final Map<String, String> confluenceAppUrlMapping = new HashMap<>();
    /**
     * Page id to page title; a page missing here gets its URL as its description.
     */
    private final Map<String, String> confluencePageIdToPageNameMapping = new HashMap<>();

    @Inject
    public ExportTraceabilityWebLinks(final TraceLinkRepository traceLinkRepository,
                        final ConfluenceAppLink confluenceAppLink) {
        this.traceLinkRepository = traceLinkRepository;
        this.confluenceAppLink = confluenceAppLink;
    }

    @Override
    protected Iterator<TraceLinkProjectionDTO> getServerData(ExportData exportData) {
        // putAll overwrites the base URLs of app ids already present and never removes any.
        confluenceAppUrlMapping.putAll(confluenceAppLink.createConfluenceAppIdToUrlMapping());
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // Iterators.concat advances each iterator only after the previous one is exhausted, so
        // rows come as test case links, then test cycle, test plan and finally Confluence links.
        return Iterators.concat(
                traceLinkRepository.getWebLinksForTestCases(projectIds, chunkSize),
                traceLinkRepository.getWebLinksForTestCycles(projectIds, chunkSize),
                traceLinkRepository.getWebLinksForTestPlans(projectIds, chunkSize),
                traceLinkRepository.getConfluenceLinks(projectIds, chunkSize)
        );
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TRACEABILITY_WEBLINKS;
    }

    @Override
    Class<? extends TraceabilityWebLinksMigrationEntry> getType() {
        return TraceabilityWebLinksMigrationEntry.class;
    }

    @Override
    protected void createOptionalMapping(List<TraceLinkProjectionDTO> serverData) {
        // Page ids that are already cached are not requested again, so titles fetched for earlier
        // batches are reused.
        final List<String> allConfluencePageIds = serverData.stream()
                .filter(this::isConfluenceLink)
                .map(TraceLinkProjectionDTO::getConfluencePageId)
                .filter(pageId -> !confluencePageIdToPageNameMapping.containsKey(pageId))
                .collect(Collectors.toList());
        // Lookups go in lists of at most 25 ids: 60 ids give calls of 25, 25 and 10, and no ids
        // give no call at all.
        StreamSupport.stream(Iterables.partition(allConfluencePageIds, 25).spliterator(), false)
                .forEach(chunk -> confluencePageIdToPageNameMapping.putAll(getPageTitles(chunk)));
    }

    private Map<String, String> getPageTitles(List<String> pageIds) {
        LOG.info("Getting Confluence page names for pageIds: {}", pageIds);
        // Any failure is logged and yields an empty map, so the export goes on. Those pages stay
        // uncached, and the next createOptionalMapping call requests them again.
        try {
            return confluenceAppLink.getPageIdToPageTitleMapping(pageIds);
        } catch (Exception e) {
            LOG.warn("Getting Confluence page names failed: ", e);
            return Collections.emptyMap();
        }
    }

    @Override
    TraceabilityWebLinksMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport,
                                                               final TraceLinkProjectionDTO traceLinkProjectionDTO) {
        // A row is a Confluence link exactly when its page id is non-blank. Its description is
        // then the cached title or, failing that, the built URL. Other rows keep their stored URL
        // and description.
        String url = !isConfluenceLink(traceLinkProjectionDTO) ?
                traceLinkProjectionDTO.getUrl() :
                createConfluenceLink(traceLinkProjectionDTO.getConfluenceAppId(), traceLinkProjectionDTO.getConfluencePageId());
        String description = !isConfluenceLink(traceLinkProjectionDTO) ?
                traceLinkProjectionDTO.getUrlDescription() :
                confluencePageIdToPageNameMapping.getOrDefault(traceLinkProjectionDTO.getConfluencePageId(), url);
        // Each linked entity id is widened by ExportUtil.convertToLong, so 42 becomes 42L and null
        // stays null.
        return new TraceabilityWebLinksMigrationEntry(url,
                description,
                ExportUtil.convertToLong(traceLinkProjectionDTO.getTestCase().getId()),
                ExportUtil.convertToLong(traceLinkProjectionDTO.getTestCycle().getId()),
                ExportUtil.convertToLong(traceLinkProjectionDTO.getTestPlan().getId())
        );
    }

    private boolean isConfluenceLink(final TraceLinkProjectionDTO traceLinkProjectionDTO) {
        return StringUtils.isNotBlank(traceLinkProjectionDTO.getConfluencePageId());
    }

    private String createConfluenceLink(final String confluenceAppId, final String confluencePageId) {
        // The throwing mapping function makes computeIfAbsent a strict lookup: an unknown app id
        // stores nothing, and the RuntimeException naming it leaves convertToMigrationEntry.
        String baseUrl = confluenceAppUrlMapping.computeIfAbsent(confluenceAppId, key -> {
            throw new RuntimeException("Unknown Confluence App Id: " + confluenceAppId);
        });
        return confluenceAppLink.getUrlForPage(confluencePageId, baseUrl);
    }
}
