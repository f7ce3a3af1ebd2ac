/*
 * Serves the threshold configuration as JSON through a single GET on /threshold/config, reading it
 * from ThresholdConfigFacade.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.zaldaria.tm4j.core.thresholdconfig.ThresholdConfigFacade;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/threshold/config")
public class ThresholdConfigRestService {
    private final ThresholdConfigFacade thresholdConfigFacade;

    @Inject
    public ThresholdConfigRestService(ThresholdConfigFacade thresholdConfigFacade) {
        this.thresholdConfigFacade = thresholdConfigFacade;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getThresholdConfig() {
        final ServiceResult<ThresholdConfigProjectionDTO> serviceResult = thresholdConfigFacade.getThresholdConfig();
        // A valid result answers 200 with the configuration DTO; an invalid one answers 400
        // carrying the validation result instead, so callers never get a partial config.
        if (serviceResult.isValid()) {
            return Response.ok(serviceResult.getResult()).build();
        }
        return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
    }
}
