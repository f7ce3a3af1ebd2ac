/*
 * Proxies page and space lookups to a linked Confluence instance through ConfluenceAppLink. The
 * search endpoints turn an authorization failure into a 403 that carries an authorization URI
 * built from the caller's referrer, and wrap any other failure in a RuntimeException. The
 * page-by-id endpoint never fails this way: it always answers 200 with one entry per requested id.
 * Each entry carries either the title data or a marker for no app link, authorization needed, or
 * failed to load, added by ConfluencePageUtils.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.net.ResponseStatusException;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.briledex.testmanager.service.CurrentHttpRequestService;
import com.briledex.testmanager.service.utils.ConfluencePageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("/confluence")
public class ConfluenceRestService {

    private final ConfluenceAppLink confluenceAppLink;
    private final CurrentHttpRequestService currentHttpRequestService;

    public ConfluenceRestService(
            ConfluenceAppLink confluenceAppLink,
            CurrentHttpRequestService currentHttpRequestService
    ) {
        this.confluenceAppLink = confluenceAppLink;
        this.currentHttpRequestService = currentHttpRequestService;
    }

    @GET
    @Path("/page/search")
    @Produces(MediaType.APPLICATION_JSON)
    public Response searchPages(
            @QueryParam("term") String term,
            @QueryParam("spaceKeys") List<String> spaceKeys,
            @QueryParam("excludeIds") List<String> excludeIds
    ) {
        try {
            Map<String, Object> result = confluenceAppLink.searchPages(term, spaceKeys, excludeIds);
            return Response.ok(result).build();
        } catch (CredentialsRequiredException e) {
            // Missing user credentials for the link become a 403 carrying the authorization URI,
            // so the client can start authorization.
            return buildResponseWithAuthInfo();
        } catch (ResponseStatusException e) {
            // A remote 401 is handled the same way as missing credentials; any other status is
            // rethrown wrapped.
            if (Status.UNAUTHORIZED.equals(Status.fromStatusCode(e.getResponse().getStatusCode()))) {
                return buildResponseWithAuthInfo();
            }
            throw new RuntimeException(e);
        } catch (ResponseException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    @GET
    @Path("/space/search")
    @Produces(MediaType.APPLICATION_JSON)
    public Response searchSpaces(
            @QueryParam("term") String term,
            @QueryParam("excludeKeys") List<String> excludeKeys
    ) {
        try {
            Map<String, Object> result = confluenceAppLink.searchSpaces(term, excludeKeys);
            return Response.ok(result).build();
        } catch (CredentialsRequiredException e) {
            // Same error mapping as searchPages.
            return buildResponseWithAuthInfo();
        } catch (ResponseStatusException e) {
            if (Status.UNAUTHORIZED.equals(Status.fromStatusCode(e.getResponse().getStatusCode()))) {
                return buildResponseWithAuthInfo();
            }
            throw new RuntimeException(e);
        } catch (ResponseException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConfluencePagesById(@QueryParam("confluencePageIds") List<String> confluencePageIds) {
        // Without a connected link, the ids are still returned, each marked as having no app link,
        // with status 200.
        if (!confluenceAppLink.isConnected()) {
            return buildResponseWithoutAppLink(confluencePageIds);
        }

        try {
            Map<String, Map<String, Object>> pageTitles = confluenceAppLink.getTitlesForPages(confluencePageIds);
            // Results follow the order of the requested ids, not the order of the title lookup.
            return mergeConfluencePageLinksWithTitles(confluencePageIds, pageTitles);
        } catch (CredentialsRequiredException e) {
            return buildResponseWithAuthLinks(confluencePageIds);
        } catch (ResponseStatusException e) {
            if (Status.UNAUTHORIZED.equals(Status.fromStatusCode(e.getResponse().getStatusCode()))) {
                return buildResponseWithAuthLinks(confluencePageIds);
            }
            // A non-401 remote status marks every page as failed to load instead of throwing.
            return buildResponseWithErrorMessages(confluencePageIds);
        } catch (ResponseException | IOException e) {
            return buildResponseWithErrorMessages(confluencePageIds);
        }
    }

    @GET
    @Path("/healthcheck")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response healthCheck() {
        HashMap<String, Object> result = new HashMap<>();
        // The flag reflects ConfluenceAppLink.isConnected at the moment of the call.
        result.put("connected", confluenceAppLink.isConnected());
        return Response.ok(result).build();
    }

    private Response buildResponseWithAuthInfo() {
        // The referrer URL becomes the callback, so after authorization the user returns to the
        // page that made the call.
        String callbackUrl = currentHttpRequestService.getFullReferrerUrl();
        String authorizationURI = confluenceAppLink.getAuthorizationURI(callbackUrl);
        if (authorizationURI == null) {
            // A null authorization URI makes this path throw, so the 403 is only built when there
            // is a URI to send.
            throw new RuntimeException("Authorization URI not found.");
        }
        Map<String, String> authInfo = ImmutableMap.of("authorizationURI", authorizationURI);
        return Response.status(Status.FORBIDDEN).entity(authInfo).build();
    }

    private ArrayList<Map<String, Object>> pagesWithoutTitles(List<String> pageIds) {
        // Lists.transform gives a lazy view; copying it into an ArrayList builds each simple page
        // map once, in id order.
        return new ArrayList<>(Lists.transform(pageIds, new Function<String, Map<String, Object>>() {
            @Nullable
            @Override
            public Map<String, Object> apply(@Nullable String pageId) {
                return ConfluencePageUtils.buildSimplePage(pageId);
            }
        }));
    }

    private Response buildResponseWithoutAppLink(List<String> pageIds) {
        List<Map<String, Object>> pages = ConfluencePageUtils.withNoAppLink(pagesWithoutTitles(pageIds));
        return Response.ok(pages).build();
    }

    private Response buildResponseWithAuthLinks(List<String> pageIds) {
        String callbackUrl = currentHttpRequestService.getFullReferrerUrl();
        // Unlike buildResponseWithAuthInfo, the URI is not checked for null here before it is
        // handed to ConfluencePageUtils.
        String authorizationURI = confluenceAppLink.getAuthorizationURI(callbackUrl);
        List<Map<String, Object>> pages = ConfluencePageUtils
                .withAuthLink(pagesWithoutTitles(pageIds), authorizationURI);
        return Response.ok(pages).build();
    }

    private Response buildResponseWithErrorMessages(List<String> pageIds) {
        List<Map<String, Object>> pagesWithError = ConfluencePageUtils.withFailedToLoad(pagesWithoutTitles(pageIds));
        return Response.ok(pagesWithError).build();
    }

    private Response mergeConfluencePageLinksWithTitles(
            List<String> pageIds, Map<String, Map<String, Object>> pagesIndex
    ) {
        ArrayList<Map<String, Object>> result = new ArrayList<>();
        for (String pageId : pageIds) {
            // An id missing from the title index yields null here, and that null is passed to
            // buildPage as the page data.
            Map<String, Object> page = pagesIndex.get(pageId);
            result.add(ConfluencePageUtils.buildPage(
                    pageId,
                    page,
                    confluenceAppLink.getUrlForPage(pageId)
            ));
        }
        return Response.ok(result).build();
    }
}
