/*
 * Adds Confluence page details to trace link entities for display. It follows the same path as the
 * test case page links: no ids gives an empty list, no app link gives entries marked as unlinked,
 * missing credentials or HTTP 401 give entries with an authorization URI, and other response or
 * I/O failures give entries marked as failed to load. On success each trace link is merged with
 * the title data fetched for its page id. The only state is the injected app link.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.net.ResponseStatusException;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.utils.ConfluencePageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ConfluencePageTraceLinkService
{
    private final ConfluenceAppLink confluenceAppLink;

    @Autowired
    public ConfluencePageTraceLinkService(ConfluenceAppLink confluenceAppLink)
    {
        this.confluenceAppLink = confluenceAppLink;
    }

    public List<Map<String, Object>> decorateTraceLinks(TraceLinkEntity[] traceLinks, String callbackUrl)
    {
        // Collects one page id per trace link in array order, so the title request covers every
        // trace link passed in.
        List<String> pageIds = Arrays.stream(traceLinks)
            .map(TraceLinkEntity::getConfluencePageId)
            .collect(Collectors.toList());
        // An empty array returns early without contacting Confluence.
        if (pageIds.isEmpty())
        {
            return new ArrayList<>();
        }

        if (!confluenceAppLink.isConnected())
        {
            return pagesWithoutAppLink(traceLinks);
        }

        try
        {
            Map<String, Map<String, Object>> pageTitles = confluenceAppLink.getTitlesForPages(pageIds);
            return mergeConfluencePageLinksWithTitles(traceLinks, pageTitles);
        }
        catch (CredentialsRequiredException e)
        {
            return pagesWithAuthLinks(traceLinks, callbackUrl);
        }
        catch (ResponseStatusException e)
        {
            // 401 is the only status treated as an authorization problem. Any other status, or one
            // fromStatusCode does not know, goes to the error entries.
            if (Response.Status.UNAUTHORIZED.equals(
                Response.Status.fromStatusCode(e.getResponse().getStatusCode())))
            {
                return pagesWithAuthLinks(traceLinks, callbackUrl);
            }
            else
            {
                return pagesWithErrorMessages(traceLinks);
            }
        }
        catch (ResponseException | IOException e)
        {
            return pagesWithErrorMessages(traceLinks);
        }
    }

    private List<Map<String, Object>> pagesWithoutAppLink(TraceLinkEntity[] traceLinks)
    {
        return ConfluencePageUtils.withNoAppLink(
            ConfluencePageUtils.traceLinkPagesWithoutTitles(traceLinks));
    }

    /**
     * The authorization URI is requested from the app link with the caller's callbackUrl, so the
     * user returns there after authorizing.
     */
    private List<Map<String, Object>> pagesWithAuthLinks(TraceLinkEntity[] pages,
        String callbackUrl)
    {
        String authorizationURI = confluenceAppLink.getAuthorizationURI(callbackUrl);
        return ConfluencePageUtils.withAuthLink(
            ConfluencePageUtils.traceLinkPagesWithoutTitles(pages), authorizationURI);
    }

    private List<Map<String, Object>> pagesWithErrorMessages(TraceLinkEntity[] pages)
    {
        return ConfluencePageUtils.withFailedToLoad(
            ConfluencePageUtils.traceLinkPagesWithoutTitles(pages));
    }

    private List<Map<String, Object>> mergeConfluencePageLinksWithTitles(
        TraceLinkEntity[] pages, Map<String, Map<String, Object>> pageTitles)
    {
        ArrayList<Map<String, Object>> result = new ArrayList<>();

        // Each trace link is looked up by its own page id. The whole TraceLinkEntity goes to
        // buildPageTraceLink, not just its ids.
        for (TraceLinkEntity pageLink : pages)
        {
            Map<String, Object> page = pageTitles.get(pageLink.getConfluencePageId());
            result.add(ConfluencePageUtils.buildPageTraceLink(pageLink, page,
                confluenceAppLink.getUrlForPage(pageLink.getConfluencePageId())));
        }

        return result;
    }
}
