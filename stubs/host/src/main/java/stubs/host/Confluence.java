// Stands in for a Confluence server linked to Jira by an application link (the host's seed names it, with its
// spaces and pages). It answers in process, through the link's authenticated requests, the two REST resources the
// plug-in reads: /rest/api/search (pages and spaces) and /rest/api/content/search (pages), each filtered and
// ordered by the CQL the plug-in writes.
package stubs.host;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequest;
import com.atlassian.applinks.api.ApplicationLinkRequestFactory;
import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.api.application.confluence.ConfluenceApplicationType;
import com.atlassian.sal.api.net.Request;
import com.atlassian.sal.api.net.ResponseException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.jersey.api.uri.UriComponent;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.ws.rs.core.MultivaluedMap;

final class Confluence implements ApplicationLink, ConfluenceApplicationType {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int DEFAULT_LIMIT = 25;
    /** A CQL token: a quoted string, a bracket, a comma, an operator, or a word. */
    private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|[(),=~]|[^\\s(),=~\"]+");

    private final ApplicationId id;
    private final URI displayUrl;
    private final List<Item> pages = new ArrayList<>();
    private final List<Item> spaces = new ArrayList<>();

    /** A page or a space, with the values that CQL fields have on it. */
    private record Item(String type, String id, String title, String spaceKey, String spaceName) {
        List<String> values(String field) {
            return switch (field) {
                case "type" -> List.of(type);
                case "id" -> id == null ? List.of() : List.of(id);
                case "title" -> List.of(title);
                case "space" -> "space".equals(type) ? List.of(spaceKey, spaceName) : List.of(spaceKey);
                // Only type, id, title and space are known here, and any other CQL field throws;
                // Confluence's CQL also has fields such as label and creator.
                default -> throw new IllegalArgumentException("CQL field " + field + " is not supported");
            };
        }
    }

    Confluence(JsonNode seed) {
        id = new ApplicationId(seed.path("id").asText());
        displayUrl = URI.create(seed.path("displayUrl").asText());
        Map<String, String> spaceNames = new HashMap<>();
        for (JsonNode space : seed.path("spaces")) {
            spaceNames.put(space.path("key").asText(), space.path("name").asText());
            spaces.add(new Item("space", null, space.path("name").asText(), space.path("key").asText(), space.path("name").asText()));
        }
        for (JsonNode page : seed.path("pages")) {
            String spaceKey = page.path("space").asText();
            pages.add(new Item("page", page.path("id").asText(), page.path("title").asText(), spaceKey, spaceNames.get(spaceKey)));
        }
    }

    @Override
    public ApplicationId getId() {
        return id;
    }

    @Override
    public ApplicationType getType() {
        return this;
    }

    @Override
    public URI getIconUrl() {
        return displayUrl.resolve("/images/logo/confluence.png");
    }

    @Override
    public URI getDisplayUrl() {
        return displayUrl;
    }

    /** Requests need no authorisation here: the link's user may read every page. */
    @Override
    public ApplicationLinkRequestFactory createAuthenticatedRequestFactory() {
        return new ApplicationLinkRequestFactory() {
            @Override
            public ApplicationLinkRequest createRequest(Request.MethodType methodType, String url) {
                // The method type is ignored, so every request is answered as a GET of the URL.
                return () -> get(url);
            }

            @Override
            public URI getAuthorisationURI() {
                return null;
            }

            @Override
            public URI getAuthorisationURI(URI callback) {
                return null;
            }
        };
    }

    private String get(String url) throws ResponseException {
        URI uri = URI.create(url);
        MultivaluedMap<String, String> parameters = UriComponent.decodeQuery(uri, true);
        List<Item> items = new ArrayList<>(pages);
        boolean search = "/rest/api/search".equals(uri.getPath());
        if (search) {
            items.addAll(spaces);
        } else if (!"/rest/api/content/search".equals(uri.getPath())) {
            throw new ResponseException("Confluence has no resource " + uri.getPath());
        }
        List<Item> selected = select(items, parameters.containsKey("cql") ? parameters.getFirst("cql") : "");
        int limit = parameters.containsKey("limit") ? Integer.parseInt(parameters.getFirst("limit")) : DEFAULT_LIMIT;

        ObjectNode root = JSON.createObjectNode();
        ArrayNode results = root.putArray("results");
        for (Item item : selected.subList(0, Math.min(limit, selected.size()))) {
            ObjectNode space = JSON.createObjectNode().put("key", item.spaceKey()).put("name", item.spaceName());
            if ("space".equals(item.type())) {
                results.addObject().put("title", item.title()).set("space", space);
                continue;
            }
            ObjectNode content = JSON.createObjectNode().put("id", item.id()).put("type", item.type()).put("title", item.title());
            content.set("space", space);
            content.putObject("_links").put("webui", "/pages/viewpage.action?pageId=" + item.id());
            if (search) {
                results.addObject().put("title", item.title()).set("content", content);
            } else {
                results.add(content);
            }
        }
        // The start parameter is never read: results always begin at the first match and report
        // start 0, while Confluence pages through them from start.
        root.put("start", 0).put("limit", limit).put("size", results.size()).put("totalSize", selected.size());
        root.putObject("_links").put("base", displayUrl.toString());
        return root.toString();
    }

    /**
     * The items that a CQL query selects: clauses joined by "and" (field =, ~, in, not in), then "order by" a field.
     * "~" matches the start of a word, ignoring case, where the term ends in "*".
     */
    private static List<Item> select(List<Item> items, String cql) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(cql);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        Predicate<Item> filter = item -> true;
        Comparator<Item> order = null;
        for (int i = 0; i < tokens.size(); ) {
            String field = tokens.get(i++);
            // Clauses join only by and; an or, which Confluence's CQL allows, is read here as a
            // field name.
            if (field.equalsIgnoreCase("and")) {
                continue;
            }
            if (field.equalsIgnoreCase("order")) {
                String by = tokens.get(i + 1);
                // Sorting is always ascending by the field's first value; a desc after the field
                // is ignored, though Confluence's CQL honours it.
                order = Comparator.comparing(item -> item.values(by).get(0), String.CASE_INSENSITIVE_ORDER);
                break;
            }
            boolean not = tokens.get(i).equalsIgnoreCase("not");
            String operator = tokens.get(not ? ++i : i).toLowerCase();
            i++;
            List<String> values = new ArrayList<>();
            if (tokens.get(i).equals("(")) {
                for (i++; !tokens.get(i).equals(")"); i++) {
                    if (!tokens.get(i).equals(",")) {
                        values.add(unquote(tokens.get(i)));
                    }
                }
            } else {
                values.add(unquote(tokens.get(i)));
            }
            i++;
            // Here "~" only finds a value with a word that starts with the term, with or without a
            // trailing "*", while Confluence runs a text search.
            Predicate<Item> clause = item -> item.values(field).stream().anyMatch(value -> operator.equals("~")
                    ? (" " + value.toLowerCase()).contains(" " + values.get(0).replaceAll("\\*$", "").toLowerCase())
                    : values.contains(value));
            filter = filter.and(not ? clause.negate() : clause);
        }
        List<Item> selected = items.stream().filter(filter).collect(Collectors.toList());
        if (order != null) {
            selected.sort(order);
        }
        return selected;
    }

    private static String unquote(String token) {
        return token.startsWith("\"") ? token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1") : token;
    }
}
