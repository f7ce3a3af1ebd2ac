/*
 * A request continues down the servlet filter chain only when the logged-in user passes the global
 * admin check. A denied check ends the request with HTTP 403.
 */
package com.zaldaria.tm4j.security;

import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.atlassian.core.filters.AbstractHttpFilter;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Response;

public class AdminAccessFilter extends AbstractHttpFilter {

    private final AuthorizationFacade authorizationFacade;

    @Inject
    public AdminAccessFilter(AuthorizationFacade authorizationFacade) {
        this.authorizationFacade = authorizationFacade;
    }

    @Override
    protected void doFilter(HttpServletRequest request,
                            HttpServletResponse responseResult,
                            FilterChain filterChain) throws IOException, ServletException {
        try {
            // The check comes before the chain call, so a thrown AccessDeniedException stops the
            // request from reaching any later filter or resource.
            authorizationFacade.performForGlobalAdminByLoggedInUser();
            filterChain.doFilter(request, responseResult);
        } catch (AccessDeniedException ex) {
            // Only AccessDeniedException becomes a 403; any other exception propagates.
            responseResult.sendError(Response.Status.FORBIDDEN.getStatusCode());
        }
    }
}
