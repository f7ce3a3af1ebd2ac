/*
 * Saves the threshold configuration through a PUT on /admin/threshold/config/save, handing the
 * JSON body as a ThresholdConfigProjectionDTO to ThresholdConfigFacade; reading it is served by
 * the separate resource at /threshold/config.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.zaldaria.tm4j.core.thresholdconfig.ThresholdConfigFacade;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/admin/threshold/config")
public class ThresholdConfigSaveRestService {
    private final ThresholdConfigFacade thresholdConfigFacade;

    @Inject
    public ThresholdConfigSaveRestService(ThresholdConfigFacade thresholdConfigFacade) {
        this.thresholdConfigFacade = thresholdConfigFacade;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/save")
    public Response saveThresholdConfig(ThresholdConfigProjectionDTO thresholdConfigProjectionDTO) {
        // The raw ServiceResult type leaves getResult untyped, so whatever the save returns is
        // sent back with 200; an invalid result becomes 400 with its validation result.
        final ServiceResult serviceResult = thresholdConfigFacade.saveThresholdConfig(thresholdConfigProjectionDTO);
        if (serviceResult.isValid()) {
            return Response.ok(serviceResult.getResult()).build();
        }
        return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
    }
}
