package com.briledex.testmanager.service;

import com.atlassian.sal.api.web.context.HttpContext;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads the HTTP request being served on the current thread.
 */
@Component
public class CurrentHttpRequestService {

    private final HttpContext httpContext;

    @Autowired
    public CurrentHttpRequestService(HttpContext httpContext) {
        this.httpContext = httpContext;
    }

    /**
     * The page the request came from, as an absolute URL: a Referer given as a path is completed
     * with the scheme, host and port of the request. Without a Referer, the request's own URL is
     * given; outside a request, null.
     */
    public String getFullReferrerUrl() {
        HttpServletRequest request = httpContext.getRequest();
        if (request == null) {
            return null;
        }
        String referrer = request.getHeader("Referer");
        if (referrer == null) {
            return request.getRequestURL().toString();
        }
        if (referrer.startsWith("/")) {
            return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + referrer;
        }
        // A Referer that is already a full URL is returned unchanged.
        return referrer;
    }
}
