/*
 * Renders the titles of the wiki pages linked to a row as one comma-separated cell. The row's
 * grouping key picks its trace-link tuples from a prebuilt map. Their page ids are resolved in a
 * single call through the application link, and the titles are joined in the order the links
 * appear in the grouped list. If that call fails, the cell holds fixed message text and the
 * exception does not reach the caller.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.sal.api.net.ResponseStatusException;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

public class ConfluencePageFieldFormatter implements FieldFormatter {

    /**
     * Used in place of a title for each page id the lookup returns no entry for, so one cell may
     * repeat it several times.
     */
    private static final String TEXT_PAGE_NOT_FOUND =
            "Page not found. It may have been deleted or you don't have permission to view it.";
    private static final String TEXT_UNEXPECTED_EXCEPTION =
            "Wiki Page - Failed to load page. Check your application link configuration.";
    private static final String TEXT_AUTH_EXCEPTION = "Wiki Page - Authenticate to see additional information.";

    private final ConfluenceAppLink confluenceAppLink;
    /**
     * Maps a row's grouping key to its trace-link tuples, each carrying a page id.
     */
    private final Map<Integer, List<Tuple>> groupedConfluencePageIds;
    private final Expression grouperExpression;

    public ConfluencePageFieldFormatter(
            ConfluenceAppLink confluenceAppLink,
            Map<Integer, List<Tuple>> groupedConfluencePageIds,
            Expression grouperExpression) {
        this.confluenceAppLink = confluenceAppLink;
        this.groupedConfluencePageIds = groupedConfluencePageIds;
        this.grouperExpression = grouperExpression;
    }

    @Override
    public String format(Tuple tuple) {
        // No entry for the row's key means the row has no page links, which gives a null cell
        // rather than an empty string.
        List<Tuple> confluencePageIds = groupedConfluencePageIds.get(tuple.get(grouperExpression));
        if (confluencePageIds != null) {
            List<String> pageIds = confluencePageIds.stream()
                    .map(e -> e.get(TQLTables.TRACE_LINK.confluencePageId()))
                    .collect(Collectors.toList());

            try {
                // One lookup serves the whole row. Each id is then looked up in the result map, so
                // for ids [a, b] where only a is found the cell reads "<title of a>,Page not
                // found...".
                Map<String, Map<String, Object>> titlesForPages = confluenceAppLink.getTitlesForPages(pageIds);
                return pageIds.stream()
                        .map(pageId -> titlesForPages.get(pageId))
                        .map(confluencePage -> confluencePage != null
                                ? confluencePage.get("title").toString()
                                : TEXT_PAGE_NOT_FOUND)
                        .collect(Collectors.joining(","));
            } catch (CredentialsRequiredException e) {
                return TEXT_AUTH_EXCEPTION;
            } catch (ResponseStatusException e) {
                // A 401 response is treated like missing credentials. Every other status gives the
                // generic failure text.
                if (Response.Status.UNAUTHORIZED.equals(
                        Response.Status.fromStatusCode(e.getResponse().getStatusCode()))) {
                    return TEXT_AUTH_EXCEPTION;
                } else {
                    return TEXT_UNEXPECTED_EXCEPTION;
                }
            } catch (Exception e) {
                // Any other exception, runtime failures included, also becomes the generic failure
                // text.
                return TEXT_UNEXPECTED_EXCEPTION;
            }
        }
        return null;
    }

}
