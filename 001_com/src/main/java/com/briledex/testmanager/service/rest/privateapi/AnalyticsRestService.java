/*
 * Reads and switches the analytics-enabled flag through AnalyticsFacade, and both endpoints answer
 * with the flag's current value.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.atlassian.sal.api.websudo.WebSudoRequired;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * SAL's WebSudoRequired makes every method here require an active administrator WebSudo session.
 */
@Path("/analytics")
@WebSudoRequired
public class AnalyticsRestService {

    private final AnalyticsFacade analyticFacade;

    @Inject
    public AnalyticsRestService(AnalyticsFacade analyticFacade){
        this.analyticFacade = analyticFacade;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response isAnalyticEnable() {
        return Response.ok(analyticFacade.isTm4jAnalyticEnabled().getResult()).build();
    }

    @PUT
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public Response setAnalyticEnable(Map<String, Boolean> json) {
        // If the body has no "enabled" key, the value is null and the unboxing in the if throws
        // NullPointerException.
        Boolean enabled =  json.get("enabled");
        if(enabled){
            analyticFacade.enable();
        } else {
            analyticFacade.disable();
        }
        // The flag is read again after the change, so the response shows the stored state rather
        // than echoing the request.
        return Response.ok(analyticFacade.isTm4jAnalyticEnabled().getResult()).build();
    }

}
