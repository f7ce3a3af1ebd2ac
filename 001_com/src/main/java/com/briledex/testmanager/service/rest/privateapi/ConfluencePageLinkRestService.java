/*
 * Provides REST endpoints for links between items and Confluence pages. Bulk creation and deletion
 * go through ConfluencePageLinkService, while reading the trace links of a page and counting them
 * query ConfluencePageTraceLinkDAO directly. Pages are identified by a string id taken from the
 * path.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.briledex.testmanager.dao.ConfluencePageTraceLinkDAO;
import com.briledex.testmanager.service.ConfluencePageLinkService;
import com.briledex.testmanager.service.model.GroupedConfluencePageTraceLinkContainer;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/confluencepagelink")
public class ConfluencePageLinkRestService {

    private final ConfluencePageLinkService confluencePageLinkService;
    private final ConfluencePageTraceLinkDAO confluencePageTraceLinkDAO;

    public ConfluencePageLinkRestService(
            ConfluencePageLinkService confluencePageLinkService,
            ConfluencePageTraceLinkDAO confluencePageTraceLinkDAO
    ) {
        this.confluencePageLinkService = confluencePageLinkService;
        this.confluencePageTraceLinkDAO = confluencePageTraceLinkDAO;
    }

    @SuppressWarnings("unused")
    @POST
    @Path("/bulk/create")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes({MediaType.APPLICATION_JSON})
    public Response createConfluencePageLinksInBulk(List<Map<String, Object>> confluencePageLinkFields) {
        // Each map in the list describes one link, and the service result is returned unchanged as
        // the body.
        return Response.ok(confluencePageLinkService.createPageLinks(confluencePageLinkFields)).build();
    }

    @SuppressWarnings("unused")
    @POST
    @Path("/bulk/delete")
    @Consumes({MediaType.APPLICATION_JSON})
    public Response deleteConfluencePageLinksInBulk(List<Integer> ids) {
        // The ids are handed over as a single batch, and the reply is an empty 200 whatever the
        // service did.
        confluencePageLinkService.deleteConfluencePageLinks(ids);
        return Response.ok().build();
    }

    @SuppressWarnings("unused")
    @GET
    @Path("{confluencePageId}/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConfluencePageTracelinks(
            @PathParam("confluencePageId") String confluencePageId,
            @QueryParam("fields") String fields
    ) {
        // The trace links come back already grouped from the DAO, and that container is serialized
        // as is.
        GroupedConfluencePageTraceLinkContainer groupedTraceLinks = confluencePageTraceLinkDAO
                .getGroupedTraceLinks(confluencePageId);
        return Response.ok(groupedTraceLinks).build();
    }

    @GET
    @Path("{confluencePageId}/tracelinkscount")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConfluencePageTracelinksCount(@PathParam("confluencePageId") String confluencePageId) {
        // The count is sent back as a bare JSON number.
        Long traceLinksCount = confluencePageTraceLinkDAO.getTraceLinksCount(confluencePageId);
        return Response.ok(traceLinksCount).build();
    }
}
