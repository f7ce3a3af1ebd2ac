/*
 * Queries a linked Confluence instance over the primary application link and turns its REST search
 * responses into plain maps of pages and spaces. Every remote call goes through get, which builds
 * an authenticated GET request from the primary Confluence link, runs it and parses the body with
 * Jackson. requireAppLink throws ConfluenceNoConnectionException when no primary link exists.
 * Lookups by page id use the content search endpoint, while title and space searches build a CQL
 * query, URL-encode it and call the general search endpoint. Each page map carries the link's id
 * and icon URL, and page URLs join the response's base link with each result's web UI path.
 */
package com.briledex.testmanager.service;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequest;
import com.atlassian.applinks.api.ApplicationLinkRequestFactory;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.applinks.api.application.confluence.ConfluenceApplicationType;
import com.atlassian.sal.api.net.Request;
import com.atlassian.sal.api.net.ResponseException;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.briledex.testmanager.error.ConfluenceNoConnectionException;
import com.briledex.testmanager.utils.CollectionUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConfluenceAppLink {

    /**
     * Sent as the limit parameter, so one lookup by page id returns at most this many pages in a
     * single response.
     */
    public static final int REST_API_CONTENT_SEARCH_LIMIT = 25;
    private static final String REST_API_CONTENT_SEARCH_URL = "/rest/api/content/search?limit=" + REST_API_CONTENT_SEARCH_LIMIT + "&cql=";
    /**
     * The expand parameter adds each result's space to the response, which searchPages reads for
     * spaceName.
     */
    private static final String REST_API_SEARCH_URL = "/rest/api/search?expand=content.space&cql=";
    private static final String VIEWPAGE_ACTION_URL = "pages/viewpage.action?pageId=";

    private final ApplicationLinkService applicationLinkService;
    
    @Autowired
    public ConfluenceAppLink(ApplicationLinkService applicationLinkService) {
        this.applicationLinkService = applicationLinkService;
    }
    
    /**
     * Puts the results under the caller's property name and copies the paging counters from the
     * response root. Each of start, limit, size and totalSize must be present, because
     * JsonNode.get returns null for a missing field.
     */
    private static HashMap<String, Object> createSearchResult(JsonNode rootNode, String resultsPropertyName, ArrayList<Map<String, Object>> results) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(resultsPropertyName, results);
        map.put("start", rootNode.get("start").asInt());
        map.put("limit", rootNode.get("limit").asInt());
        map.put("size", rootNode.get("size").asInt());
        map.put("totalSize", rootNode.get("totalSize").asInt());
        return map;
    }
    
    private static String getAuthorizationURI(ApplicationLinkRequestFactory requestFactory, String callbackUrl) {
        // A non-empty callback URL is passed on so the authorisation flow can return to it;
        // otherwise the factory's default authorisation URI is used. A null URI from the factory
        // gives null.
        URI authorizationURI = callbackUrl != null && !callbackUrl.isEmpty()
                ? requestFactory.getAuthorisationURI(URI.create(callbackUrl))
                : requestFactory.getAuthorisationURI();
        return authorizationURI == null ? null : authorizationURI.toString();
    }
    
    private static String getEncodedQueryString(String queryString) throws UnsupportedEncodingException {
        // The whole CQL string is URL-encoded as UTF-8 so its quotes, spaces and operators survive
        // as one query parameter.
        return URLEncoder.encode(queryString, "UTF-8");
    }

    // escapes a value placed inside a quoted CQL string
    private static String escapeCqlString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again; a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
    
    private static String extractBaseUrl(JsonNode rootNode) {
        // _links.base is the Confluence root that each result's webui path is relative to.
        return rootNode.get("_links").get("base").asText();
    }
    
    private static String extractTitle(JsonNode node) {
        return node.get("title").asText();
    }
    
    private static String extractPageUrl(String baseUrl, JsonNode node) {
        // webui is a path relative to the base, so the two strings are joined with no separator.
        return baseUrl + node.get("_links").get("webui").asText();
    }
    
    public boolean isConnected() {
        // True only when a primary Confluence link is configured; no request is sent.
        return getAppLink().isPresent();
    }
    
    public String getAuthorizationURI(String callbackUrl) {
        // createRequestFactory throws ConfluenceNoConnectionException when no link exists, so that
        // case never reaches the null return.
        ApplicationLinkRequestFactory requestFactory = createRequestFactory();
        return getAuthorizationURI(requestFactory, callbackUrl);
    }

    /**
     * Returns the full page maps, keyed by page id string; ids that Confluence does not return are
     * absent from the map.
     */
    public Map<String, Map<String, Object>> getTitlesForPages(List<String> pageIds) throws ResponseException, CredentialsRequiredException, IOException {
        List<Map<String, Object>> pages = getPagesById(pageIds);
        HashMap<String, Map<String, Object>> indexedPages = new HashMap<>();
        for (Map<String, Object> page : pages) {
            indexedPages.put(page.get("id").toString(), page);
        }
        return indexedPages;
    }

    public Map<String, String> getPageIdToPageTitleMapping(List<String> pageIds) throws ResponseException, CredentialsRequiredException, IOException {
        Map<String, Map<String, Object>> pages = getTitlesForPages(pageIds);
        // Objects.toString turns a missing title into the string "null" instead of a null map
        // value.
        return pages.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, entry -> Objects.toString(entry.getValue().get("title"))));
    }

    public List<String> getPageIdsForPageTitles(List<String> pageTitles) {
        List<String> pageIds = new ArrayList<>();

        try {
            // Only the first title in the list is searched, as a prefix match, and the ids of all
            // hits are returned. An empty list, a failed request or a missing link all end in the
            // catch and give an empty list.
            Map<String, Object> result = searchPages(pageTitles.get(0));
            List<Map<String, Object>> pages = (List<Map<String, Object>>) result.get("pages");
            pageIds.addAll(pages.stream().map(page -> page.get("id").toString()).collect(Collectors.toList()));
            return pageIds;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Map<String, Object>> getPagesById(List<String> pageIds) throws ResponseException, CredentialsRequiredException, IOException {
        if (pageIds == null || pageIds.isEmpty()) {
            return new ArrayList<>();
        }
        JsonNode rootNode = searchPagesById(pageIds);
        String baseUrl = extractBaseUrl(rootNode);
        List<Map<String, Object>> pages = new ArrayList<>();
        // findValue searches the tree for the first field named results, which here is the
        // top-level array of content items.
        Iterator<JsonNode> nodeIterator = rootNode.findValue("results").getElements();
        // appId and iconUrl are the same for every page and come from the primary link.
        ApplicationLink appLink = requireAppLink();
        while (nodeIterator.hasNext()) {
            JsonNode node = nodeIterator.next();
            pages.add(CollectionUtils.newHashMap(
                    "id", node.get("id").asText(),
                    "title", extractTitle(node),
                    "url", extractPageUrl(baseUrl, node),
                    "appId", appLink.getId().get(),
                    "iconUrl", appLink.getType().getIconUrl().toString()
            ));
        }
        return pages;
    }

    /**
     * Same lookup as getPagesById, but keyed by page id, so an id returned twice keeps the later
     * map.
     */
    public Map<String, Map<String, Object>> getPagesByIdAsMap(List<String> pageIds) throws ResponseException, CredentialsRequiredException, IOException {
        if (pageIds == null || pageIds.isEmpty()) {
            return new HashMap<>();
        }
        JsonNode rootNode = searchPagesById(pageIds);
        String baseUrl = extractBaseUrl(rootNode);
        Map<String, Map<String, Object>> pages = new HashMap<>();
        Iterator<JsonNode> nodeIterator = rootNode.findValue("results").getElements();
        ApplicationLink appLink = requireAppLink();
        while (nodeIterator.hasNext()) {
            JsonNode node = nodeIterator.next();
            pages.put(node.get("id").asText(), CollectionUtils.newHashMap(
                    "id", node.get("id").asText(),
                    "title", extractTitle(node),
                    "url", extractPageUrl(baseUrl, node),
                    "appId", appLink.getId().get(),
                    "iconUrl", appLink.getType().getIconUrl().toString()
            ));
        }
        return pages;
    }

    public String getPageTitle(String pageId) throws IOException, CredentialsRequiredException, ResponseException {
        // Unlike the other lookups, a missing link gives null instead of an exception; so does an
        // id that Confluence does not return.
        if (isConnected()) {
            JsonNode rootNode = searchPagesById(Collections.singletonList(pageId));
            Iterator<JsonNode> nodeIterator = rootNode.findValue("results").getElements();
            if (nodeIterator.hasNext()) {
                return extractTitle(nodeIterator.next());
            }
            return null;
        }
        return null;
    }
    
    public Map<String, Object> searchSpaces(String term, List<String> excludeKeys) throws ResponseException, CredentialsRequiredException, IOException {
        // Builds a query such as type = space and space ~ "QA*" and space not in ("A", "B") order
        // by title. The term is trimmed and given a trailing wildcard for prefix matching.
        String searchQueryString = "type = space ";
        if (term != null && !term.isEmpty()) {
            searchQueryString += "and space ~ \"" + escapeCqlString(term.trim()) + "*\" ";
        }
        if (excludeKeys != null && !excludeKeys.isEmpty()) {
            searchQueryString += "and space not in (\"" + Joiner.on("\", \"").join(excludeKeys.stream().map(ConfluenceAppLink::escapeCqlString).collect(Collectors.toList())) + "\") ";
        }
        searchQueryString += "order by title";
        JsonNode rootNode = get(REST_API_SEARCH_URL + getEncodedQueryString(searchQueryString));

        ArrayList<Map<String, Object>> spaces = new ArrayList<>();
        Iterator<JsonNode> nodeIterator = rootNode.findValue("results").getElements();
        while (nodeIterator.hasNext()) {
            // Each search result wraps the space in a space field, so key and name are read from
            // there.
            JsonNode node = nodeIterator.next().get("space");
            spaces.add(ImmutableMap.of("key", node.get("key").asText(), "name", node.get("name").asText()));
        }
        return createSearchResult(rootNode, "spaces", spaces);
    }
    
    private Map<String, Object> searchPages(String term) throws CredentialsRequiredException, ResponseException, IOException {
        return searchPages(term, null, null);
    }
    
    public Map<String, Object> searchPages(String term, List<String> spaceKeys, List<String> excludeIds) throws CredentialsRequiredException, ResponseException, IOException {
        // term must not be null, since it is trimmed directly; the trailing * makes the title test
        // a prefix match.
        String searchQueryString = "title~\"" + escapeCqlString(term.trim()) + "*\" and type=\"page\"";
        if (spaceKeys != null && !spaceKeys.isEmpty()) {
            searchQueryString += " and space in (\"" + Joiner.on("\", \"").join(spaceKeys.stream().map(ConfluenceAppLink::escapeCqlString).collect(Collectors.toList())) + "\")";
        }
        if (excludeIds != null && !excludeIds.isEmpty()) {
            // Page ids go into the query unquoted; for example, [1, 2] gives id not in (1, 2).
            searchQueryString += " and id not in (" + Joiner.on(", ").join(excludeIds) + ")";
        }
        JsonNode rootNode = get(REST_API_SEARCH_URL + getEncodedQueryString(searchQueryString));
        String baseUrl = extractBaseUrl(rootNode);
        
        ArrayList<Map<String, Object>> pages = new ArrayList<>();
        Iterator<JsonNode> nodeIterator = rootNode.findValue("results").getElements();
        ApplicationLink appLink = requireAppLink();
        while (nodeIterator.hasNext()) {
            // Results from the general search endpoint wrap the page in content, and its space
            // comes from the content.space expansion in the URL.
            JsonNode node = nodeIterator.next().get("content");
            pages.add(
                new ImmutableMap.Builder<String, Object>()
                        .put("title", extractTitle(node))
                        .put("url", extractPageUrl(baseUrl, node))
                        .put("id", node.get("id").asText())
                        .put("appId", appLink.getId().get())
                        .put("iconUrl", appLink.getType().getIconUrl().toString())
                        .put("spaceName", node.get("space").get("name").asText())
                        .build()
            );
        }
        return createSearchResult(rootNode, "pages", pages);
    }
    
    public String getUrlForPage(String pageId) {
        String appLinkPath = getConfluenceBasePath();
        return getUrlForPage(pageId, appLinkPath);
    }
    
    public String getUrlForPage(String pageId, String confluenceBasePath) {
        // A null base path, from a link with no display URL, gives null. A slash is added only
        // when the base lacks one; base /wiki and id 42 give
        // /wiki/pages/viewpage.action?pageId=42.
        if (confluenceBasePath == null) return null;
        return confluenceBasePath
                + (confluenceBasePath.endsWith("/") ? "" : "/")
                + VIEWPAGE_ACTION_URL + pageId;
    }
    
    private JsonNode searchPagesById(List<String> pageIds)
            throws ResponseException, CredentialsRequiredException, IOException {
        
        // One id uses an equality test and several use an id list; [1, 2] becomes id in (1,2)
        // before encoding.
        if (pageIds.size() == 1) {
            return get(REST_API_CONTENT_SEARCH_URL + getEncodedQueryString("id = " + pageIds.get(0)));
        } else {
            return get(REST_API_CONTENT_SEARCH_URL + getEncodedQueryString("id in (" + Joiner.on(",").join(pageIds) + ")"));
        }
    }
    
    private JsonNode get(String uri) throws ResponseException, CredentialsRequiredException, IOException {
        // A new authenticated factory is made for each request from the current primary link;
        // execute can throw CredentialsRequiredException when the user still has to authorise the
        // link.
        ApplicationLinkRequest request = createRequestFactory().createRequest(Request.MethodType.GET, uri);
        String response = request.execute();
        ObjectMapper mapper = new ObjectMapper();
        return mapper.readTree(response);
    }

    private ApplicationLinkRequestFactory createRequestFactory() {
        return requireAppLink().createAuthenticatedRequestFactory();
    }

    private Optional<ApplicationLink> getAppLink() {
        // Requests use only the primary Confluence link; other Confluence links appear only in
        // createConfluenceAppIdToUrlMapping.
        return Optional.ofNullable(applicationLinkService.getPrimaryApplicationLink(ConfluenceApplicationType.class));
    }

    private ApplicationLink requireAppLink() {
        return getAppLink().orElseThrow(() -> new ConfluenceNoConnectionException());
    }

    private Iterable<ApplicationLink> createAppLinks() {
        return applicationLinkService.getApplicationLinks(ConfluenceApplicationType.class);
    }

    public Map<String, String> createConfluenceAppIdToUrlMapping() {
        // Unlike the request methods, this covers every Confluence link, mapping each link id to
        // its display URL; with no links the map is empty.
        List<ApplicationLink> confluenceAppLinks = Lists.newArrayList(createAppLinks());
        return confluenceAppLinks.stream()
                .map(al -> Pair.of(al.getId().get(), al.getDisplayUrl().toString()))
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }
    
    private String getConfluenceBasePath() {
        // requireAppLink throws when no link exists, while a link without a display URL gives
        // null.
        URI displayUrl = requireAppLink().getDisplayUrl();
        return displayUrl == null ? null : displayUrl.toString();
    }
}
