// Stands in for the host's com.atlassian.sal.api.web.context.HttpContext: the servlet request being served on the
// current thread. The start serves the REST API without a servlet container, so there is no such request.
package com.atlassian.sal.api.web.context;

import javax.servlet.http.HttpServletRequest;

public class HttpContext {
    public HttpServletRequest getRequest() {
        return null;
    }
}
