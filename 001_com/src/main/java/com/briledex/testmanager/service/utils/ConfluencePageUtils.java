/*
 * Builds and annotates the plain maps that describe linked Confluence pages. Some builders make
 * minimal maps from stored link entities or ids, and others merge fetched page data over them. The
 * with* helpers change every map in a list in place and return that same list, so their calls can
 * be chained.
 */
package com.briledex.testmanager.service.utils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.collections4.map.HashedMap;

public class ConfluencePageUtils {
    /**
     * Copies the lazy transformed view into an ArrayList, so the mapping runs once per entity
     * rather than on each access.
     */
    public static ArrayList<Map<String, Object>> pagesWithoutTitles(ConfluencePageLinkEntity[] pages) {
        return new ArrayList<>(Lists.transform(Arrays.asList(pages), new Function<ConfluencePageLinkEntity, Map<String, Object>>() {
            @Nullable
            @Override
            public Map<String, Object> apply(@Nullable ConfluencePageLinkEntity pageLink) {
                return ConfluencePageUtils.buildSimplePageLink(pageLink.getID(), pageLink.getPageId(), pageLink.getAppId());
            }
        }));
    }

    /**
     * Maps every trace link entity to a map of its fields through EntityMapper, with no field
     * filter.
     */
    public static List<Map<String, Object>> traceLinkPagesWithoutTitles(TraceLinkEntity[] pages) {
        return new EntityMapper().mapAll(pages);
    }

    public static List<Map<String, Object>> withNoAppLink(List<Map<String, Object>> pages) {
        for (Map<String, Object> page: pages) {
            page.put("noAppLink", true);
        }
        return pages;
    }

    /**
     * A null authorization URI marks every page as failed to load instead of adding an auth link.
     */
    public static List<Map<String, Object>> withAuthLink(List<Map<String, Object>> pages, String authorizationURI) {
        if (authorizationURI == null) {
            return withFailedToLoad(pages);
        }

        for (Map<String, Object> pageLink: pages) {
            pageLink.put("authLink", authorizationURI);
        }
        return pages;
    }

    public static List<Map<String, Object>> withFailedToLoad(List<Map<String, Object>> pages) {
        for (Map<String, Object> pageLink: pages) {
            pageLink.put("failedToLoad", true);
        }
        return pages;
    }

    /**
     * When the page is found, its title, url, iconUrl and appId are copied and a missing key gives
     * a null value. Otherwise the map gets notFound and the given pageUrl as a fallback. In both
     * cases "id" is the page id.
     */
    public static Map<String, Object> buildPage(String pageId, Map<String, Object> page, String pageUrl) {
        Map<String, Object> map = new HashMap<>();

        if (page != null) {
            map.put("title", page.get("title"));
            map.put("url", page.get("url"));
            map.put("iconUrl", page.get("iconUrl"));
            map.put("appId", page.get("appId"));
        } else {
            map.put("notFound", true);
            map.put("url", pageUrl);
        }

        map.put("id", pageId);
        return map;
    }

    /**
     * Overwrites "id" with the link's own id and keeps the page id under "pageId". For example,
     * (7, "123", null, "u") gives {notFound=true, url="u", id=7, pageId="123"}.
     */
    public static Map<String, Object> buildPageLink(int pageLinkId, String pageId, Map<String, Object> page, String pageUrl) {
        Map<String, Object> builtPage = buildPage(pageId, page, pageUrl);
        builtPage.put("pageId", pageId);
        builtPage.put("id", pageLinkId);
        return builtPage;
    }

    public static Map<String, Object> buildPageTraceLink(TraceLinkEntity traceLink, Map<String, Object> page, String pageUrl) {
        Map<String, Object> builtPage = buildPage(traceLink.getConfluencePageId(), page, pageUrl);
        // Only these trace link fields are copied into the result.
        FieldMatcher fieldMatcher = new FieldMatcher("id,type,testCaseId,testRunId,testPlanId,confluencePageId,confluenceAppId,url,urlDescription");
        Map<String, Object> traceLinkHash = new EntityMapper().filter(fieldMatcher).mapFields(traceLink);

        // Trace link fields override the page fields on equal keys
        HashedMap<String, Object> map = new HashedMap();

        // The page map goes in first so that "id" and "url" from the trace link replace the page's
        // values.
        map.putAll(builtPage);
        map.putAll(traceLinkHash);

        return map;
    }

    public static Map<String, Object> buildSimplePage(String pageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pageId);
        return map;
    }

    /**
     * Holds only the ids and app id, with no title or url, as used for links whose pages have not
     * been loaded.
     */
    public static Map<String, Object> buildSimplePageLink(int pageLinkId, String pageId, String appId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pageLinkId);
        map.put("pageId", pageId);
        map.put("appId", appId);
        return map;
    }
}
